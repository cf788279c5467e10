/*
 * Extracts a zip archive on the IO dispatcher into a folder beside it, named after the archive
 * without its extension. Top-level items already in that folder are deleted first. Directory
 * entries and entries that resolve outside the folder are skipped. If a config.json sits at the
 * folder's top level, onParent gets the folder path. Otherwise, or after any failure (which also
 * deletes the archive), onNoFile runs.
 */
package app.home.template.presenter.factory

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Распаковка zip файлов **/
internal suspend fun unzipFileCoroutine(
    onParent: ((String) -> Unit)?,
    onNoFile: (() -> Unit)?,
    zipPath: String,
    deleteZip: Boolean,
) {
    // Held outside withContext so the finally block can close the archive even when extraction
    // throws.
    var value: ZipFile? = null
    try {
        withContext(context = Dispatchers.IO) {
            val zipFile = File(zipPath)
            // For /data/pack.zip this yields /data/pack, and a path without a parent yields just
            // pack.
            val newPath = (zipFile.parent?.plus(File.separator) ?: "") + zipFile.name.substringBeforeLast(".")
            File(newPath).apply {
                if (exists().not()) mkdirs()
                else listFiles()?.forEach { it.delete() }
            }.let { destDir ->
                value = ZipFile(zipFile)
                value?.entries()?.apply {
                    while (hasMoreElements()) {
                        (nextElement() as ZipEntry).also { entry ->
                            if (entry.name.startsWith("../").not() && entry.isDirectory.not() &&
                                isInsideDir(destDir, File(destDir, entry.name))
                            ) {
                                File(destDir, entry.name).apply {
                                    parentFile?.mkdirs()
                                    // createNewFile returns false for an existing file, so a
                                    // repeated entry name is written only once.
                                    if (createNewFile()) {
                                        var inputStream: BufferedInputStream? = null
                                        var outputStream: BufferedOutputStream? = null
                                        try {
                                            inputStream = value?.getInputStream(entry)?.let {
                                                if (it is BufferedInputStream) it else BufferedInputStream(it, 8192)
                                            }
                                            outputStream = BufferedOutputStream(
                                                FileOutputStream(this),
                                                8192
                                            )
                                            var size = 0
                                            // Copies in 1 MiB chunks, and only size bytes of each
                                            // read are written.
                                            val buffer = ByteArray(1048576)
                                            while (inputStream?.read(buffer)
                                                    ?.also { size = it } != -1
                                            ) {
                                                outputStream.write(buffer, 0, size)
                                            }
                                        } catch (e: Exception) {
                                            // an entry that fails to copy is skipped
                                        } finally {
                                            inputStream?.close()
                                            outputStream?.close()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after every entry is processed, so the archive is not removed
                // mid-extraction.
                if (deleteZip) zipFile.delete()
                File("$newPath${File.separator}config.json")
            }
        }.also { configFile ->
            if (configFile.exists()) {
                // The callbacks run after withContext returns, back on the caller's dispatcher,
                // and parent is the extraction folder.
                onParent?.invoke(configFile.parent ?: "")
            } else {
                onNoFile?.invoke()
            }
        }
    } catch (err: Exception) {
        // Deletes the archive on failure whether or not deleteZip was set.
        if (File(zipPath).exists()) File(zipPath).delete()
        onNoFile?.invoke()
    } finally {
        try {
            // Errors from closing the archive are swallowed here.
            value?.close()
        } catch (e: Exception) {
        }
    }
}

/**
 * The added separator keeps a sibling such as /data/pack2 from matching /data/pack, and canonical
 * paths resolve .. segments and symlinks.
 */
private fun isInsideDir(dir: File, file: File): Boolean =
    file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
