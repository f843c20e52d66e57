package com.sollavan.tables;

import com.galvivia.scroll.GestureAdapter;

/**
 * Calls the screen's double-tap handler when a tap follows the previous one within
 * DOUBLE_TAP_MILLIS.
 */
class DoubleTapListener extends GestureAdapter {
    static final long DOUBLE_TAP_MILLIS = 300L;

    final GameScreen screen;
    /**
     * Makes the first tap a single: now - (-301) is always above 300.
     */
    private long lastTapMillis = -DOUBLE_TAP_MILLIS - 1;

    DoubleTapListener (GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onTap (float x, float y) {
        long now = System.currentTimeMillis();
        if (now - lastTapMillis <= DOUBLE_TAP_MILLIS) {
            // A third tap starts a new pair.
            lastTapMillis = -DOUBLE_TAP_MILLIS - 1;
            screen.onDoubleTap();
        } else {
            lastTapMillis = now;
        }
    }
}
