/*
 * A Renderable that snapshots its mesh's indices and vertices into a MeshData at construction, for
 * SkinnedMesh to merge into its shared buffers.
 */
package com.sollavan.mesh;

import com.engine.render.Material;
import com.engine.render.Renderable;
import com.badlogic.gdx.graphics.Mesh;

public class MeshPart extends Renderable {
   private MeshData data;

   public MeshPart(Mesh mesh, Material material) {
      super(mesh, material);
      this.data = new MeshData(mesh);
   }

   public MeshData getData() {
      return this.data;
   }
}
