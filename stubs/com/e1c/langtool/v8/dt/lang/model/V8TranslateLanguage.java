// Stand-in for the translation platform's language model.
package com.e1c.langtool.v8.dt.lang.model;
import com._1c.g5.v8.dt.metadata.mdclass.Language;
public class V8TranslateLanguage
	extends Language
{
}
