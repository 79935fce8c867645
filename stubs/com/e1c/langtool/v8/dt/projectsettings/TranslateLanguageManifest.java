// Stand-in for the translation platform's .tlx files.
package com.e1c.langtool.v8.dt.projectsettings;
import com.e1c.langtool.v8.dt.lang.model.V8TranslateLanguage;
import com.google.common.hash.HashFunction;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
public final class TranslateLanguageManifest
{
	public static V8TranslateLanguage load(IFile file) throws IOException
	{
		V8TranslateLanguage language = new V8TranslateLanguage();
		try
		{
			for (String line : new String(file.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
			{
				String[] pair = line.split("=", 2);
				if (pair[0].equals("name"))
				{
					language.setName(pair[1]);
				}
				else if (pair[0].equals("languageCode"))
				{
					language.setLanguageCode(pair[1]);
				}
				else if (pair[0].startsWith("synonym."))
				{
					language.getSynonym().put(pair[0].substring(8), pair[1]);
				}
			}
		}
		catch (CoreException e)
		{
			throw new IOException(e);
		}
		return language;
	}
	public static byte[] save(IFile file, V8TranslateLanguage language, HashFunction hashFunction, IProgressMonitor monitor)
		throws IOException
	{
		StringBuilder content = new StringBuilder("name=" + language.getName() + "\nlanguageCode=" + language.getLanguageCode() + '\n');
		for (Map.Entry<String, String> entry : language.getSynonym())
		{
			content.append("synonym.").append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
		}
		byte[] bytes = content.toString().getBytes(StandardCharsets.UTF_8);
		try
		{
			file.setContents(bytes, true, false, monitor);
		}
		catch (CoreException e)
		{
			throw new IOException(e);
		}
		return hashFunction.hashBytes(bytes).asBytes();
	}
}
