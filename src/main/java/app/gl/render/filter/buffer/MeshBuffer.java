/*
 * Uploads a Mesh's vertex, texture-coordinate and index data into three GL buffers at
 * construction. It draws the mesh as indexed triangles with a given ShaderProgram. draw reads the
 * data from the mesh again on every call, and like the constructor it needs a current GL context.
 */
package app.gl.render.filter.buffer;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import kotlin.jvm.internal.Intrinsics;

public class MeshBuffer {

    public Mesh mesh;
    public FloatBuffer positionBuffer;
    public FloatBuffer texCoordBuffer;
    public ShortBuffer indexBuffer;
    public int positionVbo;
    public int texCoordVbo;
    public int indexVbo;

    public MeshBuffer(Mesh geometry) {
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        this.mesh = geometry;
        this.createBuffers();
    }

    public final Mesh getMesh() {
        return this.mesh;
    }

    public final void draw(ShaderProgram shader) {
        Intrinsics.checkNotNullParameter(shader, "shader");
        // The data is fetched from the mesh on each call rather than held from construction.
        this.positionBuffer = this.mesh.getVertexData();
        this.texCoordBuffer = this.mesh.getUvData();
        this.indexBuffer = this.mesh.getIndexData();
        shader.useProgram();

        FloatBuffer floatBuffer = this.positionBuffer;
        Intrinsics.checkNotNull(floatBuffer);
        ((Buffer) floatBuffer).position(0);
        GLES20.glEnableVertexAttribArray(shader.getPositionLocation());
        int location = shader.getPositionLocation();
        Buffer attribBuffer = this.positionBuffer;
        Intrinsics.checkNotNull(attribBuffer);
        // Positions use three floats per vertex, and the texture coordinates below use two.
        GLES20.glVertexAttribPointer(location, 3, 5126, false, 0, attribBuffer);

        floatBuffer = this.texCoordBuffer;
        Intrinsics.checkNotNull(floatBuffer);
        ((Buffer) floatBuffer).position(0);
        GLES20.glEnableVertexAttribArray(shader.getTexCoordLocation());
        location = shader.getTexCoordLocation();
        attribBuffer = this.texCoordBuffer;
        Intrinsics.checkNotNull(attribBuffer);
        GLES20.glVertexAttribPointer(location, 2, 5126, false, 0, attribBuffer);

        ShortBuffer indices = this.indexBuffer;
        Intrinsics.checkNotNull(indices);
        ((Buffer) indices).position(0);
        // Each triangle takes three 16-bit indices, so a mesh of 2 triangles draws 6 indices.
        int indexCount = this.mesh.getTriangles().length * 3;
        indices = this.indexBuffer;
        Intrinsics.checkNotNull(indices);
        GLES20.glDrawElements(4, indexCount, 5123, indices);
        // Buffers are unbound and both attribute arrays disabled so that the next draw starts with
        // none enabled and no texture bound.
        GLES20.glBindBuffer(34962, 0);
        GLES20.glBindBuffer(34963, 0);
        GLES20.glDisableVertexAttribArray(shader.getPositionLocation());
        GLES20.glDisableVertexAttribArray(shader.getTexCoordLocation());
        GLES20.glBindTexture(3553, 0);
    }

    public final void createBuffers() {
        int[] bufferIds = new int[3];
        // One call generates all three ids: index 0 is for positions, 1 for texture coordinates
        // and 2 for indices.
        GLES20.glGenBuffers(3, bufferIds, 0);
        this.positionVbo = bufferIds[0];
        this.texCoordVbo = bufferIds[1];
        this.indexVbo = bufferIds[2];
        GLES20.glBindBuffer(34962, this.positionVbo);
        GLES20.glBufferData(34962, this.mesh.getVertexByteSize(), this.mesh.getVertexData(), 35044);
        GLES20.glBindBuffer(34962, this.texCoordVbo);
        GLES20.glBufferData(34962, this.mesh.getUvByteSize(), this.mesh.getUvData(), 35044);
        GLES20.glBindBuffer(34963, this.indexVbo);
        // Byte sizes come from the mesh, and the index upload uses a different binding target from
        // the two attribute uploads.
        GLES20.glBufferData(34963, this.mesh.getIndexByteSize(), this.mesh.getIndexData(), 35044);
        GLES20.glBindBuffer(34962, 0);
        GLES20.glBindBuffer(34963, 0);
    }
}
