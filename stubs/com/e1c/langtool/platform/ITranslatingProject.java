// Stand-in for the translation platform's translating project.
package com.e1c.langtool.platform;
import java.util.List;
public interface ITranslatingProject
{
	boolean isTranslating();
	List<TranslateLanguage> getInterfaceLanguages();
}
