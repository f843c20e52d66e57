package com.galvivia.scroll;

/**
 * Callbacks an AnimationRunner makes when its motion starts and finishes.
 */
public interface AnimationListener {
	void onAnimationStart (AnimationRunner anim, Motion motion);
	void onAnimationEnd (AnimationRunner anim, Motion motion);
}
