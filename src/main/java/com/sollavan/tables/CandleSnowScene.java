/*
 * Renders an animated candle and snow scene each frame: textured layers drawn back to front with
 * depth testing off, candle and lantern flames whose upper vertices are bent by noise, twinkling
 * glitter sprites, and wind-driven snowflakes, finished by a vignette. create reads the
 * preferences, builds every mesh and material, and registers them in entities so dispose can
 * release them; render reads the fields it fills, so it must run first. The scene tint follows the
 * local clock, or a locked phase, through SKY_COLORS. The camera pose comes from two keyframe
 * splines sampled at the scroll position and blended by the light controller's spring motion,
 * whose target a double tap sets to zero. resize rebuilds the wind field and rescatters the snow
 * whenever the surface size changes.
 */
package com.sollavan.tables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.TimeUtils;
import com.galvivia.scroll.AnimationRunner;
import com.galvivia.scroll.PerlinNoise;
import com.galvivia.scroll.SpringMotion;
import com.engine.scene.MaterialCache;
import com.engine.scene.ShaderVariant;
import com.sollavan.mesh.FloatMesh;
import com.sollavan.mesh.MeshPart;
import com.sollavan.mesh.MeshTransformer;
import com.sollavan.mesh.ShaderLoader;
import com.sollavan.mesh.SkinnedMesh;
import com.galvivia.graphics.mesh.MeshOptions;
import com.galvivia.graphics.mesh.QuadMeshes;
import com.engine.render.Material;
import com.engine.render.PerspectiveCamera;
import com.engine.render.Renderable;

import java.util.Calendar;
import java.util.Random;

/**
 * Relies on members inherited from GameScreen: timeline, entities, random, controlX, rig,
 * controller, host, screenWidth, screenHeight and startTime.
 */
public class CandleSnowScene extends GameScreen {
    /**
     * Scene camera used by every render call; resize sets its perspective, and render rebuilds its
     * pose each frame.
     */
    private PerspectiveCamera mainCamera;
    private PerspectiveCamera overlayCamera;
    /**
     * Five keyframes for the day path, each holding three xyz triples that render reads back after
     * SplineCurve interpolation as position, look-at point and up vector; all up vectors here are
     * identical.
     */
    private static final float[][][] DAY_KEYFRAMES = {
            {
                    {55.2f, 36.22f, -225.82f},
                    {98.0f, -10.8f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            },
            {
                    {49.2f, 36.32f, -225.97f},
                    {35.5f, -10.8f, 0.0f},
                    {0.001f, 0.98f, 0.17f}
            },
            {
                    {3.2f, 36.42f, -226.12f},
                    {15.0f, -10.8f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            },
            {
                    {-15.8f, 36.52f, -226.27f},
                    {-26.5f, -10.8f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            },
            {
                    {-56.8f, 36.52f, -226.27f},
                    {-38.5f, -10.8f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            }
    };

    /**
     * Night counterpart of DAY_KEYFRAMES with the same five-keyframe layout; render blends toward
     * these samples as the light motion position rises.
     */
    private static final float[][][] NIGHT_KEYFRAMES = {
            {
                    {42.7f, -1.6800003f, -150.51999f},
                    {128.5f, -16.8f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            },
            {
                    {40.2f, 9.92f, -186.77f},
                    {20.5f, -4.8f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            },
            {
                    {9.5f, 6.72f, -168.52f},
                    {24.0f, -22.8f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            },
            {
                    {-31.7f, 13.42f, -172.37f},
                    {-15.0f, -28.3f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            },
            {
                    {-7.9000015f, -0.27999973f, -193.42f},
                    {-54.0f, 0.2f, 0.001f},
                    {0.001f, 0.98f, 0.17f}
            }
    };

    private Renderable background;
    private Renderable ground;
    private Renderable groundSeam;
    private Renderable lanternBack;
    private Renderable lanternFront;
    private Renderable candleHolderBack;
    private Renderable candleHolderFront;
    private Renderable candleHolderFlame;
    private Renderable bigCandle;
    private Renderable candle1;
    private Renderable candle2;
    private Renderable candle3;

    /**
     * Flame meshes are wrapped in FloatMesh so render can read the original vertices through
     * getSource, write deformed ones into getCopy, and push them with applyCopy each frame.
     */
    private FloatMesh candle1Flame;
    private FloatMesh candle2Flame;
    private FloatMesh candle3Flame;
    private FloatMesh lanternFlame;
    /**
     * Bounding boxes of the undeformed flame meshes, taken once in create; render reads only
     * min.y, as the base from which each flame's bend ceiling is measured.
     */
    private BoundingBox flame1Shape;
    private BoundingBox flame2Shape;
    private BoundingBox flame3Shape;
    private BoundingBox lanternFlameShape;

    private Renderable vignette;

    /**
     * Glitter anchor points; create builds one glitter sprite per entry, so this length fixes
     * glitterSprites.length.
     */
    private float[][] sparklePositions;

    /**
     * Collects glitter and spark sprites into glitterMesh each frame: sprites are added with
     * applyTransform, then buildAll and fillAllIndices run before render.
     */
    private SkinnedMesh glitterBatch;
    private MeshPart[] glitterSprites;
    private MeshPart[] sparkSprites;

    /**
     * Same batching scheme for the snowflakes plus the larger snowSprites highlights.
     */
    private SkinnedMesh snowBatch;
    private Snowflake[] snowflakes;
    private MeshPart[] snowSprites;

    /**
     * Reference point for glitter sizing; each sprite's scale grows with its distance from this
     * point.
     */
    private float[] originPoint;
    private SplineCurve dayKeys;
    private SplineCurve nightKeys;
    private SplineCurve currentKeys;

    /**
     * 25 RGB rows sampled by dayPhase in render; the first and last rows are equal, so the tint
     * wraps from the end of a day back to its start without a jump.
     */
    private static final float[][] SKY_COLORS = {
            {0.4f, 0.5f, 0.7f},
            {0.4f, 0.5f, 0.7f},
            {0.4f, 0.5f, 0.7f},
            {0.45f, 0.55f, 0.75f},
            {0.5f, 0.6f, 0.8f},
            {0.55f, 0.65f, 0.85f},
            {0.85f, 0.55f, 0.6f},
            {0.8f, 0.6f, 0.75f},
            {0.8f, 0.65f, 0.78f},
            {0.8f, 0.7f, 0.8f},
            {0.8f, 0.75f, 0.83f},
            {0.85f, 0.85f, 0.87f},
            {0.9f, 0.96f, 0.99f},
            {0.9f, 0.9f, 0.93f},
            {0.85f, 0.8f, 0.75f},
            {0.85f, 0.8f, 0.7f},
            {0.85f, 0.8f, 0.65f},
            {0.85f, 0.75f, 0.55f},
            {0.85f, 0.7f, 0.67f},
            {0.85f, 0.65f, 0.7f},
            {0.8f, 0.65f, 0.75f},
            {0.55f, 0.65f, 0.85f},
            {0.5f, 0.6f, 0.8f},
            {0.45f, 0.55f, 0.75f},
            {0.4f, 0.5f, 0.7f}
    };

    /**
     * 64 by 64 wind grids filled by initWind; render indexes them as [column][row] with cells
     * derived from each flake's x and y.
     */
    private float[][] windX;
    private float[][] windY;
    private MeshTransformer modelBuilder;
    /**
     * Spring-driven controller scheduled on the timeline; its motion position, scaled by 0.75,
     * blends the camera from the day path toward the night path.
     */
    private AnimationRunner lightController;
    /**
     * Time of the last scroll interaction, in milliseconds; disableIdleTimer pushes it far into
     * the future.
     */
    long lastTouchMillis;
    boolean touchActive;
    boolean tapPending;
    /**
     * Two-thirds divided by the surface aspect, capped at 1, so any surface with aspect 2:3 or
     * narrower gives 1 and wider ones give less; it drives field of view, pan width and camera
     * height.
     */
    float zoomFactor;
    private double noiseOffset;
    /**
     * Flame animation clock: grows by about 16.667 per 60 Hz frame times agitation, roughly a
     * millisecond count sped up by as much as 30 percent.
     */
    private float timeAccum;
    /**
     * Overall light level from the brightness preference; it scales every tint and each
     * snowflake's alpha.
     */
    private float brightness;
    private int snowAmount;
    /**
     * 0 locks the phase to dayCycleLock; any other value is the number of full sky cycles per real
     * day.
     */
    private int dayCycle;
    private float dayCycleLock;
    /**
     * Target frames per second for frameRateLimiter; 0 means unlimited, and then no limiter is
     * created.
     */
    private int frameRate;
    private boolean doubleTapEnabled;
    boolean autoZoom;
    private boolean scrollingWallpaper;
    private int fogDensity = 2;
    /**
     * Sky tint for the current phase, already scaled by brightness; recomputed only when the phase
     * changes bucket.
     */
    private float tintR;
    private float tintG;
    private float tintB;
    /**
     * Flame tint derived from the sky tint and brightness with weight 0.65; used for all four
     * flames and, blended halfway with the sky tint, for the candle holder front.
     */
    private float flameTintR;
    private float flameTintG;
    private float flameTintB;
    private int frameCounter;
    /**
     * When non-zero and dayCycle is not 0, this replaces the clock: phase is 0.0002 times
     * manualTime mod 1, so 2500 gives phase 0.5.
     */
    private float manualTime;
    private FrameLimiter frameRateLimiter;
    private Vector3 tmpVector1 = new Vector3();
    private Vector3 tmpVector2 = new Vector3();
    private Vector3 tmpVector3 = new Vector3();
    private Vector3 tmpVector4 = new Vector3();
    /**
     * Reused each frame to find midnight today and midnight tomorrow without allocating a new
     * Calendar.
     */
    private Calendar calendar;
    private float[] skyColor;
    /**
     * Phase at the last tint update; the starting value -1 falls in bucket -256, which no phase in
     * [0, 1) reaches, so the first frame always sets the colors.
     */
    private float lastDayPhase;

    /**
     * Passes null as the second GameScreen argument and turns off the static
     * ShaderLoader.strictMode flag before create compiles any shader.
     */
    public CandleSnowScene(Game game) {
        super(game, null);
        ShaderLoader.strictMode = false;
    }

    /**
     * Linear interpolation: t = 0 gives start, t = 1 gives end, and t outside [0, 1] extrapolates;
     * lerp(15, 26.985, 0.5) is 20.9925.
     */
    public static float lerp(float start, float end, float t) {
        return (end - start) * t + start;
    }

    private void markTouch() {
        lastTouchMillis = System.currentTimeMillis();
    }

    /**
     * Sets a timestamp far beyond any real clock value, so the current time minus lastTouchMillis
     * comes out negative.
     */
    private void disableIdleTimer() {
        lastTouchMillis = 9223372036853775807L;
    }

    /**
     * Slowly varying value in [0, 1]: the sine argument advances 0.1 per second of nanoTime, so
     * the absolute value repeats about every 31.4 seconds; render and resize square it to get gust
     * and agitation strength.
     */
    private float randomFactor() {
        return (float) Math.abs(Math.sin(TimeUtils.nanoTime() * 1.0E-10));
    }

    /**
     * Builds a static mesh, registered in entities through createMesh, and pairs it with a
     * textured material from the cache; mipMaps is passed on to the texture load.
     */
    public Renderable createLayer(MaterialCache materialCache, short[] indices, float[] vertices, VertexAttributes attributes, String path, boolean mipMaps) {
        Mesh mesh = createMesh(indices, vertices, attributes);
        Material material = materialCache.loadTexture(Gdx.files.internal(path), mipMaps);
        return new Renderable(mesh, material);
    }

    /**
     * attributes.vertexSize is in bytes, and times 8 over 32 turns it into floats per vertex: 24
     * bytes gives 6 floats, so a 60-float array yields 10 vertices. The mesh is sized exactly to
     * the given data and added to entities so dispose can free it.
     */
    public Mesh createMesh(boolean isStatic, short[] indices, float[] vertices, VertexAttributes attributes) {
        int vertexSize = (attributes.vertexSize * 8) / 32;
        int vertexCount = vertices.length / vertexSize;
        int indexCount = indices.length;
        Mesh mesh = new Mesh(isStatic, vertexCount, indexCount, attributes);
        mesh.setIndices(indices);
        mesh.setVertices(vertices);
        this.entities.add(mesh);
        return mesh;
    }

    /**
     * Static-buffer shortcut used for every scene layer.
     */
    public Mesh createMesh(short[] indices, float[] vertices, VertexAttributes attributes) {
        return createMesh(true, indices, vertices, attributes);
    }

    @Override
    public void create() {
        super.create();
        this.calendar = Calendar.getInstance();
        this.skyColor = new float[3];
        this.lastDayPhase = -1.0f;
        Preferences prefs = Gdx.app.getPreferences(this.host.getPreferencesName());
        // The 0 to 20 slider becomes t = slider / 20 (the default 15 gives 0.75), mapped between
        // 0.4 and 1.0.
        this.brightness = Interpolations.lerp(0.4f, 1.0f, prefs.getInteger("brightness", 15) / 20.0f);
        this.snowAmount = prefs.getInteger("snow_amount", 5);
        // day_cycle, day_cycle_lock and frame_rate are stored as strings and parsed here; a
        // non-numeric value throws NumberFormatException and aborts create.
        this.dayCycle = Integer.parseInt(prefs.getString("day_cycle", "1"));
        this.dayCycleLock = Float.parseFloat(prefs.getString("day_cycle_lock", "0.5"));
        this.frameRate = Integer.parseInt(prefs.getString("frame_rate", "0"));
        this.doubleTapEnabled = prefs.getBoolean("double_tap", true);
        this.autoZoom = prefs.getBoolean("auto_zoom", true);
        this.scrollingWallpaper = prefs.getBoolean("scrolling_wallpaper", true);
        // The limiter exists only for non-zero rates, and render guards both of its calls with the
        // same frameRate check.
        if (this.frameRate != 0) {
            this.frameRateLimiter = new FrameLimiter(this.frameRate);
        }
        this.dayKeys = new SplineCurve(DAY_KEYFRAMES);
        this.nightKeys = new SplineCurve(NIGHT_KEYFRAMES);
        this.currentKeys = this.dayKeys;
        this.lightController = new SwayController(this, new SpringMotion());
        this.lightController.setSettleOnRest(false);
        this.lightController.getMotion().setVelocity(1.0f);
        // Scheduling on the timeline lets timeline.update in render advance this controller's
        // motion each frame.
        this.timeline.schedule(this.lightController);
        this.mainCamera = new PerspectiveCamera();
        this.overlayCamera = new PerspectiveCamera();
        this.overlayCamera.position.set(0.0f, 0.0f, -1.0f);
        MaterialCache materialCache = new MaterialCache();
        this.modelBuilder = new MeshTransformer();
        this.originPoint = PositionConstants.offset;
        // Each layer pairs one mesh table with its bitmap; the draw order is fixed later in
        // render, not by the order of these calls.
        this.background = createLayer(materialCache, SmallMeshData.indices, SmallMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/bg2.png", true);
        this.ground = createLayer(materialCache, SplineCoefficients.indices, SplineCoefficients.coefficients, ShaderAttributes.attributeSet, "xmas2/bitmaps/ground3.jpg", true);
        this.groundSeam = createLayer(materialCache, SkinTableA.indices, SkinTableA.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/ground-seam3.png", true);
        this.lanternBack = createLayer(materialCache, SkinTableB.indices, SkinTableB.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/lantern-back.png", true);
        this.lanternFront = createLayer(materialCache, QuadMesh.indices, QuadMesh.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/lantern-front.png", true);
        // Flame textures are loaded without mipmaps and wrapped by createFlameLayer, so their
        // vertices can be rewritten every frame.
        this.lanternFlame = createFlameLayer(materialCache, GridMesh.indices, GridMesh.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/lanterncandle-flame2.png", false);
        this.candleHolderBack = createLayer(materialCache, HeadMeshData.indices, HeadMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/candleholder-back2.png", true);
        this.candleHolderFront = createLayer(materialCache, FaceMeshData.indices, FaceMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/candleholder-front2.png", true);
        this.candleHolderFlame = createLayer(materialCache, PlaneMeshData.indices, PlaneMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/candleholder-flame.png", true);
        this.candle1 = createLayer(materialCache, ModelMeshData.indices, ModelMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/candle1_2.png", true);
        this.candle2 = createLayer(materialCache, PatchTable.indices, PatchTable.values, ShaderAttributes.attributeSet, "xmas2/bitmaps/candle2_2.png", true);
        this.candle3 = createLayer(materialCache, BodyMeshData.indices, BodyMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/candle3_2.png", true);
        this.candle1Flame = createFlameLayer(materialCache, ModelOutlineMeshData.indices, ModelOutlineMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/candle1-flame.png", false);
        this.candle2Flame = createFlameLayer(materialCache, FlameMeshData.indices, FlameMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/candle2-flame.png", false);
        this.candle3Flame = createFlameLayer(materialCache, QuadMeshData.indices, QuadMeshData.vertices, ShaderAttributes.attributeSet, "xmas2/bitmaps/candle3-flame.png", false);
        // The big candle uses its own fragment shader with two textures; render sets its color
        // from the tint and animates the second texture's alpha.
        Mesh bigCandleMesh = createMesh(LargeMeshData.indices, LargeMeshData.vertices, ShaderAttributes.attributeSet);
        ShaderProgram bigCandleShader = ShaderLoader.compileFromFiles("default_v.glsl", "bigcandle_f.glsl", new String[]{"S_TEXTURE", "S_TEXTURE0", "U_COLOR"});
        materialCache.applyUniforms(bigCandleShader);
        Material bigCandleMaterial = materialCache.newMaterial(materialCache.getTexture(Gdx.files.internal("xmas2/bitmaps/bigcandle-dark2.png"), true), bigCandleShader);
        bigCandleMaterial.addTexture(materialCache.getTexture(Gdx.files.internal("xmas2/bitmaps/bigcandle-light2.png"), true));
        bigCandleMaterial.getUniform("u_texturecolor").setVec4(1.0f, 0.0f, 1.0f, 1.0f);
        bigCandleMaterial.getUniform("u_texture0color").setVec4(1.0f, 0.0f, 1.0f, 1.0f);
        // Hands the big candle mesh to modelBuilder; each later setData call replaces it, so every
        // scale or fitToSize acts on whichever mesh was set last.
        this.modelBuilder.setData(bigCandleMesh);
        this.bigCandle = new Renderable(bigCandleMesh, bigCandleMaterial);
        Mesh vignetteMesh = createMesh(CubeMesh.indices, CubeMesh.vertices, ShaderAttributes.attributeSet);
        ShaderProgram vignetteShader = ShaderLoader.compileFromFiles("screenspace_v.glsl", "default_f.glsl", new String[]{"S_TEXTURE", "U_COLOR"});
        materialCache.applyUniforms(vignetteShader);
        Material vignetteMaterial = materialCache.newMaterial(materialCache.getTexture(Gdx.files.internal("xmas2/bitmaps/vignette.png"), true), vignetteShader);
        vignetteMaterial.setAlpha(0.85f);
        // Drawn last in render, over every other layer.
        this.vignette = new Renderable(vignetteMesh, vignetteMaterial);
        this.sparklePositions = PointTable.coordinates;
        // Vertex array objects are used only when a GL 3.0 context exists; otherwise plain vertex
        // arrays are used.
        Mesh.VertexDataType usage = Mesh.VertexDataType.VertexArray;
        if (Gdx.gl30 != null) {
            usage = Mesh.VertexDataType.VertexBufferObjectWithVAO;
        }
        // Layout is position (3 floats), texture coordinates (2) and a generic alpha (1), six
        // floats per vertex; the snow mesh repeats this order, so one alpha offset serves both.
        Mesh glitterMesh = new Mesh(usage, false, 4000, 1250, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord"), new VertexAttribute(Usage.Generic, 1, "a_alpha"));
        this.glitterBatch = new SkinnedMesh(glitterMesh);
        TextureAtlas glitterPack = new TextureAtlas("xmas2/glitter3.pack");
        Array<TextureAtlas.AtlasRegion> glitterRegions = glitterPack.getRegions();
        Mesh glitterQuad = QuadMeshes.buildMesh(new MeshOptions().enableTexCoords().enableAlpha());
        // All glitter and spark sprites share this material and the atlas's first texture page.
        Material glitterMaterial = materialCache.newMaterial(glitterPack.getTextures().first(), materialCache.getShader(ShaderVariant.TexVertAlpha));
        glitterMaterial.setAlpha(0.0f);
        this.glitterBatch.setMaterial(glitterMaterial);
        // Fixed seed, so the region chosen for each sprite and noiseOffset are identical on every
        // launch.
        Random random = new Random(10001L);
        this.noiseOffset = random.nextFloat() * 100.0f;
        this.modelBuilder.setData(glitterQuad);
        // Mirrors the quad along x; fitToSize in the loop then sizes it for each sprite.
        this.modelBuilder.scale(-1.0f, 1.0f, 1.0f);
        QuadMeshes.setAlpha(glitterQuad, 1.0f);
        this.glitterSprites = new MeshPart[this.sparklePositions.length];
        for (int i = 0; i < this.glitterSprites.length; i++) {
            // the last atlas region is left out here; it is used for the sparks below
            TextureRegion region = glitterRegions.get((int) (random.nextFloat() * (glitterRegions.size - 1)));
            float[] position = this.sparklePositions[i];
            float dx = position[0] - this.originPoint[0];
            float dy = position[1] - this.originPoint[1];
            float dz = position[2] - this.originPoint[2];
            // pow(dist squared, 0.4) is dist to the power 0.8, times 0.01: a point 100 units from
            // originPoint gets a scale of about 0.40, so a 30-pixel-wide region yields 30 × 0.40 /
            // 15 ≈ 0.8 units.
            float scale = ((float) Math.pow(((dx * dx) + (dy * dy)) + (dz * dz), 0.4f)) * 0.01f;
            this.modelBuilder.fitToSize((region.getRegionWidth() * scale) / 15.0f, (scale * region.getRegionHeight()) / 15.0f, 0.0f);
            // Texture coordinates are set from the chosen region after sizing; the sprite is then
            // moved to its anchor point.
            QuadMeshes.setBounds(glitterQuad, region);
            MeshPart sprite = new MeshPart(glitterQuad, glitterMaterial);
            sprite.getTransform().setTranslation(position[0], position[1], position[2]);
            this.glitterSprites[i] = sprite;
        }
        // Twenty spark sprites, all using the last atlas region at 0.095 units per pixel; render
        // hands them to the brightest glitters, so at most 20 sparks show in a frame.
        this.sparkSprites = new MeshPart[20];
        TextureRegion lastRegion = glitterRegions.get(glitterRegions.size - 1);
        QuadMeshes.setBounds(glitterQuad, lastRegion);
        for (int i2 = 0; i2 < this.sparkSprites.length; i2++) {
            this.modelBuilder.fitToSize(lastRegion.getRegionWidth() * 0.095f, lastRegion.getRegionHeight() * 0.095f, 0.0f);
            MeshPart spark = new MeshPart(glitterQuad, glitterMaterial);
            this.sparkSprites[i2] = spark;
        }
        // Snow count grows as (amount / 20)^1.8 × 1000: the default 5 gives 0.25^1.8 ≈ 0.0825, so
        // 82 flakes, and 20 gives 1000.
        int particleCount = (int) Math.round(Math.pow(this.snowAmount / 20.0f, 1.8f) * 1000.0d);
        // Capacity covers every flake plus the 20 snowSprites highlights.
        Mesh snowMesh = new Mesh(usage, false, (particleCount + 20) * 24, (particleCount + 20) * 6, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord"), new VertexAttribute(Usage.Generic, 1, "a_alpha"));
        this.snowBatch = new SkinnedMesh(snowMesh);
        Mesh snowQuad = QuadMeshes.buildMesh(new MeshOptions().enableTexCoords().enableAlpha());
        QuadMeshes.setAlpha(snowQuad, 1.0f);
        Material snowMaterial = materialCache.newMaterial(Gdx.files.internal("xmas2/bitmaps/snowflake2.png"), true, materialCache.getShader(ShaderVariant.TexVertAlpha));
        snowMaterial.setAlpha(0.2f);
        this.snowBatch.setMaterial(snowMaterial);
        this.modelBuilder.setData(snowQuad);
        this.modelBuilder.scale(-1.0f, 1.0f, 1.0f);
        // Bounds are taken from the flame meshes before any deformation, so the ceilings render
        // computes stay fixed.
        this.flame1Shape = MeshTransformer.boundsOf(this.candle1Flame.getMesh());
        this.flame2Shape = MeshTransformer.boundsOf(this.candle2Flame.getMesh());
        this.flame3Shape = MeshTransformer.boundsOf(this.candle3Flame.getMesh());
        this.lanternFlameShape = MeshTransformer.boundsOf(this.lanternFlame.getMesh());
        this.snowflakes = new Snowflake[particleCount];
        for (int i3 = 0; i3 < this.snowflakes.length; i3++) {
            Snowflake flake = new Snowflake(i3, snowQuad, snowMaterial);
            this.snowflakes[i3] = flake;
        }
        // The 3× enlargement is applied to snowQuad after the flakes are built and before the
        // highlight sprites are made from it.
        this.modelBuilder.scale(3.0f, 3.0f, 1.0f);
        this.snowSprites = new MeshPart[20];
        for (int i4 = 0; i4 < this.snowSprites.length; i4++) {
            MeshPart snowSplat = new MeshPart(snowQuad, snowMaterial);
            this.snowSprites[i4] = snowSplat;
        }
        // Registers the remaining resources for dispose; the meshes made by createMesh are already
        // in entities.
        this.entities.addAll(materialCache, glitterPack, bigCandleShader, vignetteShader, glitterMesh, snowMesh, glitterQuad, snowQuad);
        // snowflakes must exist before this call, because a changed size rescatters them and
        // builds the wind field that render reads.
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // resetState records a touch, and disableIdleTimer then overwrites that timestamp, so this
        // order leaves the idle timer off at start.
        resetState();
        disableIdleTimer();
    }

    @Override
    public void onAnimate(float start, float stop) {
        super.onAnimate(start, stop);
        // A tap recorded by onDoubleTap is consumed on the next animation callback: the light
        // motion heads back to 0, returning the camera toward the day path, and the idle timer is
        // switched off.
        if (this.doubleTapEnabled && this.tapPending) {
            this.lightController.getMotion().setTarget(0.0f);
            this.tapPending = false;
            disableIdleTimer();
        }
    }

    @Override
    public void onSnapStart(float position, float target, float velocity) {
        super.onSnapStart(position, target, velocity);
        // Scroll snaps, like onUpdate, count as user activity for the idle timestamp.
        markTouch();
    }

    @Override
    public void resize(int width, int height) {
        // Only a real size change reconfigures cameras, wind and snow; an unchanged size is still
        // forwarded to super.resize.
        if (width != this.screenWidth || height != this.screenHeight) {
            super.resize(width, height);
            this.mainCamera.setViewport(width, height);
            // At 1920×1080 the aspect is 1.78, so zoomFactor = 0.6667 / 1.78 = 0.375 and the field
            // of view is 15 + 11.985 × 0.375 ≈ 19.5; at 1080×1920 the ratio is 1.185, capped to 1,
            // giving 26.985.
            this.zoomFactor = Math.min(1.0f, 0.6666667f / (((float) width) / ((float) height)));
            float fov = lerp(15.0f, 26.985f, this.zoomFactor);
            this.mainCamera.setPerspective(fov, 0.1f, 3000.0f);
            this.overlayCamera.setViewport(width, height);
            this.overlayCamera.setPerspective(fov, 0.1f, 3000.0f);
            // A new random wind field on every size change, seeded from this.random.
            initWind();
            float randomFactor = randomFactor();
            // Gust strength between 0.3 and 1.0, fixed for this scatter.
            float wind = 0.3f + ((randomFactor * randomFactor) * 0.7f);
            for (int i = 0; i < this.snowflakes.length; i++) {
                Snowflake flake = this.snowflakes[i];
                // resetParticle sets the scale and base values, and the lines after it overwrite
                // position and velocity, so flakes fill the whole height from y 60 down to -16
                // instead of starting in the top band.
                resetParticle(flake);
                float t2 = this.random.nextFloat();
                flake.x = lerp(-65.0f, 80.0f, this.random.nextFloat());
                flake.y = lerp(60.0f, -16.0f, this.random.nextFloat());
                // Cubing t2 puts most flakes near z -90: t2 = 0.5 gives 0.125, so z = -106.25.
                flake.z = lerp(-90.0f, -220.0f, t2 * (t2 * t2));
                // Before the wind factor, velocityX spans -0.075 to 0.125; velocityY spans -0.125
                // to 0.075 and velocityZ -0.131 to 0.019.
                flake.velocityX = ((((this.random.nextFloat() * 2.0f) * 0.2f) + -0.15f) * 0.5f) * wind;
                flake.velocityY = ((this.random.nextFloat() * 2.0f) * -0.2f) + 0.15f;
                flake.velocityY *= 0.5f;
                flake.velocityZ = (0.0375f + ((-0.15f) * (this.random.nextFloat() * 2.0f))) * 0.5f;
                // Alpha grows with depth and scale: scale 0.8 at z -150 gives 0.8 × 0.25 × 150 /
                // 50 = 0.6, then 0.6 × brightness + 0.15.
                flake.alpha = ((flake.scale * 0.25f) * flake.z) / -50.0f;
                flake.alpha = (flake.alpha * this.brightness) + 0.15f;
            }
            return;
        }
        super.resize(width, height);
    }

    /**
     * Respawns a flake in the top band (y 60 to 67.6) across x -65 to 80, with scale 0.7 to 0.9
     * and depth biased toward z -90 by r4 × r3². Velocities: x -0.08 to 0.02, y -0.18 to -0.03 so
     * it always falls, z -0.015 to 0.005. With all four randoms 0.5, scale is 0.75, y 63.8, z
     * -106.25, and alpha 0.75 × 0.25 × 106.25 / 50 ≈ 0.40 before brightness.
     */
    public void resetParticle(Snowflake flake) {
        float r1 = this.random.nextFloat();
        float r2 = this.random.nextFloat();
        float r3 = this.random.nextFloat();
        float r4 = this.random.nextFloat();
        flake.scale = 0.7f + ((r3 * r4) * 0.2f);
        flake.x = lerp(-65.0f, 80.0f, r2);
        flake.y = lerp(67.6f, 60.0f, r1);
        flake.z = lerp(-90.0f, -220.0f, r4 * r3 * r3);
        flake.velocityX = (0.1f * r2) + -0.08f;
        flake.velocityY = -0.03f - (0.15f * r1);
        flake.velocityZ = 0.005f - (0.02f * r3);
        flake.alpha = ((flake.scale * 0.25f) * flake.z) / -50.0f;
        flake.alpha = 0.15f + flake.alpha * this.brightness;
    }

    /**
     * Same as createLayer but returns a FloatMesh, whose source and copy vertex arrays render uses
     * to bend the flame.
     */
    public FloatMesh createFlameLayer(MaterialCache materialCache, short[] indices, float[] vertices, VertexAttributes attributes, String path, boolean mipMaps) {
        Mesh mesh = createMesh(indices, vertices, attributes);
        Material material = materialCache.loadTexture(Gdx.files.internal(path), mipMaps);
        return new FloatMesh(mesh, material);
    }

    @Override
    public void render() {
        // Frame pacing brackets the whole frame: tick here, and sleepUntilFrame at the end.
        if (this.frameRate != 0) {
            this.frameRateLimiter.tick();
        }
        this.frameCounter++;
        // Empty in this class; it runs at the start of every frame.
        onPause();
        this.timeline.update();
        // Elapsed time on the timeline clock since startTime; drives flicker, glitter and snow
        // twinkle noise.
        long totalElapsed = this.timeline.currentTime() - this.startTime;
        // 1.0 at 60 fps and 2.0 at 30 fps; motion steps scale by it, and wind forces by its
        // square.
        float stepSize = Gdx.graphics.getDeltaTime() * 60.0f;
        float stepSizeSquared = stepSize * stepSize;
        float randomFactor = randomFactor();
        // Depth test and depth writes are off, so draw order alone decides what covers what;
        // blending uses ONE, ONE_MINUS_SRC_ALPHA, the premultiplied-alpha form.
        Gdx.gl.glEnable(GL20.GL_CULL_FACE);
        Gdx.gl.glDepthFunc(GL20.GL_LEQUAL);
        Gdx.gl.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl.glDepthMask(false);
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // Midnight today and midnight tomorrow come from the calendar, so the day length is taken
        // from the calendar itself and the phase stays within 0 to 1 on days that are not 24 hours
        // long.
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        long currentTimeMillis = this.calendar.getTimeInMillis();
        this.calendar.set(Calendar.HOUR_OF_DAY, 0);
        this.calendar.set(Calendar.MINUTE, 0);
        this.calendar.set(Calendar.SECOND, 0);
        this.calendar.set(Calendar.MILLISECOND, 0);
        long startOfDay = this.calendar.getTimeInMillis();
        this.calendar.add(Calendar.DATE, 1);
        long startOfNextDay = this.calendar.getTimeInMillis();
        float dayPhase;
        if (this.dayCycle == 0) {
            dayPhase = this.dayCycleLock;
        } else if (this.manualTime != 0.0f) {
            dayPhase = (0.0002f * this.manualTime) % 1.0f;
        } else {
            // With dayCycle 1, 18:00 gives 0.75; with dayCycle 2 the sky runs through two cycles a
            // day, so 18:00 gives 1.5 mod 1 = 0.5.
            dayPhase = (float) ((((double) currentTimeMillis) - startOfDay) / (startOfNextDay - startOfDay) * this.dayCycle) % 1.0f;
        }
        // Tints change only when the phase crosses one of 256 buckets, about every 5.6 minutes
        // with dayCycle 1.
        if (((int) (256.0f * dayPhase)) != ((int) (this.lastDayPhase * 256.0f))) {
            Interpolations.interpolateArray(SKY_COLORS, dayPhase, this.skyColor);
            this.tintR = this.skyColor[0] * this.brightness;
            this.tintG = this.skyColor[1] * this.brightness;
            this.tintB = this.skyColor[2] * this.brightness;
            this.flameTintR = Interpolations.lerp(this.tintR, this.brightness, 0.65f);
            this.flameTintG = Interpolations.lerp(this.tintG, this.brightness, 0.65f);
            this.flameTintB = Interpolations.lerp(this.tintB, this.brightness, 0.65f);
            // Glitter and snow take the tint with red and green reduced (×0.72 and ×0.81) and blue
            // kept at full strength.
            this.glitterBatch.getMaterial().setColor(this.tintR * 0.72f, this.tintG * 0.81f, this.tintB * 1.0f);
            this.snowBatch.getMaterial().setColor(this.tintR * 0.72f, this.tintG * 0.81f, this.tintB * 1.0f);
            this.background.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            this.ground.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            this.groundSeam.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            this.lanternBack.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            this.lanternFront.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            // The holder front sits halfway between the scenery tint and the flame tint.
            this.candleHolderFront.getMaterial().setColor(Interpolations.lerp(this.tintR, this.flameTintR, 0.5f), Interpolations.lerp(this.tintG, this.flameTintG, 0.5f), Interpolations.lerp(this.tintB, this.flameTintB, 0.5f));
            this.bigCandle.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            this.candle3.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            this.candle2.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            this.candle1.getMaterial().setColor(this.tintR, this.tintG, this.tintB);
            // The vignette is tinted far darker than the scene and keeps a blue bias (0.07, 0.1,
            // 0.16).
            this.vignette.getMaterial().setColor(this.tintR * 0.07f, this.tintG * 0.1f, this.tintB * 0.16f);
            this.candle1Flame.getMaterial().setColor(this.flameTintR, this.flameTintG, this.flameTintB);
            this.candle2Flame.getMaterial().setColor(this.flameTintR, this.flameTintG, this.flameTintB);
            this.candle3Flame.getMaterial().setColor(this.flameTintR, this.flameTintG, this.flameTintB);
            this.lanternFlame.getMaterial().setColor(this.flameTintR, this.flameTintG, this.flameTintB);
        }
        float scrollPosition;
        if (this.scrollingWallpaper) {
            // controlX of -2 maps to 1.0, 0 to 0.5 and 2 to 0.0; with scrolling off, both splines
            // are sampled at 0.5.
            scrollPosition = 1.0f - ((this.controlX + 2.0f) / 4.0f);
        } else {
            scrollPosition = 0.5f;
        }
        // 0 gives the pure day camera; the spring position scaled by 0.75 blends toward the night
        // camera, so a position of 1 goes only 75 percent of the way.
        float animationProgress = 0.75f * this.lightController.getMotion().getPosition();
        CameraFrame daySample = this.dayKeys.interpolate(scrollPosition);
        CameraFrame nightSample = this.nightKeys.interpolate(scrollPosition);
        // On wide surfaces the day x values shrink toward 0 (zoom 0.3 at zoomFactor 0) and the
        // camera drops: zoomFactor 0.375 gives a square root of 0.61 and an offset of 18 - 20 ×
        // 0.61 ≈ 5.8, while zoomFactor 1 raises the camera by 2.
        float zoom = lerp(0.3f, 1.0f, this.zoomFactor);
        float verticalOffset = lerp(18.0f, -2.0f, (float) Math.sqrt(this.zoomFactor));
        // Only the vertical position uses an eased blend; x and z blend linearly, and only the day
        // x values are scaled by zoom.
        this.mainCamera.position.set(Interpolations.lerp(daySample.posX * zoom, nightSample.posX, animationProgress), Interpolations.lerp(daySample.posY, nightSample.posY, Interpolations.easeOut(animationProgress, 0.5f)) - verticalOffset, Interpolations.lerp(daySample.posZ, nightSample.posZ, animationProgress));
        this.mainCamera.lookAt(Interpolations.lerp(zoom * daySample.dirX, nightSample.dirX, animationProgress), Interpolations.lerp(daySample.dirY, nightSample.dirY, animationProgress), Interpolations.lerp(daySample.dirZ, nightSample.dirZ, animationProgress));
        this.mainCamera.up.set(Interpolations.lerp(daySample.upX, nightSample.upX, animationProgress), Interpolations.lerp(daySample.upY, nightSample.upY, animationProgress), Interpolations.lerp(daySample.upZ, nightSample.upZ, animationProgress));
        this.mainCamera.update(true);
        float lanternFlickerTime = PerlinNoise.fractalNoise(totalElapsed * 0.0015f, 2.0f);
        // Cubing keeps the noise sign: a noise value of 0.5 gives 0.125 × 0.6 + 0.8 = 0.875,
        // applied to the candle holder flame's color and alpha.
        float lanternFlicker = ((lanternFlickerTime * (lanternFlickerTime * lanternFlickerTime)) * 0.6f) + 0.8f;
        this.candleHolderFlame.getMaterial().setColor(this.flameTintR * lanternFlicker, this.flameTintG * lanternFlicker, this.flameTintB * lanternFlicker, lanternFlicker);
        float holderFlickerTime = PerlinNoise.fractalNoise(totalElapsed * 0.0012f + 123445.76f, 2.0f);
        // Squared noise keeps this at 1.1 or above, brightening the holder back beyond the flame
        // tint.
        float holderFlicker = ((holderFlickerTime * holderFlickerTime) * 0.07f) + 1.1f;
        this.candleHolderBack.getMaterial().setColor(this.flameTintR * holderFlicker, this.flameTintG * holderFlicker, holderFlicker * this.flameTintB, 1.0f);
        float bigFlickerTime = PerlinNoise.fractalNoise(totalElapsed * 0.00113f + 53872.62f, 2.0f);
        // Alpha of the second big-candle texture: the squared noise keeps it at 0.1 or above, and
        // noise 0.5 gives 0.2.
        this.bigCandle.getMaterial().getUniform("u_texture0alpha").setFloat(bigFlickerTime * bigFlickerTime * 0.4f + 0.1f);
        // Depth testing is off, so this order decides layering: background, ground, lantern,
        // holder, candles, then flames, glitter, snow and vignette.
        this.background.render(this.mainCamera);
        this.ground.render(this.mainCamera);
        this.groundSeam.render(this.mainCamera);
        this.lanternBack.render(this.mainCamera);
        this.lanternFront.render(this.mainCamera);
        // Flames blend with ONE, ONE_MINUS_SRC_COLOR, which brightens what lies under them; the
        // premultiplied mode is restored right after.
        Gdx.gl.glBlendFunc(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_COLOR);
        this.lanternFlame.render(this.mainCamera);
        Gdx.gl.glBlendFunc(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
        this.candleHolderBack.render(this.mainCamera);
        this.candleHolderFront.render(this.mainCamera);
        this.candleHolderFlame.render(this.mainCamera);
        this.bigCandle.render(this.mainCamera);
        this.candle3.render(this.mainCamera);
        this.candle2.render(this.mainCamera);
        this.candle1.render(this.mainCamera);
        float[] flame1Positions = this.candle1Flame.getCopy();
        float[] flame2Positions = this.candle2Flame.getCopy();
        float[] flame3Positions = this.candle3Flame.getCopy();
        float[] lanternPositions = this.lanternFlame.getCopy();
        float[] flame1Source = this.candle1Flame.getSource();
        float[] flame2Source = this.candle2Flame.getSource();
        float[] flame3Source = this.candle3Flame.getSource();
        float[] lanternSource = this.lanternFlame.getSource();
        // Vertex count, stride and position offset come from candle1Flame alone and are applied to
        // all four flames, so the loop relies on the other three meshes sharing this layout with
        // at least as many vertices.
        int numFlameVertices = this.candle1Flame.getMesh().getNumVertices();
        int flameVertexStride = this.candle1Flame.getVertexSize();
        int positionOffset = this.candle1Flame.getMesh().getVertexAttribute(Usage.Position).offset;
        // Vertices up to 0.8 units (2.5 for the lantern) above a flame's lowest point stay fixed;
        // above that the bend weight grows with height, so a vertex 2.0 above the base gets weight
        // 1.2.
        float ceiling1 = 0.8f + this.flame1Shape.min.y;
        float ceiling2 = 0.8f + this.flame2Shape.min.y;
        float ceiling3 = 0.8f + this.flame3Shape.min.y;
        float lanternCeiling = 2.5f + this.lanternFlameShape.min.y;
        // Agitation runs from 1.0 to 1.3 with the slow randomFactor and scales both the flame
        // clock's step and the size of the bend.
        float agitation = (randomFactor * randomFactor) * 0.3f + 1.0f;
        this.timeAccum += 16.667f * stepSize * agitation;
        // Vertices above each flame's ceiling are displaced by animated noise, growing with their height
        for (int vi = 0; vi < numFlameVertices; vi++) {
            int idx = (vi * flameVertexStride) + positionOffset;
            int idxY = idx + 1;
            float weight;
            float noiseX;
            float noiseY;
            float oscX;
            float oscY;
            // Each frame starts from the source vertex, so offsets never build up from frame to
            // frame.
            float vx = flame1Source[idx];
            float vy = flame1Source[idxY];
            weight = Math.max(0.0f, vy - ceiling1);
            noiseX = PerlinNoise.noise2(0.1f * vx, 0.1f * weight + this.timeAccum * 0.0009f);
            noiseY = PerlinNoise.noise2(0.1f * vx + 10000.12f, 0.1f * weight + 6000.62f + this.timeAccum * 0.003f);
            oscX = PerlinNoise.noise(0.01f * vx + 5376.16f + this.timeAccum * 0.0003f);
            oscY = PerlinNoise.noise(0.01f * vx + 18533.75f + this.timeAccum * 0.0002f);
            // noiseX times |noiseX| is a signed square, so sideways sway keeps its direction but
            // shrinks for weak noise; the y term uses noiseY squared, which only lifts the vertex.
            flame1Positions[idx] = vx + noiseX * (0.2f * weight * Math.signum(noiseX) * noiseX) * agitation;
            flame1Positions[idxY] = 0.3f * weight * noiseY * noiseY * agitation + vy;
            flame1Positions[idx] += 0.4f * weight * Math.signum(oscX) * oscX * oscX * agitation;
            flame1Positions[idxY] += 0.3f * weight * Math.signum(oscY) * oscY * oscY * agitation;
            float vx2 = flame2Source[idx];
            float vy2 = flame2Source[idxY];
            weight = Math.max(0.0f, vy2 - ceiling2);
            noiseX = PerlinNoise.noise2(0.1f * vx2 + 4251.83f, 0.1f * weight + 6543.11f + this.timeAccum * 0.0009f);
            noiseY = PerlinNoise.noise2(0.1f * vx2 + 23400.63f, 0.1f * weight + 8700.73f + this.timeAccum * 0.003f);
            oscX = PerlinNoise.noise(0.01f * vx2 + 9302.77f + this.timeAccum * 0.0004f);
            oscY = PerlinNoise.noise(0.01f * vx2 + 6950.94f + this.timeAccum * 0.0002f);
            flame2Positions[idx] = vx2 + noiseX * (0.2f * weight * Math.signum(noiseX) * noiseX) * agitation;
            flame2Positions[idxY] = 0.3f * weight * noiseY * noiseY * agitation + vy2;
            flame2Positions[idx] += 0.4f * weight * Math.signum(oscX) * oscX * oscX * agitation;
            flame2Positions[idxY] += 0.3f * weight * Math.signum(oscY) * oscY * oscY * agitation;
            float vx3 = flame3Source[idx];
            float vy3 = flame3Source[idxY];
            weight = Math.max(0.0f, vy3 - ceiling3);
            noiseX = PerlinNoise.noise2(0.1f * vx3 + 6302.64f, 0.1f * weight + 19323.01f + this.timeAccum * 0.0009f);
            noiseY = PerlinNoise.noise2(0.1f * vx3 + 1250.34f, 0.1f * weight + 13200.2f + this.timeAccum * 0.003f);
            oscX = PerlinNoise.noise(0.01f * vx3 + 14630.34f + this.timeAccum * 0.0003f);
            oscY = PerlinNoise.noise(0.01f * vx3 + 12150.91f + this.timeAccum * 0.0002f);
            flame3Positions[idx] = vx3 + noiseX * (0.2f * weight * Math.signum(noiseX) * noiseX) * agitation;
            flame3Positions[idxY] = 0.3f * weight * noiseY * noiseY * agitation + vy3;
            flame3Positions[idx] += 0.4f * weight * Math.signum(oscX) * oscX * oscX * agitation;
            flame3Positions[idxY] += 0.3f * weight * Math.signum(oscY) * oscY * oscY * agitation;
            // The lantern flame uses lower noise frequencies and other shaping: signed cubes for
            // both noise terms, a linear oscX, an oscY squared that only lifts, and no agitation
            // factor.
            float vx4 = lanternSource[idx];
            float vy4 = lanternSource[idxY];
            weight = Math.max(0.0f, vy4 - lanternCeiling);
            noiseX = PerlinNoise.noise2(0.05f * vx4 + 3624.24f, 0.05f * weight + 6037.77f + this.timeAccum * 0.0008f);
            noiseY = PerlinNoise.noise2(0.01f * vx4 + 5982.12f, 0.05f * weight + 26164.85f + this.timeAccum * 0.002f);
            oscX = PerlinNoise.noise(0.01f * vx4 + 294.76f + this.timeAccum * 0.0003f);
            oscY = PerlinNoise.noise(0.01f * vx4 + 8652.42f + this.timeAccum * 0.0002f);
            lanternPositions[idx] = vx4 + noiseX * (0.2f * weight * noiseX * noiseX);
            lanternPositions[idxY] = 0.25f * weight * noiseY * noiseY * noiseY + vy4;
            lanternPositions[idx] += 0.4f * weight * oscX;
            lanternPositions[idxY] += 0.4f * weight * oscY * oscY;
        }
        // applyCopy pushes the rewritten arrays to the meshes; it has to come after the loop and
        // before the draw calls.
        this.candle1Flame.applyCopy();
        this.candle2Flame.applyCopy();
        this.candle3Flame.applyCopy();
        this.lanternFlame.applyCopy();
        Gdx.gl.glBlendFunc(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_COLOR);
        this.candle1Flame.render(this.mainCamera);
        this.candle2Flame.render(this.mainCamera);
        this.candle3Flame.render(this.mainCamera);
        Gdx.gl.glBlendFunc(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // Byte offset of the generic alpha attribute turned into floats, 5 for the layout built in
        // create; the snow loop reuses it because both meshes share that layout.
        int glitterAlphaOffset = this.glitterBatch.getMesh().getVertexAttribute(Usage.Generic).offset * 8 / 32;
        int sparkIndex = 0;
        for (int i3 = 0; i3 < this.glitterSprites.length; i3++) {
            MeshPart glitter = this.glitterSprites[i3];
            // integer hash of the sprite index, used as a per-sprite random value
            int hashA = ((i3 >> 16) ^ i3) * 73244475;
            int hashB = (hashA ^ (hashA >> 16)) * 73244475;
            int hash = hashB ^ (hashB >> 16);
            // Per-sprite noise: a hash-derived term shifts the frequency away from 0.7, and the
            // phase mixes time, the fixed noiseOffset and the camera position, so glitter also
            // shimmers while the camera pans.
            double t2 = Math.abs(PerlinNoise.noise((0.7d - hash * 1.0E-5d % 1.0d * 0.6d) * (totalElapsed * 7.0E-4f + i3 * this.noiseOffset + 0.4f * this.mainCamera.position.x - 0.3f * this.mainCamera.position.y)));
            // t3 is t2 cubed times a hash-based gain, so most sprites stay dim and only peaks pass
            // the thresholds below.
            double t3 = t2 * (((hash + 58726513) * 1.0E-5d % 1.0d * 1.3d + 1.0d) * (t2 * t2));
            glitter.getData().fillComponent(glitter.getMesh(), glitterAlphaOffset, (float) t3);
            // Sprites under 0.05 are left out of the batch this frame.
            if (t3 > 0.05f) {
                this.glitterBatch.applyTransform(glitter);
            }
            // Above 1.0 a spark copies the glitter's transform, spins about z by an index-based
            // angle and takes alpha 0.4 × (t3 - 1), so t3 = 1.5 gives 0.2; sparks go out in index
            // order until all 20 are used.
            if (t3 > 1.0d && sparkIndex < this.sparkSprites.length) {
                MeshPart spark = this.sparkSprites[sparkIndex];
                spark.getData().fillComponent(spark.getMesh(), glitterAlphaOffset, 0.4f * ((float) (t3 - 1.0d)));
                spark.getTransform().set(glitter.getTransform());
                spark.getTransform().rotate(0.0f, 0.0f, 1.0f, i3 * 425.43f);
                this.glitterBatch.applyTransform(spark);
                sparkIndex++;
            }
        }
        // buildAll and fillAllIndices run only after every sprite has been added, and before
        // render.
        this.glitterBatch.buildAll();
        this.glitterBatch.fillAllIndices();
        this.glitterBatch.render(this.mainCamera);
        int windWidth = this.windX.length;
        int windHeight = this.windX[0].length;
        // Half of the 64-cell grid spans the 145-unit spawn width (0.22 cells per unit) and the
        // 76-unit height (0.42 per unit).
        float windScaleX = 1.0f / 2.0f * windWidth / 145.0f;
        float windScaleY = 1.0f / 2.0f * windHeight / 76.0f;
        // The sampled window starts 16 cells in and drifts by up to 12.5 cells in x (cosine,
        // period about 47.6 s) and 11.9 cells in y (sine, about 73.6 s), so flakes pass through
        // slowly moving gusts.
        float windOffsetX = (float) (-(1.0f - 2.0f) * 0.5f * windWidth / 2.0f + 0.49f * 2.0f * Math.cos(System.currentTimeMillis() * 0.1d * 0.00132d) * windWidth * 0.2f);
        float windOffsetY = (float) (windHeight * (0.49f * 2.0f * Math.sin(System.currentTimeMillis() * 0.1d * 8.54E-4d + 0.1234d)) * 0.19f + -(1.0f - 2.0f) * 0.5f * windHeight / 2.0f);
        // A fresh gust strength from 0.3 to 1.0 each frame, taken from the same slow randomFactor.
        float wind = 0.3f + (randomFactor * randomFactor * 0.7f);
        int numSnowflakes = this.snowflakes.length;
        int snowSpriteIndex = 0;
        for (int i4 = 0; i4 < numSnowflakes; i4++) {
            Snowflake flake = this.snowflakes[i4];
            float flakeX = flake.x;
            float flakeY = flake.y;
            // Cell indices are computed before the bounds check, but only flakes inside the box
            // use them.
            int windCellX = (int) ((flakeX - -65.0f) * windScaleX + windOffsetX);
            int windCellY = (int) ((flakeY - -16.0f) * windScaleY + windOffsetY);
            // Flakes leaving x -79.5 to 94.5 or y -16 to 67.6 respawn at the top instead of moving
            // this frame.
            if (flakeX < -79.5f) {
                resetParticle(flake);
            } else if (flakeX >= 94.5f) {
                resetParticle(flake);
            } else if (flakeY >= 67.6f) {
                resetParticle(flake);
            } else if (flakeY < -16.0f) {
                resetParticle(flake);
            } else {
                // A flake moves by its current velocity plus a rightward drift of 0.2 × step ×
                // wind² and a fall of 0.2 × step; the wind then changes the velocity used in the
                // next frame.
                float moveX = flake.velocityX + 0.2f * stepSize * wind * wind;
                float moveY = flake.velocityY + -0.2f * stepSize;
                float moveZ = flake.velocityZ;
                flake.velocityX += this.windX[windCellX][windCellY] * 1.0f * stepSizeSquared * wind;
                flake.velocityY += this.windY[windCellX][windCellY] * 1.0f * stepSizeSquared * wind * 0.5f;
                // Depth wind reads the x grid mirrored by column, so it differs from the sideways
                // push at the same cell.
                flake.velocityZ += this.windX[this.windX.length - 1 - windCellX][windCellY] * 1.0f * stepSizeSquared * wind * 0.4f;
                flake.x += moveX;
                flake.y += moveY;
                flake.z = moveZ + flake.z;
                int hashA = ((i4 >> 16) ^ i4) * 73244475;
                int hashB = (hashA ^ (hashA >> 16)) * 73244475;
                int flakeHash = hashB ^ (hashB >> 16);
                // Per-flake twinkle from its hash: noise × 0.8 + 0.2, with positive values raised
                // to the fifth power and tripled, so 0.9 becomes about 1.77 while 0.5 gives only
                // about 0.09.
                double twinkle = PerlinNoise.noise(flakeHash + (flakeHash * 1.0E-5d % 1.0d * 0.5d + 0.3d) * totalElapsed * 0.00322d) * 0.8d + 0.2d;
                if (twinkle > 0.0d) {
                    twinkle = twinkle * (twinkle * twinkle * twinkle * twinkle) * 3.0d;
                }
                double flakeBrightness = flake.alpha * 0.7d + twinkle;
                float speed = (float) Math.sqrt(moveX * moveX + moveY * moveY);
                // faster flakes are stretched along their motion and faded accordingly
                float size = (this.frameRate != 0 ? 3.0f : 5.0f) * speed / (flake.scale * 2.0f) * (1.0f - flake.z * 0.003f);
                // With speed 0.3, scale 0.8, z -150 and no frame limit: 5 × 0.3 / 1.6 × 1.45 ≈
                // 1.36; slow flakes clamp to 1 and are never shrunk.
                if (size < 1.0f) {
                    size = 1.0f;
                }
                // Dividing by the stretch factor draws a longer streak fainter.
                double visibility = flakeBrightness / size;
                // Flakes whose visibility is not positive are skipped; a negative twinkle can
                // cause this.
                if (!(visibility <= 0.0d)) {
                    flake.getData().fillComponent(flake.getMesh(), glitterAlphaOffset, (float) visibility);
                    float inverseLength = 1.0f / (float) Math.sqrt(moveX * moveX + moveY * moveY);
                    float dx = moveX * inverseLength;
                    float dy = inverseLength * moveY;
                    float stretchedSize = size * flake.scale;
                    float baseSize = flake.scale;
                    // The transform is written straight into column-major matrix values: the first
                    // column points along the motion at the stretched length, the second is
                    // perpendicular at base scale, and 12 to 14 hold the position.
                    float[] shape = flake.getTransform().val;
                    shape[0] = stretchedSize * dx;
                    shape[1] = stretchedSize * dy;
                    shape[4] = (-dy) * baseSize;
                    shape[5] = baseSize * dx;
                    shape[12] = flake.x;
                    shape[13] = flake.y;
                    shape[14] = flake.z;
                    this.snowBatch.applyTransform(flake);
                    // Very bright flakes, with visibility above 1.5, also get one of the 20 larger
                    // highlight sprites, with alpha (visibility - 1.5) × 0.5 and the flake's
                    // transform.
                    if (visibility > 1.5d && snowSpriteIndex < this.snowSprites.length) {
                        MeshPart meshPart = this.snowSprites[snowSpriteIndex];
                        meshPart.getData().fillComponent(meshPart.getMesh(), glitterAlphaOffset, ((float) (visibility - 1.5d)) * 0.5f);
                        meshPart.setTransform(flake.getTransform());
                        this.snowBatch.applyTransform(meshPart);
                        snowSpriteIndex++;
                    }
                }
            }
        }
        this.snowBatch.buildAll();
        this.snowBatch.fillAllIndices();
        this.snowBatch.render(this.mainCamera);
        this.vignette.render(this.mainCamera);
        if (this.frameRate != 0) {
            this.frameRateLimiter.sleepUntilFrame();
        }
    }

    @Override
    public void onUpdate(float position, float velocity) {
        super.onUpdate(position, velocity);
        markTouch();
    }

    @Override
    public void dispose() {
        // Each entity is cast to Disposable, so only disposable objects may be added; null entries
        // are skipped, and clearing the list means a second call disposes nothing again.
        for (int i = 0; i < this.entities.size; i++) {
            Disposable resource = (Disposable) this.entities.get(i);
            if (resource != null) {
                resource.dispose();
            }
        }
        this.entities.clear();
    }

    @Override
    protected void onDoubleTap() {
        super.onDoubleTap();
        if (this.doubleTapEnabled) {
            // Only records the tap for onAnimate to act on; touchActive notes whether the light
            // motion was past 0.2 at the time of the tap.
            this.tapPending = true;
            this.touchActive = this.lightController.getMotion().getPosition() > 0.2f;
        }
    }

    @Override
    public void resetState() {
        super.resetState();
        // Restores the default flags and records a touch.
        this.touchActive = true;
        this.tapPending = false;
        markTouch();
    }

    @Override
    public void resetMotion() {
        // Stops every motion: the light spring and the main controller return to 0 with target 0,
        // and the rig is stopped at 0, so the camera goes back to the day path.
        super.resetMotion();
        this.lightController.getMotion().reset();
        this.lightController.getMotion().setPosition(0.0f);
        this.lightController.getMotion().setTarget(0.0f);
        this.rig.stopAll();
        this.rig.setPosition(0.0f);
        this.controller.getMotion().reset();
        this.controller.getMotion().setPosition(0.0f);
        this.controller.getMotion().setTarget(0.0f);
        this.controller.getMotion().setVelocity(0.0f);
    }

    @Override
    public void hide() {
        super.hide();
    }

    protected void initWind() {
        // Seeded from this.random, so each call builds a different field.
        long seed = this.random.nextLong();
        NoiseField noiseField = new NoiseField(0, 2, 0.5d, seed);
        int windResolution = 64;
        float[][] field = new float[windResolution][windResolution];
        this.windX = new float[windResolution][windResolution];
        this.windY = new float[windResolution][windResolution];
        float minFieldValue = Float.POSITIVE_INFINITY;
        float maxFieldValue = Float.NEGATIVE_INFINITY;
        for (int y = 0; y < windResolution; y++) {
            for (int x = 0; x < windResolution; x++) {
                float fieldValue = (float) noiseField.sample(x, y);
                field[x][y] = fieldValue;
                this.windX[x][y] = 0.03f * fieldValue;
                // windY samples the same noise offset by 500 in both axes to get a second
                // component; both grids hold 0.03 times the sampled noise.
                float fieldValue2 = (float) noiseField.sample(x + 500.0f, y + 500.0f);
                this.windY[x][y] = 0.03f * fieldValue2;
                if (fieldValue2 < minFieldValue) {
                    minFieldValue = fieldValue2;
                }
                if (fieldValue2 > maxFieldValue) {
                    maxFieldValue = fieldValue2;
                }
            }
        }
    }

    public void onPause() {
    }
}
