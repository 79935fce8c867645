// Stand-in for the host IDE's OSGi service module.
package com._1c.g5.wiring;
import com.google.inject.Binder;
import com.google.inject.Module;
import com.google.inject.Provider;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
public abstract class AbstractServiceAwareModule
	implements Module
{
	private final Plugin plugin;
	private Binder binder;
	protected AbstractServiceAwareModule(Plugin plugin)
	{
		this.plugin = plugin;
	}
	@Override
	public void configure(Binder binder)
	{
		this.binder = binder;
		doConfigure();
	}
	protected abstract void doConfigure();
	protected <T> ServiceBindingBuilder bind(Class<T> type)
	{
		Provider<T> provider = () -> getService(type);
		return () -> binder.bind(type).toProvider(provider);
	}
	private <T> T getService(Class<T> type)
	{
		BundleContext context = plugin.getBundle().getBundleContext();
		return context.getService(context.getServiceReference(type));
	}
	protected interface ServiceBindingBuilder
	{
		void toService();
	}
}
