/*
 * Checks locally whether a bitmap has a face, answering false when no detector is registered.
 */
package com.filter.camera.lite.tricks.process

import android.graphics.Bitmap
import photo.watermark.FilterRegistry

internal suspend fun localFaceCheckSuspend(bitmap: Bitmap): Boolean {
    return FilterRegistry.faceDetector()?.hasFace(bitmap) ?: false
}
