// Stand-in for the translation platform's strings exporter.
package com.e1c.langtool.v8.dt.ls.exporter;
import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.metadata.mdclass.Language;
import com.google.common.hash.Hashing;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
public class LsBmExporter
{
	public static LsBmExporter create()
	{
		return new LsBmExporter();
	}
	public void export(IBmObject object, IFile file, Map<IFile, byte[]> exportedFiles) throws CoreException
	{
		Language language = (Language) object;
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> entry : language.getSynonym())
		{
			content.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
		}
		byte[] bytes = content.toString().getBytes(StandardCharsets.UTF_8);
		IFile stringsFile = file.getParent().getFile(IPath.fromPortableString(language.getName() + ".lstr"));
		stringsFile.write(bytes, true, false, false, null);
		exportedFiles.put(stringsFile, Hashing.sha256().hashBytes(bytes).asBytes());
	}
}
