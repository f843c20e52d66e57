package com.galvivia.scroll;

/**
 * Returning false tells the caller to stop scheduling this object.
 */
public interface Updatable {

	/**
	 * Called periodically and repeatedly to update the object's state.
	 * 
	 * @param currentTime
	 *            the current time in milliseconds
	 * @return true if the object needs to be updated again, false once it
	 *         is done
	 */
	public boolean update(long currentTime);
}
