/*
 * Holds a mesh as three arrays: vertex positions, texture coordinates and triangles, with
 * Kotlin-style value equality, hashing and text form. The arrays are stored as given and exposed
 * through getters.
 */
package app.gl.render.filter.buffer;

import app.graphics.transform.geometry.Point2;
import app.graphics.transform.geometry.Triangle;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class GLGeometryParameter {

    public final Point2[] vertices;
    public final Point2[] uvs;
    public final Triangle[] indices;

    public GLGeometryParameter(Point2[] vertices, Point2[] uvs, Triangle[] indices) {
        Intrinsics.checkNotNullParameter(vertices, "vertices");
        Intrinsics.checkNotNullParameter(uvs, "uvs");
        Intrinsics.checkNotNullParameter(indices, "indices");
        this.vertices = vertices;
        this.uvs = uvs;
        this.indices = indices;
    }

    public final Triangle[] getIndices() {
        return indices;
    }

    public final Point2[] getVertices() {
        return vertices;
    }

    public final Point2[] getUvs() {
        return uvs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GLGeometryParameter)) {
            return false;
        }
        GLGeometryParameter gLGeometryParameter = (GLGeometryParameter) obj;
        // Intrinsics.areEqual falls back to the arrays' own equals, which is identity, so two
        // instances with equal contents but different arrays are not equal.
        if (!Intrinsics.areEqual(this.vertices, gLGeometryParameter.vertices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uvs, gLGeometryParameter.uvs)) {
            return false;
        }
        return Intrinsics.areEqual(this.indices, gLGeometryParameter.indices);
    }

    @Override
    public int hashCode() {
        // Unlike equals, the hash is content-based, combining the three array hashes with the
        // usual multiplier 31.
        return (((Arrays.hashCode(this.vertices) * 31) + Arrays.hashCode(this.uvs)) * 31) + Arrays.hashCode(this.indices);
    }

    @Override
    public String toString() {
        return "GLGeometryParameter(vertices=" + Arrays.toString(this.vertices) + ", uvs=" + Arrays.toString(this.uvs) + ", indices=" + Arrays.toString(this.indices) + ')';
    }
}
