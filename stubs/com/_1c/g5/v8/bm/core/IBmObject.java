// Stand-in for the host IDE's model object.
package com._1c.g5.v8.bm.core;
import org.eclipse.emf.ecore.EObject;
public interface IBmObject
	extends EObject
{
}
