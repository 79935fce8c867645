// Stand-in for the host IDE's Configuration.
package com._1c.g5.v8.dt.metadata.mdclass;
import com._1c.g5.v8.bm.core.IBmObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
public class Configuration
	extends MinimalEObjectImpl.Container
	implements IBmObject
{
	/**
	 * A plain BasicEList sends no change notifications, unlike the lists behind EMF-generated
	 * multi-valued features.
	 */
	private final EList<Language> languages = new BasicEList<>();
	public EList<Language> getLanguages()
	{
		return languages;
	}
	@Override
	public EClass eClass()
	{
		return MdClassPackage.Literals.CONFIGURATION;
	}
}
