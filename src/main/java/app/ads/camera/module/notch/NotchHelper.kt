package app.ads.camera.module.notch

import android.content.Context
import android.os.Build

object NotchHelper {

    /** Same as [hasNotch]. */
    @JvmStatic
    fun isNotchDevice(cxt: Context): Boolean = hasNotch(cxt)

    /**
     * True when the notch area is used for content, i.e. the user has not switched on the
     * vendor setting that blacks out the strip beside the notch (Xiaomi "force_black", Huawei
     * "display_notch_status").
     */
    @JvmStatic
    fun isNotchFullscreen(cxt: Context): Boolean {
        val resolver = cxt.contentResolver
        val hidden = try {
            android.provider.Settings.Global.getInt(resolver, "force_black", 0) == 1 ||
                android.provider.Settings.Secure.getInt(resolver, "display_notch_status", 0) == 1
        } catch (e: Exception) {
            false
        }
        return hasNotch(cxt) && !hidden
    }

    /** Content that is not drawn under the status bar needs a top margin on notch screens. */
    @JvmStatic
    fun needsNotchMargin(cxt: Context): Boolean = hasNotch(cxt)

    @JvmStatic
    fun hasNotch(cxt: Context): Boolean {
        // Devices below KitKat always report no notch without querying the vendor checks.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isOppoNotch(cxt) || isVivoNotch(cxt) || isHuaweiNotch(cxt) || isXiaomiNotch()
        } else {
            false
        }
    }

    @JvmStatic
    fun isOppoNotch(context: Context): Boolean {
        // Manufacturer matching ignores case, so "OPPO" and "oppo" both qualify.
        if ("oppo".equals(Build.MANUFACTURER, true)) {
            return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        }
        return false
    }

    @JvmStatic
    fun isVivoNotch(context: Context): Boolean {
        var ret = false
        if ("vivo".equals(Build.MANUFACTURER, true)) {
            try {
                val cl = context.classLoader
                val c = cl.loadClass("android.util.FtFeature")
                val get = c.getMethod("isFeatureSupport", Int::class.javaPrimitiveType!!)
                // 0x00000020 is passed as the feature flag to query; any reflection failure leaves
                // the result false.
                ret = get.invoke(c, 0x00000020) as Boolean
            } catch (e: Exception) {}
            return ret
        }
        return false
    }

    private fun isHuaweiNotch(context: Context): Boolean {
        var ret = false
        if ("huawei".equals(Build.MANUFACTURER, true)) {
            try {
                val cl = context.classLoader
                val c = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = c.getMethod("hasNotchInScreen")
                // Invoked with the class object as receiver, which works because hasNotchInScreen
                // is called as a static method; missing class or method yields false.
                ret = get.invoke(c) as Boolean
            } catch (e: Exception) {}
            return ret
        }
        return false
    }

    // Reads the MIUI system property through reflection; 1 means the screen has a notch.
    private fun isXiaomiNotch(): Boolean {
        var ret = 0
        if ("xiaomi".equals(Build.MANUFACTURER, true)) {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
                // Defaults to 0 when the property is absent, which reads as no notch.
                ret = get.invoke(c, "ro.miui.notch", 0) as Int
            } catch (e: Exception) {}
            return ret == 1
        }
        return false
    }
}
