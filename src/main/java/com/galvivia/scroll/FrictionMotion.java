package com.galvivia.scroll;

public class FrictionMotion extends Motion {

	protected float friction;

	public FrictionMotion(float friction) {
		setFriction(friction);
	}

	@Override
	protected void stepSimulation(int delta) {
		// Integrates with two half steps of velocity.
		// take delta in seconds
		float dt = delta / 1000f;

		// a = -kv;
		float acceleration = -friction * velocity;
		// x <- x + vt + (at^2)/2
		position += velocity * dt + 0.5f * acceleration * dt * dt;
		// v <- v + 1/2 (at)
		velocity = velocity + 0.5f * acceleration * dt; 
		// v <- v + 1/2 (at) with the updated acceleration
		acceleration = -friction * velocity;
		velocity = velocity + dt * (0.5f * acceleration);
	}
	
	@Override
	public boolean isAtRest() {
		// Position is ignored, because friction has no target to reach.
		return Math.abs(velocity) < velocityThreshold;
	}

	public void setFriction(float friction) {
		this.friction = friction;
	}

	@Override
	public boolean isSpring() {
		return false;
	}
}
