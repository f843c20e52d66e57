package com.galvivia.scroll;

import java.util.ArrayList;

/**
 * Implements both shortcuts for using glGetError and functionality useful for
 * tracking down bugs.
 */
public class GlErrors {

	/**
	 * Only the enabled flag and the stack of codes are kept here.
	 */
	private static ArrayList errors = new ArrayList();
	private static StringBuffer log = new StringBuffer();
	private static boolean enabled = true;

	/**
	 * Returns glGetError()
	 */
	public static int currentGlError() {
		return com.badlogic.gdx.Gdx.gl.glGetError();
	}

	/**
	 * If an error was found, it is logged and a RuntimeException is thrown.
	 * It is recommended that you call this method with a description
	 * after performing a series of GL calls.
	 * 
	 * <code>
	 		... do a bunch of gl stuff ...
			GlErrors.checkGlError("finished doing some gl stuff!");
		</code>
	 * 
	 * @param desc description of the preceding GL calls
	 */
	public static void checkGlError(String desc) {
		assertNoGlError(desc, com.badlogic.gdx.Gdx.gl.glGetError());
	}

	/**
	 * Zero means no error; any other code is printed with the thread name, then thrown so the
	 * failure stops at the call site.
	 */
	public static void assertNoGlError(String desc, int code) {
		if (code != 0) {
			System.out.println("### [" + Thread.currentThread().getName() + "] GL Error: '" + desc
					+ "', code: 0x" + Integer.toHexString(code) + " (" + code + ")");
			throw new RuntimeException("[" + Thread.currentThread().getName() + "] GL Error: '" + desc
				+ "', code: 0x" + Integer.toHexString(code) + " (" + code + ")");
		}
	}

}
