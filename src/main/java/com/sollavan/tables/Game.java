package com.sollavan.tables;

/**
 * The host of the scene: names the preferences file that the scene reads its settings from.
 */
public interface Game {
	/**
	 * Returns only a name; callers open the file by it.
	 */
	String getPreferencesName();
}
