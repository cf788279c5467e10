/*
 * Downloads one file to a temporary path, retrying up to three times with a five-second pause
 * between attempts. A failed attempt can switch the URL between http and https depending on the
 * error. After a successful download it logs an analytics event, checks the file's digest against
 * the record's hash, moves the file to its target on a match, and removes itself from
 * TaskManager's task map. The shared state field is atomic so another thread can set it to 16,
 * which stops both the read loop and the retry loop.
 */
package app.cache5

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import app.cache.util.common.FileDigest
import app.cache.util.AppFacade.IoUtils
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

class DownloadTask(
    val task: TempDownloadFile,
    val listener: LifecycleListener?
) : Comparable<DownloadTask>, Runnable {

    @JvmField
    val state = AtomicInteger(1)

    /** The same as task, under the name some callers use. */
    @JvmField
    val tempFile: TempDownloadFile = task

    var downgradeToHttp = false
    var cleartextBlocked = false

    /**
     * Orders higher priority first. With priorities 5 and 3 this returns -1, so an ascending queue
     * such as PriorityQueue runs the priority-5 task before the priority-3 one.
     */
    override fun compareTo(other: DownloadTask): Int {
        val p0 = task.record.priority
        val p1 = other.task.record.priority
        if (p0 < p1) {
            return 1
        }
        if (p0 > p1) {
            return -1
        }
        return 0
    }

    override fun run() {
        val file = task.file
        val startTime = SystemClock.elapsedRealtime()
        var count = 0
        var result = false
        // Each failed attempt bumps count. The third failure sets state 128 and exits; a success
        // exits at once.
        label@ while (state.get() != 16) {
            setState(2)
            if (file.exists()) {
                file.delete()
            } else {
                val parent = file.parentFile
                if (parent != null) {
                    parent.mkdirs()
                } else {
                    // A file without a parent directory ends the loop with result false and count
                    // 0, and no state change is made.
                    break
                }
            }
            var url = task.record.url
            // switch the scheme when an earlier attempt failed on cleartext or https
            if (cleartextBlocked && url.contains("http://")) {
                url = url.replace("http://", "https://")
            } else if (downgradeToHttp && url.contains("https://")) {
                downgradeToHttp = false
                url = url.replace("https://", "http://")
            }
            var `is`: InputStream? = null
            var os: FileOutputStream? = null
            try {
                val connection = URL(url).openConnection()
                connection.connectTimeout = 10 * 1000
                connection.readTimeout = 20 * 1000
                connection.connect()
                `is` = connection.getInputStream()
                os = FileOutputStream(file)
                val buf = ByteArray(1024)
                var len: Int
                // The read ends at end of stream or once the state becomes 16. Result is true only
                // if the state is still 2 afterwards, so a stopped download counts as failed.
                while (`is`.read(buf).also { len = it } > 0 && state.get() != 16) {
                    os.write(buf, 0, len)
                }
                result = state.get() == 2
            } catch (e: Exception) {
                val msg = e.message
                // A cleartext-policy error pins later attempts to https. Any other error on an
                // https URL makes the next attempt try http, unless https has already been pinned.
                if (msg != null && msg.contains("Cleartext HTTP traffic") && msg.contains("not permitted")) {
                    cleartextBlocked = true
                } else if (!cleartextBlocked && url.contains("https://")) {
                    downgradeToHttp = true
                }
                result = false
            } finally {
                IoUtils.closeQuietly(`is`)
                IoUtils.closeOutputQuietly(os)
            }
            if (!result) {
                if (++count < 3) {
                    SystemClock.sleep(5000L)
                } else {
                    setState(128)
                    break
                }
            } else {
                break
            }
        }

        val tuple = task.record
        val event = tuple.name
        val id = tuple.hash
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val bundle = Bundle()
        bundle.putString("action_s", "FD")
        bundle.putString("name_s", event)
        // The event records the attempt outcome, the number of failed attempts and the elapsed
        // milliseconds, and it is logged whether or not the download succeeded.
        bundle.putInt("number_l", if (result) 1 else 0)
        bundle.putString("id_s", id)
        bundle.putInt("count_l", count)
        bundle.putLong("duration_l", elapsed)
        AnalyticsLogger.logEvent(bundle, true)

        // complete
        if (result) {
            val digest = FileDigest.hashOf(file)
            // A downloaded file whose digest does not match the record's hash is not moved and
            // ends in state 128.
            if (TextUtils.equals(tuple.hash, digest)) {
                val newFile = tuple.targetFile()
                if (newFile.exists()) {
                    newFile.delete()
                }
                file.renameTo(newFile)
                setState(64)
            } else {
                setState(128)
            }
        }

        // clean
        file.delete()
        val manager = TaskManager.InstanceHolder.getInstance()
        // The map is shared with TaskManager, so it is changed only while holding
        // TaskManager.lock.
        synchronized(TaskManager.lock) {
            manager.tasks.remove(tuple.name)
        }
    }

    fun setState(state: Int) {
        // Setting the current state again does nothing, so the listener is not notified twice for
        // the same state.
        if (state == this.state.get()) {
            return
        }
        this.state.set(state)
        // Only 128 and 64 update the record and notify the listener. Any other value is only
        // stored.
        when (state) {
            128 -> {
                task.record.status = 128
                listener?.onStop()
            }

            64 -> {
                task.record.status = 64
                task.record.path = task.record.targetFile().absolutePath
                listener?.onStart()
            }
        }
    }
}
