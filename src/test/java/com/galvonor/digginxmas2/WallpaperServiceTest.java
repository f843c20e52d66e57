/*
 * Drives the live wallpaper end to end through WallpaperHost: service, engine, surface and frames
 * drawn on the test thread. The first test follows onCreateApplication's libGDX configuration,
 * create and resize into the scene, each frame into its render, a home-screen tap into its
 * timeline, and hiding into a pause of the renderer. The second test saves a setting, raises the
 * settings-changed flag and resumes, then checks that the scene is rebuilt from the new value and
 * that the old scene freed its GL objects.
 */
package com.galvonor.digginxmas2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import android.app.WallpaperManager;

import com.badlogic.gdx.Gdx;
import com.galvivia.scroll.LifecycleEvent;
import com.galvivia.scroll.LifecycleListener;
import com.sollavan.tables.CandleSnowScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {

    @Test
    public void theServiceBuildsTheRendererThatDrawsFramesAndHearsTapsAndVisibility() throws Exception {
        WallpaperHost host = new WallpaperHost().start(1080, 1920);

        // onCreateApplication built the renderer with this configuration and handed it to libGDX.
        assertNotNull(host.service.game);
        // Identity, not equality: libGDX must run the very renderer the service holds.
        assertTrue(Gdx.app.getApplicationListener() == host.service.game);
        com.badlogic.gdx.backends.android.AndroidApplicationConfiguration config =
                ReflectionHelpers.getField(host.graphics, "config");
        assertTrue(config.getTouchEventsForLiveWallpaper);
        assertTrue(config.disableAudio);
        assertEquals(8, config.r);
        assertEquals(8, config.a);
        assertEquals(16, config.depth);

        // create and resize reached the scene through MainScreen.
        CandleSnowScene scene = host.scene();
        assertNotNull(scene);
        // 1080 is the width passed to onSurfaceChanged, so it proves resize reached the scene.
        assertEquals(1080, (int) WallpaperHost.field(scene, "screenWidth"));

        // Each frame reaches the scene's render, which draws.
        host.drawFrames(3);
        assertTrue(host.gl.count("glDrawElements") > 0);
        // Exactly 3, since start only resizes and draws no frame itself.
        assertEquals(3, (int) WallpaperHost.field(scene, "frameCounter"));

        // A home-screen tap advances the scene's timeline.
        AtomicInteger updates = new AtomicInteger();
        LifecycleEvent timeline = WallpaperHost.field(scene, "timeline");
        // Returning true keeps the listener scheduled; with no frame drawn in between, a count of
        // exactly 1 shows one tap causes one timeline update.
        timeline.schedule(new LifecycleListener() {
            public boolean update(long time) { updates.incrementAndGet(); return true; }
            public void onAttach(LifecycleEvent e) {}
            public void onDetach(LifecycleEvent e) {}
        });
        host.engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
        assertEquals(1, updates.get());

        // Hiding the wallpaper pauses the renderer.
        WallpaperRenderer renderer = spy(host.service.game);
        // The engine asks service.game for the renderer, so swapping in the spy lets verify see
        // the setPaused call.
        host.service.game = renderer;
        host.engine.onVisibilityChanged(false);
        verify(renderer).setPaused(true);
    }

    @Test
    public void aResumeAfterASavedSettingRebuildsTheSceneFromIt() throws Exception {
        // Written before start so the first scene is built from 5, which yields 82 snowflakes,
        // against 1000 for 20.
        WallpaperHost.settings().edit().putInt("snow_amount", 5).commit();
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        host.drawFrames(1);
        CandleSnowScene before = host.scene();
        assertEquals(82, ((Object[]) WallpaperHost.field(before, "snowflakes")).length);

        WallpaperHost.settings().edit().putInt("snow_amount", 20).commit();
        DigginXmas2WallpaperService.setSettingsChanged(true);
        // onResume waits for a drawn frame, so frames come from another thread until it returns;
        // on this thread alone it would block.
        host.whileDrawing(() -> host.engine.onResume());
        host.drawFrames(1);

        // The rebuild clears the flag, so a later resume with no new change keeps the current
        // scene.
        assertFalse(DigginXmas2WallpaperService.settingsChanged);
        CandleSnowScene after = host.scene();
        assertNotSame(before, after);
        assertEquals(1000, ((Object[]) WallpaperHost.field(after, "snowflakes")).length);
        // The old scene freed what it registered: its textures, shaders and meshes.
        assertEquals(0, ((com.badlogic.gdx.utils.Array) WallpaperHost.field(before, "entities")).size);
        assertTrue(host.gl.count("glDeleteTexture") > 0);
    }
}
