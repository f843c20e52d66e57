/*
 * Checks under Robolectric that creating AndroidLauncher starts a live-wallpaper intent for a
 * result and finishes itself at once. On the current SDK level the intent asks to preview this
 * app's wallpaper service; at level 15 it opens the generic live-wallpaper chooser instead.
 */
package com.galvonor.digginxmas2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * Only create runs, so the intent and the finish must both happen in onCreate; isFinishing is
     * asserted before any test's own check.
     */
    private ShadowActivity launch() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        ShadowActivity shadow = Shadows.shadowOf(launcher);
        assertTrue(launcher.isFinishing());
        return shadow;
    }

    @Test
    public void asksForThePreviewOfThisWallpaperAndFinishes() {
        Intent intent = launch().getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The extra must name this package and the service class in full, or the system would
        // preview some other component.
        ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName("com.galvonor.digginxmas2",
                "com.galvonor.digginxmas2.DigginXmas2WallpaperService"), component);
    }

    @Test
    public void olderSystemsGetTheGenericChooser() {
        // SDK_INT is a static final field, so it is rewritten by reflection; the finally block
        // sets it to 35 so later tests do not run at level 15.
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 15);
        try {
            Intent intent = launch().getNextStartedActivityForResult().intent;
            assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, intent.getAction());
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
