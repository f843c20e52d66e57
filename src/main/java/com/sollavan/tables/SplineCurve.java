/*
 * Evaluates a uniform cubic B-spline over camera keyframes, blending position, direction and up
 * component by component across a window of four keyframes. interpolate writes into one shared
 * CameraFrame and returns it, so each call overwrites the previous result and callers must copy
 * what they keep.
 */
package com.sollavan.tables;

public class SplineCurve {
    private CameraFrame[] keyframes;
    private CameraFrame result;

    public SplineCurve(CameraFrame[] keyframes) {
        this.keyframes = keyframes;
        this.result = new CameraFrame();
    }

    public SplineCurve(float[][]... keyframes) {
        this(CameraFrame.fromPoints(keyframes));
    }

    public CameraFrame interpolate(float t) {
        float p = 0;
        float w = 0;
        // With n keyframes there are n - 3 spans, so at least four keyframes are needed; t below 0
        // clamps to the start of the first span, and t at or above 1 to the end of the last.
        int max = (keyframes.length - 3);

        if (t < 0) {
            p = 0;
            w = 0;
        }

        else if (t >= 1) {
            p = max - 1;
            w = 1;
        }

        else {
            p = max * t;
            w = p - (int) p;
        }

        float a = (-w + 3f) * w - 3f;
        // At w 0 the weights are 1/6, 4/6, 1/6 and 0, and they always sum to 1, so the curve
        // generally passes near the keyframes rather than through them.
        float w0 = (a * w + 1f) * 0.16666667f;
        float w1 = ((3f * w - 6f) * w * w + 4f) * 0.16666667f;
        float w2 = (1f + ((-3f * w + 3f) * w + 3f) * w) * 0.16666667f;
        float w3 = (w * (w * w)) * 0.16666667f;

        int index = (int) p;
        CameraFrame kf0 = keyframes[index + 0];
        CameraFrame kf1 = keyframes[index + 1];
        CameraFrame kf2 = keyframes[index + 2];
        CameraFrame kf3 = keyframes[index + 3];

        result.posX = w0 * kf0.posX + w1 * kf1.posX + w2 * kf2.posX + w3 * kf3.posX;
        result.posY = w0 * kf0.posY + w1 * kf1.posY + w2 * kf2.posY + w3 * kf3.posY;
        result.posZ = w0 * kf0.posZ + w1 * kf1.posZ + w2 * kf2.posZ + w3 * kf3.posZ;

        result.dirX = w0 * kf0.dirX + w1 * kf1.dirX + w2 * kf2.dirX + w3 * kf3.dirX;
        result.dirY = w0 * kf0.dirY + w1 * kf1.dirY + w2 * kf2.dirY + w3 * kf3.dirY;
        result.dirZ = w0 * kf0.dirZ + w1 * kf1.dirZ + w2 * kf2.dirZ + w3 * kf3.dirZ;

        result.upX = w0 * kf0.upX + w1 * kf1.upX + w2 * kf2.upX + w3 * kf3.upX;
        result.upY = w0 * kf0.upY + w1 * kf1.upY + w2 * kf2.upY + w3 * kf3.upY;
        result.upZ = w0 * kf0.upZ + w1 * kf1.upZ + w2 * kf2.upZ + w3 * kf3.upZ;

        return result;
    }
}
