// Stand-in for the host IDE's metadata package.
package com._1c.g5.v8.dt.metadata.mdclass;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
public interface MdClassPackage
{
	interface Literals
	{
		EClass CONFIGURATION = EcoreFactory.eINSTANCE.createEClass();
	}
}
