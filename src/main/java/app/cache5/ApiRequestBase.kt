/*
 * Defines an abstract network request that fixes the server URL, version and format bytes,
 * compression and padding for its subclasses. It also offers helpers that write app, device,
 * locale and location values into a FlatBuffers or JSON body. Each FlatBuffers helper creates its
 * data in the caller's builder and returns the offset, or an offset array, for the caller to
 * reference. With FlatBuffers these strings and vectors must be created before the caller starts
 * the table that references them.
 */
package app.cache5

import android.content.Context
import app.cache.util.AppFacade
import app.cache.util.common.LocationCache
import app.cache.util.common.PackageInfoUtils
import app.cache.util.common.PrefsStore
import app.cache.util.common.SimInfoHelper
import app.cache.util.common.TimeZoneHelper
import app.net.SyncState.CollectionUtil
import app.net.SyncState.NetUtil
import app.net.request2.CompressedBodyRequest
import app.shared.network.RequestExtras
import app.cache.base.BaseCache
import com.google.flatbuffers.FlatBufferBuilder
import org.json.JSONObject
import sink.BodyWriter
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class ApiRequestBase(context: Context, url: String, val cache: BaseCache) :
    CompressedBodyRequest(context, url) {

    override fun getServerUrl(): String {
        // The cache name is force-unwrapped, so a cache without a name throws NullPointerException
        // here instead of producing a URL.
        return NetUtil.buildUrl(context, cache.cacheName!!)
    }

    override fun getVersion(): Byte {
        return 6
    }

    override fun getFormat(): Byte {
        return 101
    }

    fun addAppId(builder: FlatBufferBuilder): Int {
        return builder.createString(SimInfoHelper.appId(context))
    }

    fun addPackageName(builder: FlatBufferBuilder): Int {
        return builder.createString(context.packageName)
    }

    fun addToken(builder: FlatBufferBuilder): Int {
        return builder.createString(SharedPrefs.getString(context, "t", null))
    }

    fun addSimInfo(builder: FlatBufferBuilder): Int {
        return builder.createString(SimInfoHelper.simInfo(context))
    }

    fun addInstaller(builder: FlatBufferBuilder): Int {
        // The installer is looked up only when PrefsStore.isEnabled is false; otherwise an empty
        // string is written, so the field is always present.
        val text = if (PrefsStore.isEnabled) "" else PackageInfoUtils.getInstaller(context)
        return builder.createString(text)
    }

    override fun isCompressed(): Boolean {
        return true
    }

    override fun hasPadding(): Boolean {
        return true
    }

    override fun writeBody(writer: BodyWriter) {
        writer.writeShort(8216)
    }

    companion object {
        fun tzOffsetMinutes(): Short {
            // The offset comes from TimeZoneHelper in minutes and is narrowed to Short for the
            // request field.
            return TimeUnit.MINUTES.let(TimeZoneHelper::getTimeZoneOffset).toShort()
        }

        fun addOsVersion(builder: FlatBufferBuilder): Int {
            return builder.createString(AppFacade.osVersion())
        }

        fun addSdkVersion(builder: FlatBufferBuilder): Int {
            return builder.createString(AppFacade.sdkVersion())
        }

        fun addChannel(builder: FlatBufferBuilder): Int {
            return builder.createString(AppFacade.channel())
        }

        fun addAppKey(builder: FlatBufferBuilder): Int {
            return builder.createString(AppFacade.appKey())
        }

        fun addLocale(builder: FlatBufferBuilder): Int {
            return builder.createString(Locale.getDefault().toString())
        }

        fun addDeviceId(builder: FlatBufferBuilder): Int {
            return builder.createString(AppFacade.deviceId())
        }

        fun createCategories(builder: FlatBufferBuilder): IntArray? {
            // Returns null when AppFacade has no categories, so callers must skip the vector
            // rather than write an empty one.
            return AppFacade.categories()?.let { CollectionUtil.createStringVector(builder, it) }
        }

        /**
         * Returns null for a null or empty header map. Otherwise it returns one KeyValue table
         * offset per header, in the map's key iteration order.
         */
        fun addExtras(builder: FlatBufferBuilder): IntArray? {
            val map = RequestExtras.headers()
            return if (map != null && map.size > 0) {
                val array = IntArray(map.size)
                map.keys.forEachIndexed { index, str ->
                    val keyValue = KeyValueTable.createKeyValue(
                        builder,
                        builder.createString(str),
                        builder.createString(map[str] as CharSequence)
                    )
                    array[index] = keyValue
                }
                array
            } else {
                null
            }
        }

        fun putLocationInfo(json: JSONObject): Boolean {
            val now = System.currentTimeMillis()
            // Location is read only once more than 5000 ms have passed since app start. For
            // example, a start at 1000 and a now of 4000 gives 3000, so nothing is written and the
            // method returns false.
            val loc = if (now - AppFacade.startTime() > 5000) {
                LocationCache.getInstance(AppFacade.getContext())
            } else {
                null
            }
            if (loc != null) {
                json.put("cip", "")
                // The JSONObject constructors throw JSONException if the cached state or location
                // text is not valid JSON.
                json.put("sta", JSONObject(loc.stateJson()))
                json.put("ps", JSONObject(loc.toJson()))
                // The location fields are written whenever a cached location exists, but the
                // result is true only when its signal is positive.
                return loc.signal > 0
            }
            return false
        }
    }
}
