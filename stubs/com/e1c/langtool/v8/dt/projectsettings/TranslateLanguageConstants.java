// Stand-in for the translation platform's constants.
package com.e1c.langtool.v8.dt.projectsettings;
import org.eclipse.core.runtime.IPath;
public final class TranslateLanguageConstants
{
	public static final IPath FOLDER_PATH_SRC_LANGUAGES = IPath.fromPortableString("src/Languages");
}
