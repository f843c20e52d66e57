/*
 * Batches many MeshParts into one shared mesh drawn as a triangle strip. Parts are queued with
 * applyTransform. buildAll packs their vertices, moving each position by the part's transform and
 * position. fillAllIndices concatenates their indices, rebasing them by the vertices packed before
 * and stitching parts with two degenerate indices. render then walks the queue, issuing one draw
 * per run of parts that share a material, and clears the queue; both build steps read the queue in
 * the same order, so their offsets line up.
 */
package com.sollavan.mesh;

import com.engine.render.Material;
import com.engine.render.PerspectiveCamera;
import com.engine.render.Renderable;
import com.galvivia.scroll.ObjectList;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.math.Vector3;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class SkinnedMesh extends Renderable {
   private float[] vertices;
   private final Vector3 tmpVec = new Vector3();
   private short[] indices;
   /**
    * Queue of parts for the current batch; its order sets vertex placement, index rebasing and
    * draw ranges, and flushParts empties it.
    */
   protected ObjectList parts = new ObjectList(MeshPart.class);

   public SkinnedMesh(Mesh mesh) {
      super(mesh, null);
      // Scratch arrays sized to the mesh's capacity; buildVertices turns an overflow of the vertex
      // array into a RuntimeException.
      this.vertices = new float[mesh.getMaxVertices() * this.getVertexSize()];
      this.indices = new short[mesh.getMaxIndices()];
      this.setup();
   }

   private void buildVertices(int offset, int count) {
      int vertexSize = this.getVertexSize();
      int pOffset = this.mesh.getVertexAttribute(Usage.Position).offset;
      int idx = 0;
      int max = offset + count;
      MeshPart[] parts = (MeshPart[])this.parts.toArray();

      for(int i = offset; i < max; ++i) {
         MeshPart p = parts[i];
         MeshData data = p.getData();
         int vc = data.count;
         float[] buildfrom = data.vertices;

         for(int v = 0; v < vc; ++v) {
            int from = v * vertexSize + pOffset;
            // only the position is transformed, the other attributes are copied as they are
            this.tmpVec.set(buildfrom[from], buildfrom[from + 1], buildfrom[from + 2]);
            // The transform is applied before the translation, so it acts about the part's own
            // origin.
            if (p.hasTransform()) {
               this.tmpVec.mul(p.getTransform());
            }

            this.tmpVec.add(p.getPosition());

            try {
               this.vertices[idx + 0] = this.tmpVec.x;
               this.vertices[idx + 1] = this.tmpVec.y;
               this.vertices[idx + 2] = this.tmpVec.z;
               from += 3;
               System.arraycopy(buildfrom, from, this.vertices, idx + 3, vertexSize - 3);
               idx += vertexSize;
            } catch (ArrayIndexOutOfBoundsException e) {
               throw new RuntimeException("Vertex data larger than available space in mesh (" + this.vertices.length + ")");
            }
         }
      }

      // Only the idx floats actually written are uploaded.
      this.mesh.setVertices(this.vertices, 0, idx);
   }

   private void setup() {
      // fillIndices joins the parts into one strip.
      this.primitiveType = GL20.GL_TRIANGLE_STRIP;
   }

   /**
    * Writes the indices of parts offset through offset+count-1 into the mesh's index buffer.
    * Between parts it repeats the last index and the next part's first rebased index. For two
    * parts of 3 vertices each, both with indices 0, 1, 2, the output is 0, 1, 2, then 2, 3, then
    * 3, 4, 5.
    */
   public void fillIndices(int offset, int count) {
      ShortBuffer indexBuffer = this.mesh.getIndicesBuffer();
      int max = offset + count;
      MeshPart[] parts = (MeshPart[])this.parts.toArray();
      int idx = 0;
      int startVertex = 0;

      for(int i = offset; i < max; ++i) {
         short[] _indices = parts[i].getData().indices;
         int part_index_len = _indices.length;
         // two degenerate indices join this part to the previous one
         if (i != offset) {
            this.indices[idx] = this.indices[idx - 1];
            this.indices[idx + 1] = (short)(_indices[0] + startVertex);
            idx += 2;
         }

         for(int j = 0; j < part_index_len; ++j) {
            this.indices[idx + j] = (short)(_indices[j] + startVertex);
         }

         idx += _indices.length;
         // The vertex base advances by the part's vertex count, as buildVertices packs them.
         startVertex += parts[i].getData().count;
      }

      ((Buffer)indexBuffer).position(0);
      ((Buffer)indexBuffer).limit(idx);
      // Position and limit are set first so the put fills exactly the first idx slots, the range
      // that flushParts' draw offsets index into.
      indexBuffer.put(this.indices, 0, idx);
   }

   /**
    * Only appends the part to the batch queue; the part's transform and position are read later,
    * when buildVertices packs vertices.
    */
   public void applyTransform(MeshPart part) {
      this.parts.add(part);
   }

   /**
    * Draws parts offset through offset+count-1 from the shared index buffer, then clears the whole
    * queue; a count of zero draws and clears nothing. indexOffset first skips the indices of
    * earlier parts, counting two stitching indices for each. i counts each part's indices plus two
    * joining indices, except after the last part. Example: parts of 6, 6 and 9 indices with
    * materials A, A and B draw A over indices 0 to 15, then B for 9 indices from 16.
    */
   public void flushParts(PerspectiveCamera camera, int offset, int count) {
      int indexOffset = 0;
      if (count != 0) {
         if (offset > 0) {
            for(int partIndex = 0; partIndex < offset; ++partIndex) {
               indexOffset += ((MeshPart)this.parts.get(partIndex)).getData().indices.length + 2;
            }
         }

         int max = offset + count;
         Material lastMaterial = null;
         int i = 0;

         for(int partIndex = offset; partIndex < max; ++partIndex) {
            MeshPart part = (MeshPart)this.parts.get(partIndex);
            // The parts before a material change are drawn with their own material, before this
            // part's indices are counted.
            if (part.getMaterial() != lastMaterial) {
               if (partIndex != offset) {
                  this.render(camera, indexOffset, i);
                  indexOffset += i;
                  i = 0;
               }
               lastMaterial = part.getMaterial();
               // The material switches only after the previous run has been rendered, so that run
               // keeps its own material.
               this.setMaterial(lastMaterial);
            }

            i += part.getData().indices.length;
            if (partIndex < max - 1) {
               i += 2;
            }
         }

         this.render(camera, indexOffset, i);
         this.parts.clear();
      }
   }

   public void render(PerspectiveCamera camera) {
      this.flushParts(camera, 0, this.parts.size());
   }

   /**
    * Floats per vertex: the mesh's byte size divided by four.
    */
   public int getVertexSize() {
      return this.mesh.getVertexSize() * 8 / 32;
   }

   public void buildAll() {
      this.buildVertices(0, this.parts.size());
   }

   public void fillAllIndices() {
      this.fillIndices(0, this.parts.size());
   }
}
