package com.galvivia.scroll;

import java.util.ArrayList;

/**
 * Timeline that updates its scheduled listeners with the current time in milliseconds; a
 * listener whose update returns false is unscheduled.
 */
public class LifecycleEvent {
	protected ArrayList listeners = new ArrayList();

	public long currentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Adds the listener once; scheduling it again does nothing.
	 */
	public void schedule(LifecycleListener listener) {
		// contains compares with equals, so an equal listener counts as already scheduled and gets
		// no second onAttach.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
			listener.onAttach(this);
		}
	}

	/**
	 * Makes sure the listener runs from the next update on.
	 */
	public void start(LifecycleListener listener) {
		schedule(listener);
	}

	public void unschedule(LifecycleListener listener) {
		// onDetach is called only when the listener was really in the list.
		if (listeners.remove(listener)) {
			listener.onDetach(this);
		}
	}

	public boolean isScheduled(LifecycleListener listener) {
		return listeners.contains(listener);
	}

	/**
	 * Updates a copy of the list, so listeners may schedule and unschedule while they run.
	 */
	public void update() {
		long time = currentTime();
		Object[] running = listeners.toArray();
		for (int i = 0; i < running.length; i++) {
			LifecycleListener listener = (LifecycleListener) running[i];
			// Skips listeners unscheduled earlier in this pass; every listener gets the same time.
			if (listeners.contains(listener) && !listener.update(time)) {
				unschedule(listener);
			}
		}
	}
}
