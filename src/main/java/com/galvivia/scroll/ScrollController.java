package com.galvivia.scroll;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for scroll and velocity.
 */
public class ScrollController implements TouchListener {
	protected float stretchLimit;
	protected float stretchDistance;
	protected float snapDuration;
	protected float snapStiffness;
	protected boolean allowStretchBelow;
	protected boolean allowStretchAbove;
	protected float flingScale;
	protected float minBound;
	protected float maxBound;
	protected boolean hasBounds;

	protected boolean flinging;
	protected boolean scheduled;
	protected boolean snapping;
	protected boolean dragging;
	protected float lastPosition;
	protected float flingStartPosition;
	protected int activeAxis;
	protected boolean snapEnabled;
	protected int direction;
	protected boolean inverted;

	protected float friction;
	protected float flingDecay;
	protected float flingExponent;
	protected float snapFriction;
	protected float flingMinVelocity;
	protected float flingMaxVelocity;
	protected float snapVelocityThreshold;
	protected float snapDistanceThreshold;
	protected float position;
	protected float velocity;
	protected float positionDelta;
	protected float dragFactor;
	protected float springFactor;
	protected float overscrollFactor;
	protected float stretchFactor;
	protected LifecycleEvent scheduler;
	protected List listeners;
	protected long lastUpdateTime;
	protected boolean repeatable;

	protected SnappingStrategy snappingStrategy;
	protected SnapState snapState;

	protected FrictionMotion flingScroller;
	protected FlingAnimation flingAnimation;
	protected SpringMotion snapScroller;
	protected SnapAnimation snapAnimation;

	/**
	 * Instantiate controller to use the specified Scheduler.
	 * A Scheduler instance must be provided.
	 * @param scheduler The scheduler to use for running animations.
	 */
	public ScrollController(LifecycleEvent scheduler) {
		if (scheduler == null) {
			throw new IllegalArgumentException("A Scheduler must be provided");
		}
		this.scheduler = scheduler;
		this.listeners = new ArrayList();
		// A time 500 ms in the past makes the first tracked move look stale, so it starts velocity
		// tracking from zero.
		lastUpdateTime = -500L;
		repeatable = true;
		setAxis(0);
		initDefaults();
		// Default strategy snaps to every whole unit; shouldSnap throws if the strategy is ever
		// set to null.
		snappingStrategy = new IntervalSnapStrategy(1.0F);
		snapState = new SnapState();
		flingScroller = new FrictionMotion(1.5F);
		flingAnimation = new FlingAnimation(this);
		snapScroller = new SpringMotion();
		snapAnimation = new SnapAnimation(this);
	}

	/**
	 * Limit a value between upper and lower bounds.
	 * @param value A number to keep between the bounds.
	 * @param bound1 The first bound.
	 * @param bound2 the second bound.
	 * @return The number that is between the bounds.
	 */
	protected static float clamp(float value, float bound1, float bound2) {
		float min = value;
		if (value < bound1) min = bound1;
		else if (value > bound2) min = bound2;
		return min;
	}

	private final boolean isNaN(float x) {
		return x != x;
	}

	/**
	 * Settle the position: when not flinging, snap into bounds or to the nearest snap position,
	 * and notify listeners of a stop when no snap animation is scheduled.
	 */
	@Override
	public void onRelease() {
		dragging = false;
		// Bounds take priority over snap points; a stop is reported only when neither starts a
		// snap animation.
		if (!flinging && !snapIfOutOfBounds()) {
			if (!(snapEnabled && snapIfNeeded())) {
				if (!scheduler.isScheduled(snapAnimation)) {
					notifyStop();
				}
			}
		}
	}

	/**
	 * Scale friction and the related velocity, spring and stretch parameters with a multiplier.
	 * @param scale The multiplier.
	 */
	public void scaleFriction(float scale) {
		friction *= scale;
		flingDecay *= scale;
		flingMinVelocity *= scale;
		flingMaxVelocity *= scale;
		snapVelocityThreshold *= scale;
		snapDistanceThreshold *= scale;
		springFactor *= scale;
		overscrollFactor *= scale;
		stretchLimit *= scale;
		snapDuration *= scale;
	}

	/**
	 * Implementation of the onTap method in TouchListener.
	 * @param x Position along the x axis.
	 * @param y Position along the y axis.
	 */
	@Override
	public void onTap(float x, float y) {
		//do nothing
	}

	/**
	 * Implementation of the onPan method in TouchListener.
	 * @param x Horizontal scroll amount.
	 * @param y Vertical scroll amount.
	 * @param dx Horizontal scroll distance.
	 * @param dy Vertical scroll distance.
	 */
	@Override
	public void onPan(float x, float y, float dx, float dy) {
		// Any non-zero direction reads the horizontal delta; the vertical slot is reused so one
		// formula serves both axes.
		if (direction != 0) {
			dy = dx;
		}
		float f = inverted ? -dy : dy;
		moveTo(f * friction * flingScale, false, 1);
	}

	/**
	 * Animate to a new position, springing to within bounds then bouncing back within bounds if necessary.
	 * If already out of bounds, the animation will only spring back within bounds.
	 * If there are no bounds, the animation will be unbounded.
	 * @param from Initial position.
	 * @param to Target position.
	 * @param initialVelocity Initial animation velocity.
	 * @param startTime Optional start time for the animation.
	 */
	protected void animateTo(float from, float to, float initialVelocity, long startTime) {
		// A spring started outside bounds and heading further out or staying there goes straight
		// to the nearest bound with the out-of-bounds spring parameters.
		if (!hasBounds) {
			animateToTarget(from, to, initialVelocity, startTime, false);
		} else if (from < minBound && to <= minBound) {
			animateToTarget(from, minBound, initialVelocity, startTime, true);
		} else if (from > maxBound && to >= maxBound) {
			animateToTarget(from, maxBound, initialVelocity, startTime, true);
		} else {
			animateToTarget(from, to, initialVelocity, startTime, false);
		}
	}

	/**
	 * Animate to a new target position.
	 * @param from Initial position.
	 * @param to Target position.
	 * @param initialVelocity Initial animation velocity.
	 * @param startTime Optional start time for the animation.
	 * @param bounded Whether start position was out of bounds.
	 */
	protected void animateToTarget(float from, float to, float initialVelocity, long startTime, boolean bounded) {
		if (hasBounds) {
			// The target is clamped even when the caller passed an in-range value, so a snap never
			// ends outside the bounds.
			to = clamp(to, minBound, maxBound);
		}
		if (bounded) {
			snapScroller.setSpringParams(snapDuration, snapStiffness);
		} else {
			snapScroller.setSpringParams(springFactor, dragFactor);
		}
		snapScroller.setPosition(from);
		snapScroller.setVelocity(initialVelocity);
		snapScroller.setPositionThreshold(overscrollFactor);
		snapScroller.setVelocityThreshold(snapVelocityThreshold);
		snapScroller.setTarget(to);
		snapScroller.reset();
		snapping = true;
		snapAnimation.reset();
		// Unscheduling first keeps a restarted snap from being registered twice with the
		// scheduler.
		scheduler.unschedule(snapAnimation);
		scheduler.schedule(snapAnimation);
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			((ScrollListener) listeners.get(i)).onAnimate(from, to);
		}
		scheduler.start(snapAnimation);
	}

	/**
	 * Move the position by an amount, stretching beyond the bounds where allowed,
	 * and track the velocity of the movement.
	 * @param amount Distance to move.
	 * @param force True to reset the tracked velocity, false to update it.
	 * @param axis The kind of movement causing the move.
	 */
	protected void moveTo(float amount, boolean force, int axis) {
		activeAxis = axis;
		float newPosition = position + amount;

		if (hasBounds) {
			// Only movement heading further out is stretched; movement back toward the bounds is
			// applied unchanged.
			if (newPosition < minBound && amount < 0) {
				//Out of bounds
				if (allowStretchBelow) {
					//Stretching allowed
					if (position < minBound) {
						//Old position was out of bounds; apply much of the stretch
						newPosition = position + amount * stretchFactor;
					} else {
						//Old position was not out of bounds; apply the stretch factor
						newPosition = minBound + (newPosition - minBound) * stretchFactor;
					}
					if (newPosition < minBound - stretchLimit) {
						//Limit the amount of stretch
						newPosition = minBound - stretchLimit;
					}
				} else {
					//Stretching not allowed; limit within bounds
					newPosition = minBound;
				}
			} else if (newPosition > maxBound && amount > 0) {
				//Out of bounds
				if (allowStretchAbove) {
					//Stretching allowed
					if (position > maxBound) {
						//Old position was out of bounds; apply much of the stretch
						newPosition = position + amount * stretchFactor;
					} else {
						//Old position was not out of bounds; apply the stretch factor
						newPosition = maxBound + (newPosition - maxBound) * stretchFactor;
					}
					if (newPosition > maxBound + stretchLimit) {
						//Limit the amount of stretch
						newPosition = maxBound + stretchLimit;
					}
				} else {
					//Stretching not allowed; limit within bounds
					newPosition = maxBound;
				}
			}
		}

		if (force) {
			velocity = 0.0F;
			lastUpdateTime = -500L;
		} else {
			long curTime = scheduler.currentTime();
			long elapsedTime = curTime - lastUpdateTime;
			// A gap of 500 ms or more means the gesture paused, so velocity restarts at zero.
			if (elapsedTime >= 500L) {
				velocity = 0.0F;
				lastUpdateTime = curTime;
			} else if (elapsedTime >= 8L) {
				// Exponential smoothing: 15% of the new per-millisecond rate scaled by 0.001, plus
				// 85% of the previous velocity.
				velocity = 0.001F * (newPosition - position) / (curTime - lastUpdateTime) * 0.15F + velocity * 0.85F;
				lastUpdateTime = curTime;
			}
		}

		setPosition(newPosition);

		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			((ScrollListener) listeners.get(i)).onMove(position, velocity);
		}
	}

	/**
	 * Set the axis to scroll along; will not invert the axis.
	 * @param axis 0 to use vertical scrolling, any other value to use horizontal scrolling.
	 */
	public void setAxis(int axis) {
		setDirection(axis, false);
	}

	/**
	 * Set the axis to scroll along.
	 * @param axis 0 to use vertical scrolling, any other value to use horizontal scrolling.
	 * @param inverted True to invert the direction, false not to invert.
	 */
	public void setDirection(int axis, boolean inverted) {
		this.direction = axis;
		this.inverted = inverted;
	}

	/**
	 * Add a ScrollListener.
	 * @param listener The listener to add.
	 */
	public void addListener(ScrollListener listener) {
		listeners.add(listener);
	}

	/**
	 * Enable or disable automatic snapping.
	 * @param enabled True to enable, false to disable.
	 */
	public void setSnapEnabled(boolean enabled) {
		snapEnabled = enabled;
	}

	/**
	 * Set whether to allow overscrolling above, below, or both.
	 * @param below True to allow overscrolling below the minimum, false to disallow it.
	 * @param above True to allow overscrolling beyond the maximum, false to disallow it.
	 */
	public void setAllowStretch(boolean below, boolean above) {
		allowStretchBelow = below;
		allowStretchAbove = above;
	}

	/**
	 * Set scroller parameters to default values.
	 */
	public void initDefaults() {
		// The scale is 240 divided by the mean of the two values returned by these calls.
		flingScale = 240.0F / ((com.badlogic.gdx.Gdx.graphics.getPpiX() + com.badlogic.gdx.Gdx.graphics.getPpiY()) / 2.0F);
		setFriction(0.003F);
		setFlingDecay(0.004F);
		setFlingExponent(1.0F);
		setSnapFriction(1.5F);
		setOverscrollFactor(150.0F);
		setDragFactor(1.0F);
		setAllowStretch(true, true);
		setStretchFactor(0.3F);
		setStretchLimit(1.0F);
		setStretchDistance(24.0F);
		setSnapDuration(300.0F);
		setSnapStiffness(1.0F);
		setMinVelocity(0.25F);
		// Minimum and maximum are equal by default, so a mid-range snap fling never happens until
		// one is changed.
		setMaxVelocity(0.25F);
		setSnapVelocityThreshold(0.01F);
		setSnapDistanceThreshold(2.5F);
		setVelocityScale(0.002F);
	}

	/**
	 * Set the factor applied to scroll distances.
	 * @param friction The scroll distance factor.
	 */
	public void setFriction(float friction) {
		this.friction = friction;
	}

	/**
	 * Run when a pointer goes down; stops running animations and notifies listeners.
	 */
	@Override
	public void onDown(float x, float y) {
		flinging = false;
		lastPosition = position;
		// These calls stop the running fling or snap animation.
		if (isFlinging()) {
			stopFlingAnimation();
		}
		if (isSnapping()) {
			stopSnapAnimation();
		}
		velocity = 0.0F;
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			((ScrollListener) listeners.get(i)).onDragStart(position);
		}
	}

	/**
	 * Implementation of the onFling method in TouchListener.
	 * @param xf Horizontal fling distance.
	 * @param yf Vertical fling distance.
	 * @param xv Horizontal fling velocity.
	 * @param yv Vertical fling velocity.
	 */
	@Override
	public void onFling(float xf, float yf, float xv, float yv) {
		int i = 0;
		if (direction != 0) {
			yv = xv;
		}
		flingStartPosition = position;
		flingScroller.setPosition(0.0F);
		// Sign and magnitude are split so the exponent applies to a non-negative base; Math.pow of
		// a negative base with a fractional exponent is NaN.
		float velocity = yv < 0.0F ? -1 : 1;
		velocity *= (float) Math.pow(velocity * yv * flingDecay * flingScale, flingExponent);
		if (inverted) {
			velocity = -velocity;
		}
		float absVelocity = Math.abs(velocity);
		// Above the maximum the fling runs freely; between minimum and maximum it becomes a snap
		// in the fling direction; below both nothing happens.
		if (absVelocity > flingMaxVelocity) { //velocity exceeds max: fling
			flinging = true;
			flingScroller.setVelocity(velocity);
			flingScroller.reset();
			flingAnimation.reset(velocity);
			scheduler.schedule(flingAnimation);
			int size = listeners.size();
			for (; i < size; i++) {
				((ScrollListener) listeners.get(i)).onFling(position, velocity);
			}
			scheduler.start(flingAnimation);
		} else if (absVelocity > flingMinVelocity) { //velocity exceeds min: attempt to snap
			flinging = true;
			if (shouldSnap(position)) {
				// Negative velocity snaps to the lower neighbour, otherwise to the upper one.
				float target = velocity < 0.0F ? snapState.minPosition : snapState.maxPosition;
				startSnap(target, velocity);
				int size = listeners.size();
				for (; i < size; i++) {
					((ScrollListener) listeners.get(i)).onSnapStart(position, target, velocity);
				}
				scheduler.start(snapAnimation);
			}
		}
	}

	/**
	 * Snap to the nearest snappable position.
	 * If no snappable position exists, nothing will happen.
	 * @param force True to force immediate snap, false to snap with animation.
	 * @return True if snapped, false if not.
	 */
	public boolean snapToNearest(boolean force) {
		boolean snapped;
		if (shouldSnap(position)) {
			if (force) {
				snapAndJumpTo(nearestSnapPosition());
			} else {
				animateTo(position, nearestSnapPosition(), 0.0F, scheduler.currentTime());
			}
			snapped = true;
		} else {
			snapped = false;
		}
		return snapped;
	}

	/**
	 * Set the factor applied to fling input velocity.
	 * @param flingDecay The fling velocity factor.
	 */
	public void setFlingDecay(float flingDecay) {
		this.flingDecay = flingDecay;
	}

	/**
	 * Whether a fling is currently running or not.
	 * @return True if flinging, false if not.
	 */
	public boolean isFlinging() {
		return scheduled;
	}

	/**
	 * Implementation of the onLongPress method in TouchListener.
	 * @return Always false.
	 */
	@Override
	public boolean onLongPress(float x, float y) {
		return false;
	}

	/**
	 * Snap to a boundary if outside of bounds.
	 * @param force True to force immediate snap, false to snap with animation.
	 * @return True if snapped, false if not.
	 */
	public boolean snapToBounds(boolean force) {
		if (hasBounds) {
			if (position < minBound) {
				if (force) {
					snapAndJumpTo(minBound);
				} else {
					animateTo(position, minBound, 0.0F, scheduler.currentTime());
				}
				return true;
			}
			if (position > maxBound) {
				if (force) {
					snapAndJumpTo(maxBound);
				} else {
					animateTo(position, maxBound, 0.0F, scheduler.currentTime());
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Return the nearest possible snap position to the fling target of the specified direction.
	 * @param negativeSide True to use a min position, false to use a max position.
	 * @return The snap position.
	 */
	protected float findSnapTarget(boolean negativeSide) {
		float min = negativeSide ? snapState.minPosition : snapState.maxPosition;
		float max = negativeSide ? snapState.maxPosition : snapState.minPosition;
		// Picks the near side only when the distance to it is under the interval scaled by
		// velocityAccumulator; after a reset the accumulator is 0, so the far side always wins.
		if (Math.abs(snapState.targetPosition - min) < Math.abs((max - min) * snapState.velocityAccumulator)) {
			return min;
		}
		return max;
	}

	/**
	 * Set the exponent applied to fling input velocity.
	 * @param exp The exponent.
	 */
	public void setFlingExponent(float exp) {
		flingExponent = exp;
	}

	/**
	 * Run when a drag starts; notifies listeners of the current position and velocity.
	 */
	@Override
	public void onPanStart(float x, float y) {
		dragging = true;
		notifyUpdate();
	}

	/**
	 * Whether a snap-animation is running or not.
	 * @return True if snapping, false if not.
	 */
	public boolean isSnapping() {
		return snapping;
	}

	public void stopFlingAnimation() {
		flingAnimation.markStopped();
		scheduler.unschedule(flingAnimation);
	}

	/**
	 * Set the friction of flings within bounds.
	 * @param snapFriction The friction of flings within bounds.
	 */
	public void setSnapFriction(float snapFriction) {
		this.snapFriction = snapFriction;
	}

	/**
	 * Set bounds but do not snap into them.
	 * @param minBound Minimum value, or start bound.
	 * @param maxBound Maximum value, or stop bound.
	 */
	public void setBounds(float minBound, float maxBound) {
		hasBounds = true;
		this.minBound = minBound;
		// maxBound is raised to minBound when the two are given reversed, yielding an empty range
		// at minBound, and listeners receive that range.
		this.maxBound = Math.max(minBound, maxBound);
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			((ScrollListener) listeners.get(i)).onBoundsSet(true, minBound, this.maxBound);
		}
	}

	public void stopSnapAnimation() {
		snapAnimation.markStopped();
		scheduler.unschedule(snapAnimation);
	}

	/**
	 * Set the minimum fling velocity required to snap a fling to a position.
	 * @param minVelocity The minimum fling velocity required to allow snapping.
	 */
	public void setMinVelocity(float minVelocity) {
		if (isNaN(minVelocity)) {
			// NaN disables the threshold: an infinite minimum can never be exceeded.
			flingMinVelocity = Float.POSITIVE_INFINITY;
		} else {
			flingMinVelocity = minVelocity;
		}
	}

	protected void startSnap(float target, float velocity) {
		animateTo(position, target, velocity, scheduler.currentTime());
	}

	/**
	 * Stop all motions before they finish.
	 */
	public void stopAll() {
		stopSnapAnimation();
		stopFlingAnimation();
		velocity = 0.0F;
	}

	/**
	 * Change flingMinVelocity with a multiplier.
	 * @param val Velocity scale.
	 */
	public void scaleMinVelocity(float val) {
		if (isNaN(val)) {
			flingMinVelocity = Float.POSITIVE_INFINITY;
		} else {
			flingMinVelocity *= val;
		}
	}

	public void notifyEnd() {
		notifyUpdate();
	}

	/**
	 * Set the fling velocity above which a fling runs freely instead of snapping.
	 * @param maxVelocity The fling velocity above which snapping is bypassed.
	 */
	public void setMaxVelocity(float maxVelocity) {
		if (isNaN(maxVelocity)) {
			flingMaxVelocity = Float.POSITIVE_INFINITY;
		} else {
			flingMaxVelocity = maxVelocity;
		}
	}

	public void notifyStart() {
		notifyStop();
	}

	/**
	 * Set the velocity below which flings and snap animations come to rest.
	 * @param threshold The rest velocity threshold.
	 */
	public void setSnapVelocityThreshold(float threshold) {
		if (isNaN(threshold)) {
			// NaN becomes negative infinity so no velocity ever counts as below the threshold.
			snapVelocityThreshold = Float.NEGATIVE_INFINITY;
		} else {
			snapVelocityThreshold = threshold;
		}
	}

	/**
	 * Set the fling velocity below which a running fling snaps to a snap position or back into bounds.
	 * @param threshold The snapping velocity threshold.
	 */
	public void setSnapDistanceThreshold(float threshold) {
		if (isNaN(threshold)) {
			snapDistanceThreshold = Float.NEGATIVE_INFINITY;
		} else {
			snapDistanceThreshold = threshold;
		}
	}

	/**
	 * Snap to the nearest snappable position with animation.
	 * If no snappable position exists, nothing will happen.
	 * @return True if snapped, false if not.
	 */
	public boolean snapIfNeeded() {
		return snapToNearest(false);
	}

	/**
	 * Set the spring factor of snap animations started within bounds.
	 * @param overscrollFactor The spring factor.
	 */
	public void setOverscrollFactor(float overscrollFactor) {
		springFactor = overscrollFactor;
	}

	/**
	 * Snap to a bound position with animation.
	 * If no bounds exist or the position is within bounds, nothing will happen.
	 * @return True if snapped, false if not.
	 */
	public boolean snapIfOutOfBounds() {
		return snapToBounds(false);
	}

	protected void notifyUpdate() {
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			((ScrollListener) listeners.get(i)).onUpdate(position, velocity);
		}
	}

	/**
	 * Change spring factor with a multiplier.
	 * @param scale The multiplier.
	 */
	public void scaleSpring(float scale) {
		springFactor *= scale;
	}

	protected void notifyStop() {
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			((ScrollListener) listeners.get(i)).onStop(position);
		}
	}

	/**
	 * Set the drag factor of snap animations started within bounds.
	 * @param dragFactor The drag factor.
	 */
	public void setDragFactor(float dragFactor) {
		this.dragFactor = dragFactor;
	}

	/**
	 * Return the nearest possible snap position to the current target position.
	 * @return The snap position.
	 */
	protected float nearestSnapPosition() {
		// Ties go to maxPosition because the comparison is strict.
		return snapState.targetPosition - snapState.minPosition < snapState.maxPosition - snapState.targetPosition ? snapState.minPosition : snapState.maxPosition;
	}

	/**
	 * Set the position threshold of snap animations.
	 * @param velocityScale The position threshold.
	 */
	public void setVelocityScale(float velocityScale) {
		overscrollFactor = velocityScale;
	}

	/**
	 * Set the amount of stretch to apply to movement when overscrolling; lower is less stretchy.
	 * @param stretchFactor The stretch factor.
	 */
	public void setStretchFactor(float stretchFactor) {
		this.stretchFactor = stretchFactor;
	}

	/**
	 * Set the maximum distance to allow overscrolling.
	 * @param stretchLimit The distance to allow overscrolling.
	 */
	public void setStretchLimit(float stretchLimit) {
		this.stretchLimit = stretchLimit;
	}

	/**
	 * Set the friction applied to flings when overscrolling.
	 * @param stretchDistance The friction applied to a fling when scrolling out of bounds.
	 */
	public void setStretchDistance(float stretchDistance) {
		this.stretchDistance = stretchDistance;
	}

	/**
	 * Set the spring factor of snap animations started out of bounds.
	 * @param snapDuration The spring factor.
	 */
	public void setSnapDuration(float snapDuration) {
		this.snapDuration = snapDuration;
	}

	/**
	 * Set the drag factor of snap animations started out of bounds.
	 * @param snapStiffness The drag factor.
	 */
	public void setSnapStiffness(float snapStiffness) {
		this.snapStiffness = snapStiffness;
	}

	/**
	 * Move position with no velocity.
	 * @param target Target position.
	 */
	public void jumpTo(float target) {
		// Forced moves reset velocity, and listeners see velocity 0 in onMove.
		lastUpdateTime = -500L;
		moveTo(target - position, true, 0);
		velocity = 0.0F;
	}

	/**
	 * Set the current position.
	 * @param position The current position.
	 */
	public void setPosition(float position) {
		positionDelta = position - this.position;
		this.position = position;
	}

	protected void snapAndJumpTo(float position) {
		// Listeners receive onUpdate before the jump and onStop after it.
		notifyEnd();
		jumpTo(position);
		notifyStart();
	}

	/**
	 * Return whether a position should be snapped and mutate snapState to reflect what its target and min and max positions should be.
	 * snapState is an out-parameter and thus this is not thread-safe.
	 * @param position Position of the fling target
	 * @return True if the position is snappable, false if not.
	 */
	protected boolean shouldSnap(float position) {
		if (snappingStrategy == null) {
			throw new IllegalStateException("A SnappingStrategy must be set.");
		}
		// targetPosition is not cleared by reset, so it is set here before the strategy runs.
		snapState.reset();
		snapState.targetPosition = position;
		return snappingStrategy.snap(this, position, snapState);
	}
}
