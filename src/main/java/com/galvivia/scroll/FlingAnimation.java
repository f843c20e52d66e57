/*
 * Drives one fling, frame by frame, for a ScrollController that it reads and changes directly.
 * Each update picks the owner's friction by whether the position is in bounds, advances the
 * owner's friction motion, and moves the owner by its delta. It then ends the fling by snapping
 * back into bounds, by handing off to a spring snap, or by stopping below the rest velocity. Call
 * reset before scheduling it. onAttach and onDetach keep the owner's scheduled flag, which
 * isFlinging returns, in step with the scheduler.
 */
package com.galvivia.scroll;

public class FlingAnimation implements LifecycleListener {
	final ScrollController owner;
	protected boolean finished;
	/**
	 * Set after coming to rest when the owner is repeatable, so the next frame sends the stop
	 * notice and ends.
	 */
	protected boolean snapped;
	/**
	 * 0 when the fling began with negative velocity, 1 for zero or positive; 1 makes
	 * findSnapTarget use the min side.
	 */
	protected int stopped;

	protected FlingAnimation(ScrollController owner) {
		this.owner = owner;
	}

	public void markStopped() {
		finished = true;
	}

	public void reset(float velocity) {
		finished = false;
		snapped = false;
		stopped = velocity < 0.0F ? 0 : 1;
	}

	@Override
	public boolean update(long elapsedTime) {
		if (!finished) {
			if (snapped) owner.notifyStop();
			else {
				// True when there are no bounds, or the position lies within minBound..maxBound
				// inclusive.
				boolean inBounds = !(owner.hasBounds && (owner.position < owner.minBound || owner.position > owner.maxBound));
				if (!inBounds) {
					owner.flingScroller.setFriction(owner.stretchDistance);
				} else {
					owner.flingScroller.setFriction(owner.snapFriction);
				}
				owner.flingScroller.update(elapsedTime);
				// A false force keeps the owner's tracked velocity updating; axis 2 tags the move
				// as fling motion.
				owner.moveTo(owner.flingScroller.getDelta(), false, 2);
				float position = owner.position;
				float velocity = owner.flingScroller.getVelocity();
				float absVelocity = Math.abs(velocity);
				// Out of bounds hands off at twice the snap threshold, below 5 with the default of
				// 2.5; the call starts its own animation, and this one ends by falling through to
				// return false.
				if (!inBounds && absVelocity < owner.snapDistanceThreshold * 2.0F) {
					owner.snapIfOutOfBounds();
				} else if (owner.snapEnabled && absVelocity < owner.snapDistanceThreshold && owner.shouldSnap(position)) {
					float target = owner.findSnapTarget(stopped == 1);
					owner.animateTo(position, target, velocity, elapsedTime);
				} else {
					if (absVelocity < owner.snapVelocityThreshold) {
						owner.velocity = 0.0F;
						if (!owner.repeatable) {
							owner.notifyStop();
							return false;
						}
						snapped = true;
					}
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onAttach(LifecycleEvent scheduler) {
		owner.scheduled = true;
	}

	@Override
	public void onDetach(LifecycleEvent scheduler) {
		owner.scheduled = false;
	}
}
