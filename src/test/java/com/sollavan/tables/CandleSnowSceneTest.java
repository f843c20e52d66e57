/*
 * Robolectric tests that start the wallpaper host at a chosen surface size, drive frames by hand,
 * and read the scene's private fields through reflection. Settings are committed before `start`,
 * so the scene that `start` builds sees them. The tests check that the snowflake count follows the
 * setting and that each flake moves every frame. They check the sky tint for a locked phase and
 * for the clock, the camera's field of view in each orientation, and where flakes respawn. They
 * also check how a skinned batch joins parts and splits draws by material, and that empty
 * containers do nothing.
 */
package com.sollavan.tables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.engine.render.Material;
import com.engine.render.PerspectiveCamera;
import com.engine.render.UniformCache;
import com.galvivia.scroll.ObjectList;
import com.galvonor.digginxmas2.WallpaperHost;
import com.sollavan.mesh.MeshPart;
import com.sollavan.mesh.SkinnedMesh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CandleSnowSceneTest {

    @Test
    public void framesDrawTheSceneAndMoveTheSnowWhoseAmountFollowsTheSetting() throws Exception {
        WallpaperHost.settings().edit().putInt("snow_amount", 10).commit();
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        // The same array is read again after each frame, so the test relies on the scene updating
        // these flakes in place rather than replacing them.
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
        // Every flake's y must change in one frame, so a flake with zero fall speed would fail
        // this.
        assertEquals(flakes.length, moved);
    }

    /**
     * The expected tint comes from the scene's own table and the same interpolation, so the tests
     * hold whatever colours the table holds.
     */
    private static final float[][] SKY_COLORS = ReflectionHelpers.getStaticField(CandleSnowScene.class, "SKY_COLORS");

    /**
     * Writes the cycle flag ("0" off, "1" on) and the lock phase as strings, starts a fresh host
     * and draws one frame so the tint exists, then returns the three tint channels.
     */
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

        // The phase is seconds since midnight over 86400; at 18:00:00 that is 64800 / 86400 =
        // 0.75.
        Calendar now = Calendar.getInstance();
        float phase = (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60
                + now.get(Calendar.SECOND)) / 86400f;
        float[] cycling = tintAfterOneFrame("1", "0.25");
        float[] expected = new float[3];
        Interpolations.interpolateArray(SKY_COLORS, phase, expected);
        // The tolerance is looser than assertSky's 1e-5 because the clock can tick between this
        // reading and the scene's frame.
        for (int i = 0; i < 3; i++) assertEquals(expected[i], cycling[i], 0.01f);
    }

    @Test
    public void theFieldOfViewWidensInPortraitAndNarrowsInLandscape() throws Exception {
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        PerspectiveCamera camera = WallpaperHost.field(host.scene(), "mainCamera");
        assertEquals(26.985f, camera.fieldOfView, 1e-4f);

        // Swapping width and height turns the surface to landscape without restarting the host.
        host.graphics.onSurfaceChanged(host.gl10, 1920, 1080);
        // zoom factor (2/3) / (16/9) = 0.375, between 15 and 26.985 degrees
        assertEquals(15f + 0.375f * 11.985f, camera.fieldOfView, 1e-3f);
        assertEquals(1920f, camera.viewportWidth, 0f);
    }

    @Test
    public void aFlakeLeavingTheWindFieldIsRespawnedInTheTopBand() throws Exception {
        WallpaperHost host = new WallpaperHost().start(1080, 1920);
        Snowflake[] flakes = WallpaperHost.field(host.scene(), "snowflakes");
        // Pushes flake 0 below and flake 1 beside the area it moves in; after one frame both must
        // be back inside the asserted band and falling.
        flakes[0].y = -16.5f;
        flakes[1].x = 95f;
        host.drawFrames(1);
        for (int i = 0; i < 2; i++) {
            assertTrue(flakes[i].y >= 60f && flakes[i].y <= 67.6f);
            assertTrue(flakes[i].x >= -65f && flakes[i].x <= 80f);
            assertTrue(flakes[i].velocityY < 0f);
        }
    }

    private static short[] indices(Mesh mesh, int count) {
        ShortBuffer buffer = mesh.getIndicesBuffer();
        short[] got = new short[count];
        // Rewinding first makes the bulk get start at index 0, wherever earlier writes left the
        // position.
        buffer.position(0);
        buffer.get(got);
        return got;
    }

    @Test
    public void theBatchJoinsPartsByTheirVertexCountsAndDrawsEachMaterialWithItsOwnParts() throws Exception {
        new WallpaperHost().start(1080, 1920);
        // Each part has 4 vertices of 4 floats, drawn by 6 indices.
        Mesh quad = new Mesh(true, 4, 6, new VertexAttribute(1, 3, "a_position"), new VertexAttribute(32, 1, "a_alpha"));
        quad.setVertices(new float[16]);
        quad.setIndices(new short[] {0, 1, 2, 2, 1, 3});
        Material red = new Material(null, null);
        Material blue = new Material(null, null);
        List<String> draws = new ArrayList<>();
        // Twelve vertices and 22 indices are exactly what three 4-vertex parts need once joined;
        // the render override records the material and range instead of drawing.
        SkinnedMesh batch = new SkinnedMesh(new Mesh(false, 12, 22, new VertexAttribute(1, 3, "a_position"), new VertexAttribute(32, 1, "a_alpha"))) {
            @Override
            public void render(PerspectiveCamera camera, int offset, int count) {
                draws.add((getMaterial() == red ? "red " : "blue ") + offset + "+" + count);
            }
        };
        batch.applyTransform(new MeshPart(quad, red));
        batch.applyTransform(new MeshPart(quad, red));
        batch.applyTransform(new MeshPart(quad, blue));

        // Three parts of 4 vertices fill the mesh's 12 vertices.
        batch.buildAll();
        batch.fillAllIndices();
        // Each later part is shifted by 4 vertices and joined by repeating the previous part's
        // last index and the next part's first (3,4 and 7,8), so 6 + 8 + 8 = 22.
        assertArrayEquals(new short[] {0, 1, 2, 2, 1, 3, 3, 4, 4, 5, 6, 6, 5, 7, 7, 8, 8, 9, 10, 10, 9, 11},
                indices(batch.getMesh(), 22));
        batch.fillIndices(1, 2);
        // This call fills only the first two parts' indices, 6 + 8 = 14.
        assertArrayEquals(new short[] {0, 1, 2, 2, 1, 3, 3, 4, 4, 5, 6, 6, 5, 7}, indices(batch.getMesh(), 14));

        batch.render((PerspectiveCamera) null);
        // Both red parts run as one range of 16 indices, including the 7,8 join into the blue
        // part; the blue part then draws its own 6 from offset 16.
        assertEquals(List.of("red 0+16", "blue 16+6"), draws);
    }

    @Test
    public void anEmptyListTrimsAndAnEmptyUniformCacheAppliesNothing() {
        ObjectList list = new ObjectList();
        list.trimToSize();
        list.trimToSize();
        assertEquals(0, list.size());
        // Passing null shows that an empty cache never touches its argument.
        new UniformCache().apply(null);
        new UniformCache().applyCopies(null);
    }
}
