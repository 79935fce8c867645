/*
 * Handles export of a configuration object by moving each of its languages that the translating
 * project maps to a translate language out of the exported clone and into that language's own tlx
 * file in a separate language project. beforeExport drives the work. For each matching language it
 * passes the original language object to the LS exporter and removes the language from the clone.
 * It then rewrites the tlx file, either directly or through a ResourceSaveJob, and records the
 * saved file's hash in the extra-files map. updateResource loads the tlx manifest, copies the
 * language content into it, strips strings keyed by interface language codes, and saves it with a
 * SHA-256 hash.
 */
package com.e1c.langtool.v8.dt.tlx.exporter.internal;

import com._1c.g5.v8.bm.core.IBmObject;
import com._1c.g5.v8.dt.core.platform.IDtProject;
import com._1c.g5.v8.dt.mcore.impl.LocalStringMapEntryImpl;
import com._1c.g5.v8.dt.metadata.mdclass.Configuration;
import com._1c.g5.v8.dt.metadata.mdclass.Language;
import com._1c.g5.v8.dt.metadata.mdclass.MdClassPackage;
import com.e1c.langtool.platform.ITranslatingProject;
import com.e1c.langtool.platform.ITranslatingProjectManager;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.core.ext.IBmObjectExporterExtension;
import com.e1c.langtool.v8.dt.lang.model.V8TranslateLanguage;
import com.e1c.langtool.v8.dt.lang.model.util.LanguageUtil;
import com.e1c.langtool.v8.dt.ls.exporter.LsBmExporter;
import com.e1c.langtool.v8.dt.projectsettings.TranslateLanguageConstants;
import com.e1c.langtool.v8.dt.projectsettings.TranslateLanguageManifest;
import com.google.common.hash.Hashing;
import com.google.inject.Inject;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ConfigurationLanguageExporter
	implements IBmObjectExporterExtension
{

	/**
	 * Filled by Guice field injection through the plugin injector (see
	 * ExecutableExtensionFactory), so it is still null inside the constructor.
	 */
	@Inject
	private ITranslatingProjectManager translatingProjectManager;

	private final LsBmExporter lsBmExporter;

	public ConfigurationLanguageExporter()
	{
		lsBmExporter = LsBmExporter.create();
	}

	@Override
	public Collection<EClass> targets()
	{
		// Restricts this extension to Configuration objects.
		return Arrays.asList(MdClassPackage.Literals.CONFIGURATION);
	}

	@Override
	public void beforeExport(IDtProject dtProject, IBmObject bmObject, IBmObject clone, IFile file,
			Map<IFile, byte[]> exportedExtraFiles) throws CoreException
	{
		IProject project = file.getProject();
		ITranslatingProject translatingProject = translatingProjectManager.getProject(project);
		// Non-translating projects export unchanged; the clone is what gets modified, while
		// bmObject stays the source of the original languages.
		if (!translatingProject.isTranslating() || !(clone instanceof Configuration))
		{
			return;
		}
		Configuration configuration = (Configuration) clone;

		EList<Language> languages = configuration.getLanguages();
		List<String> languageCodes = getLanguageCodes(translatingProject);
		// An explicit iterator is used so that iterator.remove() can drop languages from the
		// clone's list during the loop without a concurrent-modification failure.
		for (Iterator<Language> iterator = languages.iterator(); iterator.hasNext();)
		{
			Language language = iterator.next();
			Optional<TranslateLanguage> translateLanguage = LanguageUtil.getTranslateLanguage(translatingProject, language);
			if (translateLanguage.isPresent())
			{
				// The matching language is looked up by name in the original bmObject rather than
				// the clone; if none is found, the LS export is skipped but the language is still
				// removed from the clone.
				Optional<Language> realLanguage = ((Configuration) bmObject).getLanguages().stream()
					.filter(l -> l.getName().equals(language.getName()))
					.findFirst();
				if (realLanguage.isPresent())
				{
					lsBmExporter.export((IBmObject) realLanguage.get(), file, exportedExtraFiles);
				}
				// Removing it here keeps the language out of the exported configuration; its
				// content now lives only in the tlx file.
				iterator.remove();
				IFile translateLanguageFile = getTranslateLanguageFile(translatingProject, language);
				// Eclipse rejects resource changes outside the thread's current scheduling rule;
				// with no rule held, or a rule covering the file, the write can run inline.
				ISchedulingRule rule = Job.getJobManager().currentRule();
				if (rule == null || rule.contains(translateLanguageFile))
				{
					try
					{
						// The value stored is the hash returned by the save; on IOException the
						// error is logged and the file is not recorded.
						exportedExtraFiles.put(translateLanguageFile, updateResource(translateLanguageFile, language, languageCodes));
					}
					catch (IOException e)
					{
						TlxExporterPlugin.logError(e);
					}
				}
				else
				{
					// The current rule does not cover the language file, so it is saved in a separate job
					ResourceSaveJob saveJob = new ResourceSaveJob(Messages.ConfigurationLanguageExporter_Save_Translate_language, translateLanguageFile,
						languageCodes, language);
					saveJob.setRule(translateLanguageFile);
					saveJob.schedule();
					try
					{
						// join blocks until the job ends, so the hash is final when read; if the
						// save failed, the hash is null and nothing is recorded.
						saveJob.join();
						byte[] hash = saveJob.getHash();
						if (hash != null)
						{
							exportedExtraFiles.put(translateLanguageFile, hash);
						}
					}
					catch (InterruptedException e)
					{
						TlxExporterPlugin.logError(e);
						// Restores the interrupt flag that join cleared, so callers can still see
						// the interruption.
						Thread.currentThread().interrupt();
					}
				}
			}
		}
	}

	/**
	 * These locale codes decide which strings removeTranslations deletes from each tlx file.
	 */
	private List<String> getLanguageCodes(ITranslatingProject project)
	{
		return project.getInterfaceLanguages().stream()
			.map(TranslateLanguage::getLanguageCode)
			.collect(Collectors.toList());
	}

	/**
	 * The order matters: the existing manifest is loaded first, then overwritten with the clone's
	 * language content, and the interface-language strings are stripped only after that copy, so
	 * none survive the save.
	 */
	private byte[] updateResource(IFile resource, Language language, List<String> languageCodes) throws IOException
	{
		V8TranslateLanguage translateLanguage = TranslateLanguageManifest.load(resource);
		LanguageUtil.copyLanguageContent(language, translateLanguage);
		removeTranslations(translateLanguage, languageCodes);
		return TranslateLanguageManifest.save(resource, translateLanguage, Hashing.sha256(), new NullProgressMonitor());
	}

	/**
	 * Builds <languages folder>/<name>/<name>.tlx inside the language project, e.g. "English"
	 * gives .../English/English.tlx; if no interface language has that name, null is passed to
	 * getLanguageProject.
	 */
	private IFile getTranslateLanguageFile(ITranslatingProject translatingProject, Language language)
	{
		String languageName = language.getName();
		TranslateLanguage translateLanguage = translatingProject.getInterfaceLanguages().stream()
			.filter(l -> languageName.equals(l.getName()))
			.findFirst()
			.orElse(null);
		IProject languageProject = translatingProjectManager.getLanguageProject(translatingProject, translateLanguage);
		IPath path = TranslateLanguageConstants.FOLDER_PATH_SRC_LANGUAGES.append(languageName)
			.append(languageName).addFileExtension("tlx"); //$NON-NLS-1$
		return languageProject.getFile(path);
	}

	/**
	 * Works in two passes, collecting first and deleting afterwards, because removing map entries
	 * while eAllContents is traversing the tree would disturb the iterator.
	 */
	private void removeTranslations(EObject object, List<String> languageCodes)
	{
		Queue<LocalStringMapEntryImpl> deleteQueue = new ArrayDeque<>();

		TreeIterator<EObject> languageContentIterator = object.eAllContents();
		while (languageContentIterator.hasNext())
		{
			EObject content = languageContentIterator.next();
			if (content instanceof LocalStringMapEntryImpl)
			{
				String locale = ((LocalStringMapEntryImpl) content).getTypedKey();
				if (languageCodes.contains(locale))
				{
					deleteQueue.add((LocalStringMapEntryImpl) content);
				}
			}
		}
		while (!deleteQueue.isEmpty())
		{
			LocalStringMapEntryImpl item = deleteQueue.remove();
			// Each entry removes itself from the EMap that owns it by its own key.
			item.getEMap().removeKey(item.getTypedKey());
		}
	}

	/**
	 * Runs updateResource under a scheduling rule on the tlx file when the caller's rule does not
	 * cover it; the caller joins it and reads the hash afterwards.
	 */
	private final class ResourceSaveJob extends Job
	{

		private final IFile translateLanguageFile;
		private final List<String> languageCodes;
		private final Language language;

		/**
		 * Stays null when the save fails; it is only read after join.
		 */
		private byte[] hash = null;

		private ResourceSaveJob(String name, IFile translateLanguageFile, List<String> languageCodes, Language language)
		{
			super(name);
			this.translateLanguageFile = translateLanguageFile;
			this.languageCodes = languageCodes;
			this.language = language;
		}

		@Override
		protected IStatus run(IProgressMonitor monitor)
		{
			try
			{
				hash = updateResource(translateLanguageFile, language, languageCodes);
			}
			catch (IOException e)
			{
				// Reports the failing file's full path through the localized error message.
				return TlxExporterPlugin.createErrorStatus(
					MessageFormat.format(Messages.ConfigurationLanguageExporter_Error_while_saving_Translate_languae_in, translateLanguageFile.getFullPath()),
					e);
			}
			return Status.OK_STATUS;
		}

		public byte[] getHash()
		{
			return hash;
		}
	}

}
