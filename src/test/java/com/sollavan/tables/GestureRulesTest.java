/*
 * Plain JUnit tests of the gesture and motion classes, with the clock moved by hand. The @Before
 * method mocks libGDX's graphics density and input event time. Each test then feeds events
 * straight into a ScrollController or TouchGestureDetector, or schedules a SliderController, and
 * steps a Clock 16 ms per frame. They cover a fling that ends snapped inside its bounds, drags
 * filtered by axis, double-tap timing, and a forced slider runner that ends after one update.
 */
package com.sollavan.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.galvivia.scroll.LifecycleEvent;
import com.galvivia.scroll.Motion;
import com.galvivia.scroll.SpringMotion;
import com.galvivia.scroll.ScrollController;
import com.galvivia.scroll.TouchGestureDetector;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

public class GestureRulesTest {

    /** A timeline whose clock the test moves. */
    static class Clock extends LifecycleEvent {
        /**
         * Starts at 1000 ms; tests add 16 per frame and then call update.
         */
        long now = 1000;

        @Override
        public long currentTime() {
            return now;
        }
    }

    @Before
    public void gdx() {
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getPpiX()).thenReturn(160f);
        when(Gdx.graphics.getPpiY()).thenReturn(160f);
        Gdx.input = mock(Input.class);
        // Event time comes from the real nanosecond clock, so the double-tap test's sleeps count
        // as elapsed time.
        when(Gdx.input.getCurrentEventTime()).thenAnswer(i -> System.nanoTime());
    }

    private static float position(ScrollController rig) throws Exception {
        // The scroll position is private, so it is read by reflection.
        Field field = ScrollController.class.getDeclaredField("position");
        field.setAccessible(true);
        return field.getFloat(rig);
    }

    @Test
    public void aFlingPastTheMaximumVelocityRunsAndStopsOnASnapPointInsideTheBounds() throws Exception {
        Clock clock = new Clock();
        ScrollController rig = new ScrollController(clock);
        rig.setAxis(1);
        rig.setBounds(-2.0f, 2.0f);
        rig.setSnapEnabled(true);

        // A fling is only accepted in the order down, pan start, fling, release; afterward the rig
        // must already report flinging.
        rig.onDown(0, 0);
        rig.onPanStart(0, 0);
        rig.onFling(0, 0, 4000f, 0);
        rig.onRelease();
        assertTrue(rig.isFlinging());

        float furthest = 0;
        // It runs at least 10 frames and at most 1000, and stops once the rig neither flings nor
        // snaps.
        for (int frame = 0; frame < 1000 && (frame < 10 || rig.isFlinging() || rig.isSnapping()); frame++) {
            clock.now += 16;
            clock.update();
            furthest = Math.max(furthest, position(rig));
        }
        assertFalse(rig.isFlinging());
        assertFalse(rig.isSnapping());
        float end = position(rig);
        assertTrue(furthest > 1f);
        // A whole-number end shows the rig snapped; furthest above 1 shows the fling first
        // travelled past the nearest snap point.
        assertEquals(Math.round(end), end, 1e-4f);
        assertTrue(end >= -2f && end <= 2f);
    }

    @Test
    public void aVerticalDragDoesNotScrollButAHorizontalOneDoes() throws Exception {
        ScrollController rig = new ScrollController(new Clock());
        rig.setAxis(1);
        TouchGestureDetector detector = new TouchGestureDetector();
        detector.setCanDragY(false);
        detector.addListener(rig);

        detector.touchDown(500, 500, 0, 0);
        // With Y dragging off, a 300 px vertical drag in 20 px steps must leave the rig at 0.
        for (int y = 520; y <= 800; y += 20) detector.touchDragged(500, y, 0);
        detector.touchUp(500, 800, 0, 0);
        assertEquals(0f, position(rig), 0f);

        detector.touchDown(500, 500, 0, 0);
        // The same distance horizontally moves the rig; it is checked mid-drag, with no touchUp.
        for (int x = 520; x <= 800; x += 20) detector.touchDragged(x, 500, 0);
        assertTrue(position(rig) > 0f);
    }

    /**
     * Null constructor arguments are enough here; it only counts double taps.
     */
    static class Screen extends GameScreen {
        int doubleTaps;

        Screen() {
            super(null, null);
        }

        @Override
        protected void onDoubleTap() {
            doubleTaps++;
        }
    }

    @Test
    public void twoTapsCloseTogetherAreADoubleTapAndTwoFarApartAreNot() throws Exception {
        Screen screen = new Screen();
        TouchGestureDetector detector = new TouchGestureDetector();
        detector.addListener(new DoubleTapListener(screen));

        for (int i = 0; i < 2; i++) {
            detector.touchDown(300, 300, 0, 0);
            detector.touchUp(300, 300, 0, 0);
        }
        assertEquals(1, screen.doubleTaps);

        // Each sleep exceeds the double-tap window, so neither later tap pairs with the one before
        // it and the count stays at 1.
        Thread.sleep(DoubleTapListener.DOUBLE_TAP_MILLIS + 50);
        detector.touchDown(300, 300, 0, 0);
        detector.touchUp(300, 300, 0, 0);
        Thread.sleep(DoubleTapListener.DOUBLE_TAP_MILLIS + 50);
        detector.touchDown(300, 300, 0, 0);
        detector.touchUp(300, 300, 0, 0);
        assertEquals(1, screen.doubleTaps);
    }

    @Test
    public void aForcedRunnerEndsAfterItsHoldUpdateWhileItsSpringStillMoves() {
        int[] ends = {0};
        SpringMotion spring = new SpringMotion();
        spring.setTarget(1);
        spring.setVelocity(5);
        SliderController runner = new SliderController(new Screen(), spring) {
            { forced = true; }

            @Override
            public void onEnd(Motion motion) {
                ends[0]++;
            }
        };
        Clock clock = new Clock();
        clock.schedule(runner);
        for (int frame = 0; frame < 3; frame++) {
            clock.now += 16;
            clock.update();
        }
        // Three 16 ms frames end the runner exactly once and unschedule it, though its spring had
        // a target and a velocity.
        assertEquals(1, ends[0]);
        assertFalse(clock.isScheduled(runner));
    }
}
