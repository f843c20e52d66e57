package com.galvivia.scroll;

/**
 * An object run by a LifecycleEvent: it is told when it is scheduled and unscheduled, and
 * updated in between until update returns false.
 */
public interface LifecycleListener extends Updatable {
	/**
	 * Called once, when schedule adds the listener, before its first update.
	 */
	void onAttach(LifecycleEvent scheduler);

	void onDetach(LifecycleEvent scheduler);
}
