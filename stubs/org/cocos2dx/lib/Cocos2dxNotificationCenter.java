// Stand-in for the Cocos2d-x engine's notification center: listeners by name, invoked by reflection.
package org.cocos2dx.lib;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Cocos2dxNotificationCenter {
	private static final Cocos2dxNotificationCenter sInstance = new Cocos2dxNotificationCenter();

	private final List<Object[]> mListeners = new ArrayList<Object[]>();

	public static Cocos2dxNotificationCenter getInstance() {
		return sInstance;
	}

	public synchronized void addEventListener(Object target, String name, Method method) {
		mListeners.add(new Object[] { target, name, method });
	}

	public void postNotification(String name) {
		List<Object[]> listeners;
		synchronized (this) {
			listeners = new ArrayList<Object[]>(mListeners);
		}
		for (Object[] listener : listeners) {
			if (name.equals(listener[1])) {
				try {
					((Method) listener[2]).invoke(listener[0]);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("listener of " + name + " failed", e);
				}
			}
		}
	}
}
