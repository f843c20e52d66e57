package com.galvivia.scroll;

public abstract class Motion {

	protected float position;
	protected float lastPosition;
	protected float delta;
	protected float velocity;
	protected float target;
	protected long lastTime;
	protected float velocityThreshold = 0.010000001f;
	protected float positionThreshold = 0.001f;

	protected Motion() {
		reset();
	}

	public void reset() {
		// Puts lastTime far enough back that the first update counts as idle and skips the
		// catch-up loop.
		lastTime = -500;
		lastPosition = position;
	}
	
	public void setPosition (float position) {
		this.position = position;
	}

	protected abstract void stepSimulation(int delta);

	public void update(long time) {
		 long delta = time - lastTime;
		 
		 // After a long idle period the missed time is skipped instead of
		 // simulated.
		 if (delta > 500) lastTime = time;
		 
		 // Advance the simulation in steps of at most 10 ms.
		 while (lastTime < time) {
			int step = (int) (time - lastTime);
			int maxStep = 10;
			stepSimulation(Math.min(step, maxStep));
			// Adds the full 10 ms even when the last step was shorter; the loop ends and lastTime
			// is set to time below.
			lastTime += maxStep;
		 }
		 
		 // Delta is the movement over the whole update, not over one step.
		 this.delta = position - lastPosition;
		 lastPosition = position;
		 lastTime = time;
	}

	public float getPosition() {
		return position;
	}
	
	public void setVelocity (float velocity) {
		this.velocity = velocity;
	}

	public float getDelta() {
		return delta;
	}

	public void setVelocityThreshold(float threshold) {
		this.velocityThreshold = threshold;
	}

	public float getVelocity() {
		return velocity;
	}

	public void setPositionThreshold(float threshold) {
		this.positionThreshold = threshold;
	}

	/**
	 * Set the end position. It should be noted that this method does not reset
	 * the velocity.
	 * 
	 * @param position the end position
	 */
	public void setTarget(float position) {
		this.target = position;
	}

	public boolean isAtRest() {
		return Math.abs(velocity) < velocityThreshold
				&& Math.abs(position - target) < positionThreshold;
	}

	public float getTarget() {
		return target;
	}
	
	public float getDistance() {
		return target - position;
	}
	
	public abstract boolean isSpring ();
}
