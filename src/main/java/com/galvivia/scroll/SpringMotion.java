package com.galvivia.scroll;

public class SpringMotion extends Motion {

	protected float stiffness;
	protected float damping;
	protected float dampingRatio;

	public SpringMotion() {
		this(100, 0.75f);
	}

	public SpringMotion(float stiffness, float dampingRatio) {
		setSpringParams(stiffness, dampingRatio);
	}

	public void setSpringParams(float stiffness, float dampingRatio) {
		this.stiffness = stiffness;
		this.dampingRatio = dampingRatio;
		// Critical damping scales with the square root of stiffness; stiffness 100 and ratio 0.75
		// give damping 15.
		this.damping = 2.0f * dampingRatio * (float)Math.sqrt(stiffness);
	}

	@Override
	protected void stepSimulation(int delta) {
		// Integrates with two half steps of velocity.
		// take delta in seconds
		if (stiffness == 0) {
			// Zero stiffness cannot pull toward the target, so motion is halted instead of
			// drifting.
			velocity = 0;
			return;
		}
		
		float dt = delta / 1000f;
		
		// a = -ks(x - x0) - kd v
		float acceleration = stiffness * getDistance() - damping * velocity;
		// x <- x + vt + (at^2)/2
		position += velocity * dt + 0.5f * acceleration * dt * dt;
		// v <- v + 1/2 (at)
		velocity = velocity + 0.5f * acceleration * dt; 
		// v <- v + 1/2 (at) with the updated acceleration
		acceleration = stiffness * getDistance() - damping * velocity;
		velocity = velocity + dt * (0.5f * acceleration);
	}
	

	@Override
	public boolean isAtRest() {
		boolean isClose = Math.abs(position - target) < positionThreshold;
		// A ratio of 1 or more does not overshoot, so the velocity check is skipped.
		boolean isFullDamping = dampingRatio >= 1.0f;

		if (!isFullDamping) {
			// Underdamped movement oscillates, so the velocity must be small too.
			return Math.abs(velocity) < velocityThreshold && isClose;
		}

		// Overdamped or critically damped movement only needs to be close.
		return isClose;
	}


	@Override
	public boolean isSpring() {
		return true;
	}
}
