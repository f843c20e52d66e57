package com.badlogic.gdx.utils.a;

import java.util.concurrent.Callable;

class c implements Callable {
	final a a;
	private final com.badlogic.gdx.utils.a.e b;

	c(a owner, com.badlogic.gdx.utils.a.e task) {
		this.a = owner;
		this.b = task;
	}

	/**
	 * Runs the task's d() on whatever thread the executor picks.
	 */
	public Object call () {
		return this.b.d();
	}

}
