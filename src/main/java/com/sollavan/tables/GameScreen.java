/*
 * Base application screen that wires touch input to a scroll rig and a spring slider on one shared
 * timeline. Gestures go from the detector in the input multiplexer to the rig, whose listener
 * callbacks land here: onMove retargets the slider spring to the rig position, the slider writes
 * the spring position into controlX, and fling and snap velocities are kept in flingVelocity.
 * update advances the timeline, and create must run before update, hide or dispose because they
 * use objects it builds.
 */
package com.sollavan.tables;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.galvivia.scroll.AnimationRunner;
import com.galvivia.scroll.LifecycleEvent;
import com.galvivia.scroll.ScrollController;
import com.galvivia.scroll.ScrollListener;
import com.galvivia.scroll.SpringMotion;
import com.galvivia.scroll.TouchGestureDetector;

import java.util.Random;

public class GameScreen extends ApplicationAdapter implements ScrollListener {
    protected Array entities;
    protected OrthographicCamera camera;
    protected Random random;
    protected int screenWidth;
    protected int screenHeight;
    protected float screenScale;
    protected Game host;
    protected InputProcessor input;
    protected float controlX;
    protected LifecycleEvent timeline;
    protected long startTime;
    protected InputMultiplexer stage;
    protected ScrollController rig;
    protected AnimationRunner controller;
    protected float flingVelocity;
    protected boolean touching;

    public GameScreen (Game host, InputProcessor input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void create () {
        random = new Random();
        // Unordered libGDX Array with initial capacity 16; dispose casts every element to
        // Disposable, so only Disposable objects or null may be added.
        entities = new Array(false, 16);
        camera = new OrthographicCamera();
        timeline = new LifecycleEvent();
        startTime = timeline.currentTime();

        // Slider.
        controller = new SliderController(this, new SpringMotion(80, 2.5f));
        controller.setSettleOnRest(false);
        timeline.schedule(controller);

        // Rig.
        rig   = new ScrollController(timeline);
        rig.setAxis(1);
        rig.setMaxVelocity(Float.NaN);
        rig.scaleSpring(5.0f);
        rig.scaleMinVelocity(4.5f);
        rig.setBounds(-2.0f, 2.0f);
        rig.setStretchLimit(0.0f);
        rig.setSnapEnabled(true);
        rig.scaleFriction(0.6f);
        rig.addListener(this);

        // Controls.
        TouchGestureDetector detector = new TouchGestureDetector();
        detector.setCanDragY(false);
        detector.addListener(rig);
        detector.addListener(new DoubleTapListener(this));

        // Stage.
        stage = new InputMultiplexer();
        stage.addProcessor(detector);
        // Installing the multiplexer replaces any earlier input processor; the constructor's
        // InputProcessor is kept in input but not added here.
        Gdx.app.getInput().setInputProcessor(stage);
    }

    @Override
    public void onDragStart (float position) {
        // touching stays true from drag start until the rig reports onAnimate.
        touching = true;
    }

    @Override
    public void onUpdate (float position, float velocity) {
        timeline.unschedule(controller);
        timeline.schedule(controller);
    }

    @Override
    public void onSnapStart (float position, float target, float velocity) {
        // flingVelocity always holds the latest velocity from scroll or fling.
        flingVelocity = velocity;
    }

    @Override
    public void resize (int width, int height) {
        // The stored size comes from Gdx.graphics rather than the arguments; the scale follows the
        // square root of the pixel count, so it is 1 when width times height is 2.0736E6 and 2
        // when both sides double.
        if (width != screenWidth || height != screenHeight) {
            screenWidth = Gdx.graphics.getWidth();
            screenHeight = Gdx.graphics.getHeight();
            screenScale = (float) Math.sqrt(screenWidth * screenHeight / 2.0736E6f);
        }
    }

    @Override
    public void onBoundsSet(boolean snap, float start, float stop) {}

    @Override
    public void render() {}

    @Override
    public void onStop(float position) {}

    @Override
    public void onAnimate(float start, float stop) {
        touching = false;
    }

    @Override
    public void onMove (float position, float velocity) {
        // The spring then moves controlX toward the rig position through SliderController.apply.
        controller.getMotion().setTarget(position);
    }

    @Override
    public void onFling (float position, float velocity) {
        flingVelocity = velocity;
    }

    @Override
    public void dispose () {
        // Null entries are skipped, and the array is emptied afterwards, so a second dispose finds
        // nothing.
        for (int i = 0; i < entities.size; i++) {
            Disposable entity = (Disposable) entities.get(i);

            if (entity != null) {
                entity.dispose();
            }
        }

        entities.clear();
    }

    /**
     * Advances the timeline by one update.
     */
    public void update () {
        timeline.update();
    }

    public void resetState () {
        touching = false;
        flingVelocity = 0;
    }

    public void resetMotion () {
        // Only the value is zeroed; the slider writes controlX again on its next apply.
        controlX = 0;
    }

    public void hide () {
        rig.stopAll();
    }

    protected void onDoubleTap () {
        resetState();
    }

    protected void onLayout() {}

    public void onShow() {}

    public void onResume() {}

    public void onPause() {}

    protected void onDispose() {}
}
