/*
 * Paces a loop at a target rate: tick advances a next-frame deadline by one period, and
 * sleepUntilFrame, called after tick because it reads the deadline and the time tick took, sleeps
 * in 1 ms steps or resets a deadline that has fallen far behind.
 */
package com.sollavan.tables;

import com.badlogic.gdx.utils.TimeUtils;

public class FrameLimiter {
    private long startTime;
    private long currentTime;
    private long frameNanos;
    private long lastTime;
    private long nextFrameTime;

    public FrameLimiter(double maxFps) {
        startTime = TimeUtils.nanoTime();
        // At 60 fps this is 16666667 ns.
        frameNanos = Math.round(1e9d / maxFps);
        lastTime = -1;
        nextFrameTime = -1;
    }

    public void tick() {
        currentTime = TimeUtils.nanoTime();

        // The first tick starts the schedule from the current time.
        if (nextFrameTime == -1) {
            nextFrameTime = currentTime;
        }

        nextFrameTime += frameNanos;
    }

    public void sleepUntilFrame() {
        long deltaNanos = 16666666L;

        // With frameNanos 16666667 and tick just run at time T, the bound is T + 1000001 ns, so
        // this sleeps about 1 ms.
        if (TimeUtils.nanoTime() < nextFrameTime - deltaNanos + 1000000L) {
            while (TimeUtils.nanoTime() < nextFrameTime - deltaNanos + 1000000L) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait and stays set for the thread's owner.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        else if (TimeUtils.nanoTime() > nextFrameTime + deltaNanos) {
            // Too far behind: reset the target instead of trying to catch up.
            nextFrameTime = currentTime;
        }
    }
}
