// Stand-in for the translation platform's language.
package com.e1c.langtool.platform;
public class TranslateLanguage
{
	private final String name;
	private final String languageCode;
	public TranslateLanguage(String name, String languageCode)
	{
		this.name = name;
		this.languageCode = languageCode;
	}
	public String getName()
	{
		return name;
	}
	public String getLanguageCode()
	{
		return languageCode;
	}
}
