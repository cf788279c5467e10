package app.gl.render.geometry

import app.graphics.transform.geometry.BufferHandle
import app.graphics.transform.geometry.Point2

/**
 * Each point through the affine transform m (rows [a b 0], [c d 0], [x y 1], points as row
 * vectors): (px * a + py * c + x, px * b + py * d + y).
 */
fun transformPoints(points: Array<Point2>, m: BufferHandle): List<Point2> =
    points.map { Point2(it.x * m.a + it.y * m.c + m.x, it.x * m.b + it.y * m.d + m.y) }
