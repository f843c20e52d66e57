package com.badlogic.gdx.utils.a;

import java.util.concurrent.Callable;

class c implements Callable {
	final com.badlogic.gdx.utils.async.AsyncExecutor a;
	private final com.badlogic.gdx.utils.async.AsyncTask b;

	c(com.badlogic.gdx.utils.async.AsyncExecutor owner, com.badlogic.gdx.utils.async.AsyncTask task) {
		this.a = owner;
		this.b = task;
	}

	/**
	 * Runs the task's call() on whatever thread the executor picks.
	 */
	public Object call () throws Exception {
		return this.b.call();
	}

}
