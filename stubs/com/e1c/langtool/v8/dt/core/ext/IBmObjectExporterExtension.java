// Stand-in for the translation platform's exporter extension.
package com.e1c.langtool.v8.dt.core.ext;
import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.core.platform.IDtProject;
import java.util.Collection;
import java.util.Map;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EClass;
public interface IBmObjectExporterExtension
{
	Collection<EClass> targets();
	void beforeExport(IDtProject dtProject, IBmObject bmObject, IBmObject clone, IFile file,
			Map<IFile, byte[]> exportedExtraFiles) throws CoreException;
}
