package com.sollavan.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.engine.render.PerspectiveCamera;
import com.galvonor.digginxmas2.WallpaperHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CandleSnowSceneTest {

    @Test
    public void framesDrawTheSceneAndMoveTheSnowWhoseAmountFollowsTheSetting() throws Exception {
        WallpaperHost.settings().edit().putInt("snow_amount", 10).commit();
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        Snowflake[] flakes = WallpaperHost.field(host.scene(), "snowflakes");
        // round((10/20)^1.8 * 1000)
        assertEquals(287, flakes.length);

        host.drawFrames(1);
        int draws = host.gl.count("glDrawElements");
        assertTrue(draws > 0);
        float[] before = new float[flakes.length];
        for (int i = 0; i < flakes.length; i++) before[i] = flakes[i].y;
        host.drawFrames(1);
        assertTrue(host.gl.count("glDrawElements") > draws);
        int moved = 0;
        for (int i = 0; i < flakes.length; i++) if (flakes[i].y != before[i]) moved++;
        assertEquals(flakes.length, moved);
    }

    private static final float[][] SKY_COLORS = ReflectionHelpers.getStaticField(CandleSnowScene.class, "SKY_COLORS");

    private static float[] tintAfterOneFrame(String dayCycle, String lock) throws Exception {
        WallpaperHost.settings().edit().putInt("brightness", 20).putString("day_cycle", dayCycle)
                .putString("day_cycle_lock", lock).commit();
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        host.drawFrames(1);
        CandleSnowScene scene = host.scene();
        return new float[] {WallpaperHost.field(scene, "tintR"), WallpaperHost.field(scene, "tintG"),
                WallpaperHost.field(scene, "tintB")};
    }

    private static void assertSky(float phase, float[] tint) {
        float[] expected = new float[3];
        Interpolations.interpolateArray(SKY_COLORS, phase, expected);
        for (int i = 0; i < 3; i++) assertEquals(expected[i], tint[i], 1e-5f);
    }

    @Test
    public void theSkyTintFollowsTheLockedPhaseWithTheCycleOffAndTheClockWithItOn() throws Exception {
        float[] locked = tintAfterOneFrame("0", "0.25");
        assertSky(0.25f, locked);

        Calendar now = Calendar.getInstance();
        float phase = (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60
                + now.get(Calendar.SECOND)) / 86400f;
        float[] cycling = tintAfterOneFrame("1", "0.25");
        float[] expected = new float[3];
        Interpolations.interpolateArray(SKY_COLORS, phase, expected);
        for (int i = 0; i < 3; i++) assertEquals(expected[i], cycling[i], 0.01f);
    }

    @Test
    public void theFieldOfViewWidensInPortraitAndNarrowsInLandscape() throws Exception {
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        PerspectiveCamera camera = WallpaperHost.field(host.scene(), "mainCamera");
        assertEquals(26.985f, camera.fieldOfView, 1e-4f);

        host.graphics.onSurfaceChanged(host.gl10, 1920, 1080);
        // zoom factor (2/3) / (16/9) = 0.375, between 15 and 26.985 degrees
        assertEquals(15f + 0.375f * 11.985f, camera.fieldOfView, 1e-3f);
        assertEquals(1920f, camera.viewportWidth, 0f);
    }

    @Test
    public void aFlakeLeavingTheWindFieldIsRespawnedInTheTopBand() throws Exception {
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        Snowflake[] flakes = WallpaperHost.field(host.scene(), "snowflakes");
        flakes[0].y = -16.5f;
        flakes[1].x = 95f;
        host.drawFrames(1);
        for (int i = 0; i < 2; i++) {
            assertTrue(flakes[i].y >= 60f && flakes[i].y <= 67.6f);
            assertTrue(flakes[i].x >= -65f && flakes[i].x <= 80f);
            assertTrue(flakes[i].velocityY < 0f);
        }
    }
}
