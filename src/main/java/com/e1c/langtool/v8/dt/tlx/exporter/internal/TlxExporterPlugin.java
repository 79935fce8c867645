/*
 * Activates the exporter bundle and owns its single Guice injector: start runs the superclass
 * start, publishes this instance in a static field, then builds the injector from
 * ExternalDependenciesModule. The static helpers read that field, so before start getDefault gives
 * null and logError or createErrorStatus cannot work.
 */
package com.e1c.langtool.v8.dt.tlx.exporter.internal;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class TlxExporterPlugin
	extends Plugin
{
	private static TlxExporterPlugin plugin;

	private Injector injector;

	public static TlxExporterPlugin getDefault()
	{
		return plugin;
	}

	public static void logError(Throwable throwable)
	{
		plugin.getLog().log(createErrorStatus(throwable.getMessage(), throwable));
	}

	public static IStatus createErrorStatus(String message, Throwable throwable)
	{
		return new Status(IStatus.ERROR, plugin.getBundle().getSymbolicName(), message, throwable);
	}

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
		injector = Guice.createInjector(new ExternalDependenciesModule(this));
	}

	public Injector getInjector()
	{
		return injector;
	}

}
