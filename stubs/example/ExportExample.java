// Stand-in for the host IDE: starts the plug-in and exports a Configuration.
package example;
import com._1c.g5.v8.dt.metadata.mdclass.Configuration;
import com._1c.g5.v8.dt.metadata.mdclass.Language;
import com.e1c.langtool.platform.ITranslatingProject;
import com.e1c.langtool.platform.ITranslatingProjectManager;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.core.ext.IBmObjectExporterExtension;
import com.e1c.langtool.v8.dt.projectsettings.TranslateLanguageConstants;
import com.e1c.langtool.v8.dt.tlx.exporter.internal.ConfigurationLanguageExporter;
import com.e1c.langtool.v8.dt.tlx.exporter.internal.ExecutableExtensionFactory;
import com.google.common.hash.HashCode;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.felix.atomos.Atomos;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;
public class ExportExample
	implements ITranslatingProjectManager, ITranslatingProject
{
	private IProject project;
	private IProject languageProject;
	private List<TranslateLanguage> languages = List.of();
	public static ExportExample start(String workspace) throws Exception
	{
		Framework framework = Atomos.newAtomos().newFramework(Map.of("org.osgi.framework.storage", "target/osgi",
			"org.osgi.framework.storage.clean", "onFirstInit", "osgi.instance.area", workspace, "atomos.content.start", "false"));
		framework.start();
		for (String prefix : new String[] { "org.eclipse.equinox.", "org.eclipse.core.runtime", "" })
		{
			for (Bundle bundle : framework.getBundleContext().getBundles())
			{
				if (bundle.getSymbolicName().startsWith(prefix))
				{
					bundle.start();
				}
			}
		}
		ExportExample host = new ExportExample();
		framework.getBundleContext().registerService(ITranslatingProjectManager.class, host, null);
		return host;
	}
	public String export(String projectName, String languageProjectName, String... languageTexts) throws Exception
	{
		project = open(projectName);
		languageProject = open(languageProjectName);
		Configuration configuration = new Configuration();
		Configuration clone = new Configuration();
		languages = new ArrayList<>();
		for (int i = 0; i < languageTexts.length; i++)
		{
			String[] parts = languageTexts[i].split(":");
			configuration.getLanguages().add(language(parts));
			clone.getLanguages().add(language(parts));
			if (i > 0)
			{
				languages.add(new TranslateLanguage(parts[0], parts[1]));
				File file = languageProject.getLocation().append(TranslateLanguageConstants.FOLDER_PATH_SRC_LANGUAGES)
					.append(parts[0]).append(parts[0] + ".tlx").toFile();
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
		}
		languageProject.refreshLocal(IResource.DEPTH_INFINITE, null);
		ExecutableExtensionFactory factory = new ExecutableExtensionFactory();
		factory.setInitializationData(null, "class", ConfigurationLanguageExporter.class.getName());
		IBmObjectExporterExtension exporter = (IBmObjectExporterExtension) factory.create();
		Map<IFile, byte[]> files = new LinkedHashMap<>();
		Job.getJobManager().beginRule(project, null);
		try
		{
			if (exporter.targets().contains(configuration.eClass()))
			{
				exporter.beforeExport(null, configuration, clone, project.getFile("Configuration.mdo"), files);
			}
		}
		finally
		{
			Job.getJobManager().endRule(project);
		}
		StringBuilder report = new StringBuilder();
		for (Language language : clone.getLanguages())
		{
			report.append(language.getName()).append('\n');
		}
		for (Map.Entry<IFile, byte[]> entry : files.entrySet())
		{
			report.append(entry.getKey().getFullPath()).append(' ').append(HashCode.fromBytes(entry.getValue())).append('\n')
				.append(new String(entry.getKey().readAllBytes(), StandardCharsets.UTF_8));
		}
		return report.toString();
	}
	private static IProject open(String name) throws Exception
	{
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists())
		{
			project.create(null);
		}
		project.open(null);
		return project;
	}
	private static Language language(String[] parts)
	{
		Language language = new Language();
		language.setName(parts[0]);
		language.setLanguageCode(parts[1]);
		for (int i = 2; i < parts.length; i++)
		{
			String[] entry = parts[i].split("=", 2);
			language.getSynonym().put(entry[0], entry[1]);
		}
		return language;
	}
	@Override
	public ITranslatingProject getProject(IProject project)
	{
		return project.equals(this.project) ? this : new ExportExample();
	}
	@Override
	public IProject getLanguageProject(ITranslatingProject project, TranslateLanguage language)
	{
		return languageProject;
	}
	@Override
	public boolean isTranslating()
	{
		return !languages.isEmpty();
	}
	@Override
	public List<TranslateLanguage> getInterfaceLanguages()
	{
		return languages;
	}
	public static void main(String[] args) throws Exception
	{
		System.out.print(start("target/example").export("Example", "Example.lang", args));
		System.exit(0);
	}
}
