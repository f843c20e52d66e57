package com.galvonor.digginxmas2;

import static org.mockito.Mockito.mock;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.galvonor.digginxmas2.stubs.GlStandIn;
import com.sollavan.tables.CandleSnowScene;

import org.objenesis.ObjenesisStd;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the wallpaper as Android would: service, engine, surface; then draws frames on the GL
 * stand-in in place of the device's render thread.
 */
public class WallpaperHost {
    /**
     * Stands in for GL20 and GL30; tests count the calls made on it by name.
     */
    public final GlStandIn gl = new GlStandIn();
    /**
     * Only passed through to libGDX's callbacks, so a mock is enough.
     */
    public final GL10 gl10 = mock(GL10.class);
    public DigginXmas2WallpaperService service;
    public WallpaperEngine engine;
    public AndroidGraphics graphics;

    /**
     * This is the file the wallpaper reads, so values written here shape the next scene that is
     * built.
     */
    public static SharedPreferences settings() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(new PreferenceNameProvider(context).getPreferencesName(), Context.MODE_PRIVATE);
    }

    public WallpaperHost start(int width, int height) throws Exception {
        service = Robolectric.buildService(DigginXmas2WallpaperService.class).create().get();
        engine = (WallpaperEngine) service.onCreateEngine();
        // libGDX reads the system's engine wrapper (mIsPreview), which only the system sets.
        Object wrapper = new ObjenesisStd().newInstance(
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.setGL20(gl.gl);
        graphics.setGL30(gl.gl);
        // Plays the first surface change the render thread would deliver; this reaches the scene's
        // create and resize.
        graphics.onSurfaceChanged(gl10, width, height);
        return this;
    }

    public void drawFrames(int count) {
        for (int i = 0; i < count; i++) {
            graphics.onDrawFrame(gl10);
        }
    }

    /**
     * Runs an engine call that waits for a frame (a resume), drawing frames until it returns.
     */
    public void whileDrawing(Runnable call) throws InterruptedException {
        // The call blocks until a frame is drawn, so frames have to come from a second thread.
        Thread renderThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                graphics.onDrawFrame(gl10);
                try {
                    // The 5 ms pause keeps the loop from spinning while the call waits.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        renderThread.start();
        try {
            call.run();
        } finally {
            // The interrupt ends the loop at its check or its sleep; join makes sure no frame is
            // drawn after this returns.
            renderThread.interrupt();
            renderThread.join();
        }
    }

    /**
     * Sends a touch to the engine and draws a frame 16 ms later, which delivers it.
     */
    public void touch(int action, float x, float y) throws InterruptedException {
        long now = android.os.SystemClock.uptimeMillis();
        engine.onTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
        // About one 60 Hz frame passes before the frame that delivers the event.
        Thread.sleep(16);
        drawFrames(1);
    }

    /**
     * Draws frames 16 ms apart for about the given time.
     */
    public void run(long millis) throws InterruptedException {
        // For example, 100 ms gives 7 frames, at t = 0, 16, 32, 48, 64, 80 and 96.
        for (long t = 0; t < millis; t += 16) {
            Thread.sleep(16);
            drawFrames(1);
        }
    }

    public CandleSnowScene scene() {
        // Returns the scene in use now; a rebuild replaces it, so read it again after one.
        return ReflectionHelpers.getField(service.game, "scene");
    }

    public static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }
}
