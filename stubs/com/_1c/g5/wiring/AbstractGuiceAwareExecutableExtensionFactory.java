// Stand-in for the host IDE's Guice extension factory.
package com._1c.g5.wiring;
import com.google.inject.Injector;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
public abstract class AbstractGuiceAwareExecutableExtensionFactory
	implements IExecutableExtension, IExecutableExtensionFactory
{
	private String className;
	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
	{
		className = (String) data;
	}
	@Override
	public Object create() throws CoreException
	{
		try
		{
			return getInjector().getInstance(getBundle().loadClass(className));
		}
		catch (ClassNotFoundException e)
		{
			throw new CoreException(Status.error(e.getMessage(), e));
		}
	}
	protected abstract Bundle getBundle();
	protected abstract Injector getInjector();
}
