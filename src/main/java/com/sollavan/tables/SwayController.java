/*
 * Spring runner that retargets its own spring on every step from state held by its
 * CandleSnowScene: the target is 0 while touchActive and 1 otherwise, with a first spring
 * parameter of 3 when touchActive or a tap is pending, and 0.3 otherwise.
 */
package com.sollavan.tables;

import com.galvivia.scroll.AnimationRunner;
import com.galvivia.scroll.Motion;
import com.galvivia.scroll.SpringMotion;

class SwayController extends AnimationRunner {
    final CandleSnowScene outer;

    SwayController (CandleSnowScene outer, SpringMotion motion) {
        super(motion);

        this.outer = outer;
    }

    public void updateSway (SpringMotion motion, float position, float delta) {
        // zoomSpeed is twice the absolute velocity of the outer controller's motion.
        final float rigSpeed = Math.abs(outer.controller.getMotion().getVelocity());
        final float zoomSpeed = rigSpeed / 0.5f;

        // A pending tap leaves touchActive unchanged.
        if (!outer.tapPending) {
            if (outer.touchActive) {
                // Deactivation needs autoZoom, a position under 0.001, a zoomSpeed under 0.003, no
                // touch in progress and more than 12 seconds since lastTouchMillis.
                if (outer.autoZoom &&
                    position < 0.001f  &&
                    zoomSpeed < 0.003f &&
                    !outer.touching   &&
                    System.currentTimeMillis() > outer.lastTouchMillis + 12000L) {
                    outer.touchActive = false;
                }
            }

            else {
                // Re-activates when the fling velocity exceeds 10 * (1.5 - zoomFactor),
                // for example 10 at zoomFactor 0.5.
                if (outer.autoZoom &&
                    Math.abs(outer.flingVelocity) > 10f * (1.5f - outer.zoomFactor)) {
                    // flingVelocity is cleared so the same velocity cannot trigger again.
                    outer.flingVelocity = 0;
                    outer.touchActive = true;
                }
            }
        }

        float springFactor  = outer.touchActive ? 3 : 0.3f;

        motion.setTarget(!outer.touchActive ? 1 : 0);
        motion.setSpringParams(outer.tapPending ? 3 : springFactor, 1);
    }

    @Override
    public void apply (Motion _motion, float position, float delta) {
        updateSway((SpringMotion) _motion, position, delta);
    }
};
