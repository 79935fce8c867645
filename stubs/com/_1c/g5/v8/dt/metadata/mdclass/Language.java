// Stand-in for the host IDE's Language.
package com._1c.g5.v8.dt.metadata.mdclass;
import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.mcore.impl.LocalStringMapEntryImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
public class Language
	extends MinimalEObjectImpl.Container
	implements IBmObject
{
	private final EMap<String, String> synonym = new BasicEMap<>();
	private String name;
	private String languageCode;
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getLanguageCode()
	{
		return languageCode;
	}
	public void setLanguageCode(String languageCode)
	{
		this.languageCode = languageCode;
	}
	public EMap<String, String> getSynonym()
	{
		return synonym;
	}
	@Override
	public EList<EObject> eContents()
	{
		// Entries are rebuilt on each call with a null eContainer, unlike EMF, where each
		// content's eContainer is this object.
		EList<EObject> contents = new BasicEList<>();
		for (String key : synonym.keySet())
		{
			contents.add(new LocalStringMapEntryImpl(synonym, key));
		}
		return contents;
	}
}
