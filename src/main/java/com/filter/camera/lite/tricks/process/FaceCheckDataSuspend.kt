/*
 * Gets face data from the registered detector, then returns the faces that FaceFusionService's
 * face check lists for that data.
 */
package com.filter.camera.lite.tricks.process

import android.content.Context
import android.graphics.Bitmap
import com.filter.camera.lite.tricks.FaceFusionService
import photo.watermark.FaceInfo
import photo.watermark.FilterRegistry

internal suspend fun faceCheckDataSuspend(context: Context, bitmap: Bitmap, aging: EffectTypeProvider): List<FaceInfo> {
    val result = FilterRegistry.faceDetector()?.faceData(context, bitmap, false)
    // Asks for rects too; the emotion type is mapped from the provider's effect type.
    val waterMarkRs = FaceFusionService.queryFaceCheck(result?:"", include_rects = true, emotion_type = FilterRegistry.emotionTypeOf(aging.effectType()))
    return waterMarkRs.faces()
}
