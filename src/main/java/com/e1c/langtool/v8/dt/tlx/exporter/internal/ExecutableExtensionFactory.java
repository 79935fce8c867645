/*
 * Creates the plugin's extension classes through its Guice injector, so that their @Inject fields,
 * such as the exporter's project manager, are filled; both the bundle and the injector come from
 * TlxExporterPlugin's default instance.
 */
package com.e1c.langtool.v8.dt.tlx.exporter.internal;

import com._1c.g5.wiring.AbstractGuiceAwareExecutableExtensionFactory;
import com.google.inject.Injector;

import org.osgi.framework.Bundle;

public class ExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory
{

	@Override
	protected Bundle getBundle()
	{
		return TlxExporterPlugin.getDefault().getBundle();
	}

	@Override
	protected Injector getInjector()
	{
		return TlxExporterPlugin.getDefault().getInjector();
	}

}
