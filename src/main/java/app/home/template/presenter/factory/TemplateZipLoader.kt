package app.home.template.presenter.factory

import app.media.Md5Utils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches a template's zip into [folder] as "<id>.zip", checks it against the template's md5 and
 * unpacks it with [unzipFileCoroutine] into "<folder>/<id>" (which must then hold config.json).
 * A template already unpacked is used as it is. Listener calls come on the main thread.
 */
class TemplateZipLoader(private val folder: File) {

    interface Listener {
        fun onProgress(percent: Int)
        fun onReady(templateDir: String)
        fun onFailed(reason: String)
    }

    private val scope: CoroutineScope = MainScope()
    private val client by lazy { OkHttpClient() }

    /** The folder the template of that id is unpacked into. */
    fun templateDir(id: String): File = File(folder, id)

    fun load(id: String, zipUrl: String, md5: String?, listener: Listener) {
        val dir = templateDir(id)
        if (File(dir, "config.json").exists()) {
            listener.onReady(dir.absolutePath)
            return
        }
        scope.launch {
            val zip = File(folder, "$id.zip")
            val fetched = withContext(Dispatchers.IO) {
                try {
                    download(zipUrl, zip) { percent -> scope.launch { listener.onProgress(percent) } }
                    true
                } catch (e: IOException) {
                    false
                }
            }
            if (!fetched) {
                listener.onFailed("download")
                return@launch
            }
            val actual = withContext(Dispatchers.IO) { Md5Utils.md5(zip) ?: "" }
            if (!md5.isNullOrEmpty() && !actual.equals(md5, ignoreCase = true)) {
                zip.delete()
                listener.onFailed("md5")
                return@launch
            }
            var unpacked: String? = null
            unzipFileCoroutine({ unpacked = it }, { unpacked = null }, zip.absolutePath, true)
            val result = unpacked
            if (result == null) listener.onFailed("unzip") else listener.onReady(result)
        }
    }

    private fun download(url: String, target: File, progress: (Int) -> Unit) {
        target.parentFile?.mkdirs()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()}")
            val total = body.contentLength()
            var read = 0L
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        if (total > 0) progress((read * 100 / total).toInt())
                    }
                }
            }
        }
    }

    fun release() {
        scope.cancel()
    }
}
