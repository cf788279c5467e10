package app.widget

import android.content.Context
import com.bramerel.edit.free.vip.VipBuyActivity

/** The saved page's way to the purchase page (VipBuyActivity), with where it was opened from. */
class PayActivity {
    companion object {
        @JvmStatic
        fun start(context: Context, requestCode: Int, from: String, sourceId: String?, position: String, title: String? = null) {
            VipBuyActivity.start(context, from)
        }
    }
}
