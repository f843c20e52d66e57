/*
 * Drives a spring snap for a ScrollController, frame by frame. Each update advances the spring and
 * moves the owner to the spring's position. At rest it jumps exactly to the target. In repeatable
 * mode the stop notice comes one frame later. onAttach and onDetach set the owner's snapping flag.
 */
package com.galvivia.scroll;

public class SnapAnimation implements LifecycleListener {
	final ScrollController owner;
	protected boolean arrived;
	protected boolean stopped;

	protected SnapAnimation(ScrollController owner) {
		this.owner = owner;
	}

	public void reset() {
		stopped = false;
		arrived = false;
	}

	@Override
	public void onAttach(LifecycleEvent scheduler) {
		owner.snapping = true;
	}

	@Override
	public boolean update(long elapsedTime) {
		if (!stopped) {
			if (arrived) {
				owner.notifyStop();
			} else {
				owner.snapScroller.update(elapsedTime);
				if (owner.snapScroller.isAtRest()) {
					// jumpTo lands exactly on the target and zeros the velocity.
					owner.jumpTo(owner.snapScroller.getTarget());
					owner.velocity = 0.0F;
					if (!owner.repeatable) {
						owner.notifyStop();
						return false;
					}
					arrived = true;
				} else {
					// Moves by the difference from the current position, so listeners get onMove
					// with the tracked velocity; axis 3 tags snap motion.
					owner.moveTo(owner.snapScroller.getPosition() - owner.position, false, 3);
				}
				return true;
			}
		}
		return false;
	}

	public void markStopped() {
		stopped = true;
	}

	@Override
	public void onDetach(LifecycleEvent scheduler) {
		owner.snapping = false;
	}
}
