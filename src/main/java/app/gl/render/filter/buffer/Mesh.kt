/*
 * Holds a 2D mesh of points, texture coordinates and triangle indices, and packs them into NIO
 * buffers for upload to GL. Each data getter builds its buffer on first read and caches it.
 * Setting a handle replaces the matching bound array through transformPoints and clears that
 * cache, so the next read rebuilds the buffer. The byte-size getters read the buffer capacities,
 * so calling them also builds the buffers.
 */
package app.gl.render.filter.buffer

import app.graphics.transform.geometry.BufferHandle
import app.graphics.transform.geometry.Point2
import app.graphics.transform.geometry.Triangle
import app.gl.render.geometry.transformPoints
import app.gl.render.buffer.GlRenderHelper
import java.nio.FloatBuffer
import java.nio.ShortBuffer

open class Mesh(val vertices: Array<Point2>, val uvs: Array<Point2>, val triangles: Array<Triangle>) {
    constructor(sticker: GLGeometryParameter) : this(sticker.vertices, sticker.uvs, sticker.indices)

    /**
     * Until indexHandle is set, this holds the untransformed vertices. Assigning it directly does
     * not clear vertexBuffer, so a buffer that is already cached keeps the old points.
     */
    var boundVertices = vertices
    var boundUvs = uvs

    // Re-derives the transformed uvs and drops the cached uv buffer.
    var vertexHandle: BufferHandle = BufferHandle.IDENTITY
        set(value) {
            field = value
            boundUvs = transformPoints(uvs, vertexHandle).toTypedArray()
            uvBuffer = null
        }

    // Re-derives the transformed vertices and drops the cached vertex buffer.
    var indexHandle: BufferHandle = BufferHandle.IDENTITY
        set(value) {
            field = value
            boundVertices = transformPoints(vertices, indexHandle).toTypedArray()
            vertexBuffer = null
        }

    private var vertexBuffer: FloatBuffer? = null

    private var uvBuffer: FloatBuffer? = null

    private var indexBuffer: ShortBuffer? = null

    /**
     * Builds the buffer on first access and returns the same instance afterwards, until a handle
     * setter clears it.
     */
    val vertexData: FloatBuffer get() = if (vertexBuffer != null) vertexBuffer!!
    else buildVertexBuffer().apply {
        vertexBuffer = this
    }

    val indexData: ShortBuffer get() = if (indexBuffer != null) indexBuffer!!
    else buildIndexBuffer().apply {
        indexBuffer = this
    }

    val uvData: FloatBuffer get() = if (uvBuffer != null) uvBuffer!!
    else buildUvBuffer().apply {
        uvBuffer = this
    }

    /**
     * Two floats per uv, so 4 uvs give 8 floats and 32 bytes.
     */
    val uvByteSize get() = uvData.capacity() * Float.SIZE_BYTES

    val vertexByteSize get() = vertexData.capacity() * Float.SIZE_BYTES

    val indexByteSize get() = indexData.capacity() * Short.SIZE_BYTES


    /**
     * Triangles are printed as stored, because no handle transforms them.
     */
    override fun toString(): String {
        var s = ""
        (boundVertices).forEach {
            s += "$it\n"
        }
        boundUvs.forEach {
            s += "$it\n"
        }
        triangles.forEach {
            s += "$it\n"
        }

        return s
    }

    private fun buildVertexBuffer(): FloatBuffer {
        // Each vertex takes three floats, x, y and a fixed 1f, so (0.5, 2) is written as 0.5, 2,
        // 1.
        val out = FloatArray(boundVertices.size * 3)
        boundVertices.forEachIndexed { i, it ->
            out[i * 3] = it.x
            out[i * 3 + 1] = it.y
            out[i * 3 + 2] = 1f
        }

        return GlRenderHelper.INSTANCE.toFloatBuffer(out)
    }

    private fun buildUvBuffer(): FloatBuffer {
        val out = FloatArray(boundUvs.size * 2)
        boundUvs.forEachIndexed { i, it ->
            out[i * 2] = it.x
            out[i * 2 + 1] = it.y
        }

        return GlRenderHelper.INSTANCE.toFloatBuffer(out)
    }

    private fun buildIndexBuffer(): ShortBuffer {
        // Three shorts per triangle, so 2 triangles give 6 shorts and an indexByteSize of 12.
        val out = ShortArray(triangles.size * 3)
        triangles.forEachIndexed { i, it ->
            out[i * 3] = it.x
            out[i * 3 + 1] = it.y
            out[i * 3 + 2] = it.z
        }

        return GlRenderHelper.INSTANCE.toShortBuffer(out)
    }

}
