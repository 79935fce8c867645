// Stand-in for the translation platform's language utilities.
package com.e1c.langtool.v8.dt.lang.model.util;
import com._1c.g5.v8.dt.metadata.mdclass.Language;
import com.e1c.langtool.platform.ITranslatingProject;
import com.e1c.langtool.platform.TranslateLanguage;
import java.util.Optional;
public final class LanguageUtil
{
	public static Optional<TranslateLanguage> getTranslateLanguage(ITranslatingProject project, Language language)
	{
		return project.getInterfaceLanguages().stream()
			.filter(l -> l.getLanguageCode().equals(language.getLanguageCode()))
			.findFirst();
	}
	public static void copyLanguageContent(Language source, Language target)
	{
		target.setName(source.getName());
		target.setLanguageCode(source.getLanguageCode());
		target.getSynonym().clear();
		target.getSynonym().putAll(source.getSynonym());
	}
}
