// Stand-in for the Bukkit API's PluginManager: registers listeners' @EventHandler methods and calls those that take an event.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getDeclaredMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				m.setAccessible(true);
				handlers.put(m, listener);
			}
		}
	}

	public void callEvent(Event event) {
		handlers.forEach((m, listener) -> {
			if (!m.getParameterTypes()[0].isInstance(event)) return;
			try {
				m.invoke(listener, event);
			} catch (ReflectiveOperationException e) {
				// A handler's exception propagates here, unlike Bukkit, which logs it and goes on
				// calling the other handlers.
				throw new IllegalStateException(m + " failed on " + event, e);
			}
		});
	}
}
