/*
 * Robolectric tests that feed MotionEvent actions to the running wallpaper, advance it by
 * milliseconds, and read the scene's camera, light spring and scroll rig through reflection. Each
 * test starts from the same rest state and checks one setting or gesture. A horizontal drag pans
 * and snaps, and with scrolling off the camera holds still. A double tap swings the light unless
 * double tap is off. After long idling the light moves only with auto zoom on.
 */
package com.sollavan.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.engine.render.PerspectiveCamera;
import com.galvivia.scroll.ScrollController;
import com.galvivia.scroll.SpringMotion;
import com.galvonor.digginxmas2.WallpaperHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TouchTest {

    private static float cameraX(WallpaperHost host) {
        return ((PerspectiveCamera) WallpaperHost.field(host.scene(), "mainCamera")).position.x;
    }

    private static float light(CandleSnowScene scene) {
        return ((SpringMotion) ((SwayController) WallpaperHost.field(scene, "lightController")).getMotion()).getPosition();
    }

    /**
     * Starts the wallpaper and lets its light come to rest: it starts with a kick upward.
     */
    private static WallpaperHost startAtRest() throws Exception {
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        // The first frame applies the start-up motion; resetMotion and a zero light velocity then
        // let the second frame leave the light at 0, which the tests that expect no swing rely on.
        host.drawFrames(1);
        host.scene().resetMotion();
        ((SpringMotion) ((SwayController) WallpaperHost.field(host.scene(), "lightController")).getMotion()).setVelocity(0);
        host.drawFrames(1);
        return host;
    }

    private static float scrollPosition(CandleSnowScene scene) {
        return ReflectionHelpers.getField(scene.rig, "position");
    }

    /**
     * Sends a down, ten evenly spaced moves and an up; with dx -300 from x 800, the moves go 770,
     * 740 and so on down to 500.
     */
    private static void drag(WallpaperHost host, float fromX, float fromY, float dx, float dy) throws Exception {
        host.touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= 10; i++) {
            host.touch(MotionEvent.ACTION_MOVE, fromX + dx * i / 10, fromY + dy * i / 10);
        }
        host.touch(MotionEvent.ACTION_UP, fromX + dx, fromY + dy);
    }

    /**
     * Two calls close together make the double tap that the tests send.
     */
    private static void tap(WallpaperHost host) throws Exception {
        host.touch(MotionEvent.ACTION_DOWN, 500, 900);
        host.touch(MotionEvent.ACTION_UP, 500, 900);
    }

    @Test
    public void aHorizontalDragPansTheCameraAndTheReleaseSettlesOnASnapPoint() throws Exception {
        WallpaperHost host = startAtRest();
        float before = cameraX(host);

        drag(host, 800, 900, -300, 0);
        // Three seconds are enough for the fling and snap to finish.
        host.run(3000);

        float position = scrollPosition(host.scene());
        assertEquals(Math.round(position), position, 1e-3f);
        // The drag must leave the rig on a whole-number snap point inside [-2, 2] other than the
        // start.
        assertTrue(position >= -2 && position <= 2 && position != 0);
        // The slider spring follows the rig, and the camera follows the slider.
        assertTrue(host.scene().controlX * position > 0.5f);
        assertNotEquals(before, cameraX(host), 0.1f);
    }

    @Test
    public void withScrollingOffTheCameraStaysInTheMiddle() throws Exception {
        WallpaperHost.settings().edit().putBoolean("scrolling_wallpaper", false).commit();
        WallpaperHost host = startAtRest();
        float before = cameraX(host);

        drag(host, 800, 900, -300, 0);
        host.run(500);

        // controlX still moves with scrolling off; only the camera ignores it.
        assertTrue(host.scene().controlX != 0);
        assertEquals(before, cameraX(host), 1e-4f);
    }

    @Test
    public void aDoubleTapSwingsTheLightTowardTheSecondPath() throws Exception {
        WallpaperHost host = startAtRest();
        tap(host);
        tap(host);
        host.run(1000);
        // A double tap must move the light spring well away from its resting 0 within one second.
        assertTrue(light(host.scene()) > 0.05f);
    }

    @Test
    public void withDoubleTapOffTheLightStays() throws Exception {
        WallpaperHost.settings().edit().putBoolean("double_tap", false).commit();
        WallpaperHost host = startAtRest();
        tap(host);
        tap(host);
        host.run(1000);
        assertEquals(0f, light(host.scene()), 1e-4f);
    }

    private static float lightAfterIdle(boolean autoZoom) throws Exception {
        WallpaperHost.settings().edit().putBoolean("auto_zoom", autoZoom).commit();
        WallpaperHost host = startAtRest();
        CandleSnowScene scene = host.scene();
        // The last touch was longer ago than the idle time.
        scene.lastTouchMillis = System.currentTimeMillis() - 13000L;
        host.run(1000);
        return light(scene);
    }

    @Test
    public void withAutoZoomTheViewEasesAwayAfterTheIdleTimeAndWithoutItStays() throws Exception {
        // With auto zoom the light moves away on its own; without it, it stays at 0.
        assertTrue(lightAfterIdle(true) > 0.05f);
        assertEquals(0f, lightAfterIdle(false), 1e-4f);
    }
}
