/*
 * Declares an immersive activity with layout id 0, plus a companion whose two launch methods check
 * their context, guideShowName and clickName arguments through Kotlin Intrinsics, which throws
 * when one of them is null. startActivityForResultDefault applies defaults to some arguments
 * according to a bit mask and then forwards everything to startActivityForResult.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;

import app.ui.immersive.BaseImmersiveActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuideLauncher extends BaseImmersiveActivity {

    /**
     * The single shared companion; passing null picks the marker constructor, which only delegates
     * to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /** The companion under the name the cutout edit page calls it by. */
    public static final Companion INSTANCE = Companion;

    @Override
    public int getLayoutId(){
        return 0;
    }

    public static final class Companion {

        public Companion(){}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public final void startActivity( Context context, String type, String source, String guideShowName, String clickName,  String from) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(guideShowName, "guideShowName");
            Intrinsics.checkNotNullParameter(clickName, "clickName");
        }

        public final void startActivityForResult( Activity context, int requestCode, String type, String source, String guideShowName, String clickName,  String from) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(guideShowName, "guideShowName");
            Intrinsics.checkNotNullParameter(clickName, "clickName");
        }


        // Fills in the defaults for the arguments whose bits are set in mask.
        public static void startActivityForResultDefault(Companion companion, Activity context, int requestCode, String type, String source, String guideShowName, String clickName, String from, int mask, Object obj) {
            // Each bit stands for one parameter position, and only bits 8, 32 and 64 are read. For
            // example, mask 40 (8|32) sets source to null and clickName to "pay", while from keeps
            // the value passed in and every other argument passes through unchanged.
            if ((mask & 8) != 0) {
                source = null;
            }
            if ((mask & 32) != 0) {
                clickName = "pay";
            }
            if ((mask & 64) != 0) {
                from = null;
            }

            companion.startActivityForResult(context, requestCode, type, source, guideShowName, clickName, from);
        }
    }


}
