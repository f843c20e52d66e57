package com.sollavan.tables;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.h;
import com.badlogic.gdx.p;
import com.badlogic.gdx.t;
import com.badlogic.gdx.graphics.f;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.d;
import com.galvivia.scroll.AnimationRunner;
import com.galvivia.scroll.LifecycleEvent;
import com.galvivia.scroll.ScrollController;
import com.galvivia.scroll.ScrollListener;
import com.galvivia.scroll.SpringMotion;
import com.galvivia.scroll.TouchGestureDetector;

import java.util.Random;

/**
 * Screen that joins a spring-driven slider, a bounded snapping scroll rig and a touch detector. It
 * listens to the rig's events.
 */
public class GameScreen extends c_2 implements ScrollListener {
    protected a_2 entities;
    protected f camera;
    protected Random random;
    protected int screenWidth;
    protected int screenHeight;
    protected float screenScale;
    protected Game host;
    protected t input;
    protected float controlX;
    protected LifecycleEvent timeline;
    protected long startTime;
    protected p stage;
    protected ScrollController rig;
    protected AnimationRunner controller;
    protected float pitch;
    protected boolean touching;

    public GameScreen (Game host, t input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void a () {
        random = new Random();
        // Creates all per-screen state; startTime comes from the timeline's own clock.
        entities = new a_2(false, 16);
        camera = new f();
        timeline = new LifecycleEvent();
        startTime = timeline.getTime();

        // Slider.
        controller = new SliderController(this, new SpringMotion(80, 2.5f));
        controller.setSettleOnRest(false);
        timeline.add(controller);

        // Rig.
        rig   = new ScrollController(timeline);
        // The rig scrolls on axis 1 between -2 and 2 with no stretch past the bounds, and snapping
        // is on.
        rig.setAxis(1);
        rig.setMaxVelocity(Float.NaN);
        rig.scaleSpring(5.0f);
        rig.scaleMaxVelocity(4.5f);
        rig.setBounds(-2.0f, 2.0f);
        rig.setStretchLimit(0.0f);
        rig.setSnapEnabled(true);
        rig.scaleFriction(0.6f);
        rig.addListener(this);

        // Controls.
        TouchGestureDetector dt = new TouchGestureDetector();
        // Vertical drags are disabled. The rig gets gestures before the double-tap listener.
        dt.setCanDragY(false);
        dt.addListener(rig);
        dt.addListener(new DoubleTapListener(this));

        // Stage.
        stage = new p();
        stage.a(dt);
        h.a.c().a(stage);
    }

    @Override
    public void onTouchDown (float velocity) {
        touching = true;
    }

    @Override
    public void onScrollStart (float position, float direction) {
        // Re-registers the slider controller at each scroll start, removing it first so it is
        // added only once.
        timeline.remove(controller);
        timeline.add(controller);
    }

    @Override
    public void onScroll (float position, float direction, float velocity) {
        // pitch always holds the latest velocity from scroll or fling.
        pitch = velocity;
    }

    @Override
    public void a (int width, int height) {
        // 2.0736E6 is 1920 * 1080, so screenScale matches Viewport's square-root pixel ratio.
        if (width != screenWidth || height != screenHeight) {
            screenWidth = h.b.a();
            screenHeight = h.b.b();
            screenScale = (float) Math.sqrt(screenWidth * screenHeight / 2.0736E6f);
        }
    }

    @Override
    public void onScrollEnd(boolean canceled, float x, float y) {}

    @Override
    public void b() {}

    @Override
    public void onUpdate(float delta) {}

    @Override
    public void onTouchUp(float x, float y) {
        touching = false;
    }

    @Override
    public void onPositionChanged (float position, float direction) {
        ((SpringMotion) controller.getMotion()).setTarget(position);
    }

    @Override
    public void onFling (float position, float velocity) {
        pitch = velocity;
    }

    @Override
    public void e () {
        for (int i = 0; i < entities.b; i++) {
            d entity = (d) entities.a(i);

            // Null slots are skipped before the list is cleared.
            if (entity != null) {
                entity.c();
            }
        }

        entities.b();
    }

    protected void onLayout() {}

    public void onShow() {}

    public void onResume() {}

    public void onPause() {}

    protected void onDispose() {}
}
