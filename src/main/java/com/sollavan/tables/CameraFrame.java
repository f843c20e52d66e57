/*
 * Holds a camera pose as public position, direction and up components, and builds pose arrays from
 * nested float arrays in which each point is two or three 3-component vectors, passed on through
 * setPosDir or set.
 */
package com.sollavan.tables;

public class CameraFrame {
    public float posX;
    public float posY;
    public float posZ;

    public float dirX;
    public float dirY;
    public float dirZ;

    public float upX;
    public float upY;
    public float upZ;

    /**
     * The default pose sits at the origin, looks along -Z and takes +Y as up.
     */
    public CameraFrame() {
        set(0, 0, 0, 0, 0, -1, 0, 1, 0);
    }

    public static CameraFrame[] fromPoints(CameraFrame[] frames, float[][]... points) {
        // Only the first point's vector count is checked, and it sets the layout for every point;
        // an empty points argument throws ArrayIndexOutOfBoundsException here.
        int len = points[0].length;

        if (len != 2 && len != 3) {
            throw new IllegalArgumentException("Each point must be " +
                "either {x, y, z}, {tx, ty, tz} or " +
                "{x, y, z}, {tx, ty, tz}, {ux, uy, uz}.");
        }

        if (frames == null) {
            frames = new CameraFrame[points.length];
        }

        // The loop runs over frames.length, so a caller-supplied array decides how many points are
        // read, and its non-null entries are overwritten in place.
        for (int i = 0, n = frames.length; i < n; i++) {
            CameraFrame frame = frames[i];

            if (frame == null) {
                frame = new CameraFrame();
                frames[i] = frame;
            }

            float[][] point = points[i];

            // For example {{0, 0, 5}, {0, 0, -1}} gives a frame at z 5 looking along -Z with up
            // (0, 1, 0).
            if (len == 2) {
                frame.setPosDir(
                    point[0][0], point[0][1], point[0][2],
                    point[1][0], point[1][1], point[1][2]
                );
            }

            else {
                frame.set(
                    point[0][0], point[0][1], point[0][2],
                    point[1][0], point[1][1], point[1][2],
                    point[2][0], point[2][1], point[2][2]
                );
            }
        }

        return frames;
    }

    public static CameraFrame[] fromPoints(float[][]... points) {
        return fromPoints(null, points);
    }

    public void setPosDir(float posX, float posY, float posZ, float dirX, float dirY, float dirZ) {
        set(posX, posY, posZ, dirX, dirY, dirZ, 0, 1, 0);
    }

    public void set(float posX, float posY, float posZ, float dirX, float dirY, float dirZ, float upX, float upY, float upZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;

        this.dirX = dirX;
        this.dirY = dirY;
        this.dirZ = dirZ;

        this.upX = upX;
        this.upY = upY;
        this.upZ = upZ;
    }
}
