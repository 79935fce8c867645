/*
 * A Guice module that makes ITranslatingProjectManager injectable by binding it to the OSGi
 * service for that interface, looked up through the plugin passed to the base class.
 */
package com.e1c.langtool.v8.dt.tlx.exporter.internal;

import com._1c.g5.wiring.AbstractServiceAwareModule;
import com.e1c.langtool.platform.ITranslatingProjectManager;

import org.eclipse.core.runtime.Plugin;

public class ExternalDependenciesModule
	extends AbstractServiceAwareModule
{

	public ExternalDependenciesModule(Plugin plugin)
	{
		super(plugin);
	}

	@Override
	protected void doConfigure()
	{
		bind(ITranslatingProjectManager.class).toService();
	}

}
