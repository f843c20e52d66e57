/*
 * Spring-driven runner that copies each animated spring position into the owning GameScreen's
 * controlX; GameScreen.onMove sets the target the spring chases.
 */
package com.sollavan.tables;

import com.galvivia.scroll.AnimationRunner;
import com.galvivia.scroll.Motion;
import com.galvivia.scroll.SpringMotion;

class SliderController extends AnimationRunner {
    final GameScreen outer;

    SliderController (GameScreen outer, SpringMotion motion) {
        super(motion);

        this.outer = outer;
    }

    public void setControlX (SpringMotion motion, float position, float delta) {
        outer.controlX = position;
    }

    @Override
    public void apply (Motion _motion, float position, float delta) {
        // The cast relies on the SpringMotion passed to the constructor.
        setControlX((SpringMotion) _motion, position, delta);
    }
}
