// Stand-in for the host IDE's string map entry.
package com._1c.g5.v8.dt.mcore.impl;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
public class LocalStringMapEntryImpl
	extends MinimalEObjectImpl.Container
{
	private final EMap<String, String> map;
	private final String key;
	public LocalStringMapEntryImpl(EMap<String, String> map, String key)
	{
		this.map = map;
		this.key = key;
	}
	public String getTypedKey()
	{
		return key;
	}
	/**
	 * Returns the map given to the constructor, whereas an EMF-generated map entry looks its map
	 * up through its container and gives null without one.
	 */
	public EMap<String, String> getEMap()
	{
		return map;
	}
}
