/*
 * Holds the exporter's localized strings. The static initializer fills each public static field
 * from the messages bundle by matching the field name to a property key, so renaming a field needs
 * the same change to its key.
 */
package com.e1c.langtool.v8.dt.tlx.exporter.internal;

import org.eclipse.osgi.util.NLS;

final class Messages
	extends NLS
{
	private static final String BUNDLE_NAME = "com.e1c.langtool.v8.dt.tlx.exporter.internal.messages"; //$NON-NLS-1$

	public static String ConfigurationLanguageExporter_Error_while_saving_Translate_languae_in;
	public static String ConfigurationLanguageExporter_Save_Translate_language;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
		// Do not instantiate
	}

}
