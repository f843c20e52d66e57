/*
 * Mesh part carrying public per-flake position, rotation, alpha, velocity and scale (starting at
 * 1) for other code to update; the constructor only passes mesh and material to MeshPart.
 */
package com.sollavan.tables;

import com.badlogic.gdx.graphics.Mesh;
import com.sollavan.mesh.MeshPart;
import com.engine.render.Material;

public final class Snowflake extends MeshPart {
    public float x;
    public float y;

    public float rotation;
    public float alpha;

    public float velocityX;
    public float velocityY;
    public float velocityZ;

    public float z;
    public float scale = 1;

    public Snowflake (final int nativeId, Mesh mesh, Material material) {
        super(mesh, material);
    }
}
