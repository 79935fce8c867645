// Stand-in for the translation platform's project service.
package com.e1c.langtool.platform;
import org.eclipse.core.resources.IProject;
public interface ITranslatingProjectManager
{
	ITranslatingProject getProject(IProject project);
	IProject getLanguageProject(ITranslatingProject project, TranslateLanguage language);
}
