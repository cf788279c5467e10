package com.filter.camera.lite.tricks

import app.config2.HostConfig
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import photo.watermark.FaceApi
import photo.watermark.FaceInfo

/** The face server's face check: the faces a detector's face data holds, as the server reads them. */
object FaceFusionService {

    class FaceCheckResult(private val list: List<FaceInfo>) {
        fun faces(): List<FaceInfo> = list
    }

    /** Asks the face server which faces [face_data] holds; a failed call or reply gives no face. */
    fun queryFaceCheck(face_data: String, include_rects: Boolean, emotion_type: Int): FaceCheckResult {
        val params = JSONObject()
            .put("face_data", face_data)
            .put("include_rects", include_rects)
            .put("emotion_type", emotion_type)
        val request = Request.Builder()
            .url(HostConfig.getHost() + "v1/camera/changeface/face/check")
            .post(RequestBody.create(MediaType.parse("application/json"), params.toString()))
            .build()
        return try {
            OkHttpClient().newCall(request).execute().use { response ->
                val reply = JSONObject(response.body()!!.string())
                val data = reply.optJSONObject("data")
                val faces = if (reply.optInt("code") == 1 && data != null) {
                    FaceApi.INSTANCE.parseFaceInfo(data, 0, 0).data
                } else null
                FaceCheckResult(faces ?: emptyList())
            }
        } catch (e: Exception) {
            FaceCheckResult(emptyList())
        }
    }
}
