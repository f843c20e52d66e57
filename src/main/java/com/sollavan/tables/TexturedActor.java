package com.sollavan.tables;

import com.badlogic.gdx.graphics.j;
import com.sollavan.mesh.MeshPart;
import com.engine.render.Material;

public final class TexturedActor extends MeshPart {
    public float offsetX;
    public float offsetY;

    public float rotation;
    public float alpha;

    public float speedX;
    public float speedY;

    public float depth;
    /**
     * Starts at 1 while every other field starts at 0.
     */
    public float scale = 1;

    /**
     * nativeId is not kept by this constructor.
     */
    public TexturedActor (final int nativeId, j mesh, Material material) {
        super(mesh, material);
    }
}
