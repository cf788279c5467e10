package app.feature.core.gallery.chooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import java.util.List;

import app.ads.camera.list.model.VipEquityPresenter;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.guide.item.model.PickResultOperation;

/**
 * A photo picker request whose picked photo comes back to the caller as RESULT_OK with the
 * extras "imagepath" (the photo) and "fromtype" ("DCIM": picked from all photos).
 */
public final class PhotoChooserRequest {
    private PhotoChooserRequest() {
    }

    /** The picker configuration of a chooser request. */
    public static class ShareIntentBuilder extends GuideConfig.Builder {

        public ShareIntentBuilder() {
            setResultCallback(new ChooserResult());
        }

        public final ShareIntentBuilder setSingleSelect(boolean single) {
            if (single) {
                setMax(1);
            }
            return this;
        }

        public final ShareIntentBuilder setSource(String source) {
            setFromSource(source);
            return this;
        }

        public final ShareIntentBuilder setEventTracker(VipEquityPresenter presenter) {
            setListener(presenter);
            return this;
        }

    }


    /** Returns the first picked photo to the activity that opened the picker, and closes it. */
    public static final class ChooserResult implements PickResultOperation {
        public static final Creator<ChooserResult> CREATOR = new Creator<ChooserResult>() {
            @Override
            public ChooserResult createFromParcel(Parcel source) {
                return new ChooserResult();
            }

            @Override
            public ChooserResult[] newArray(int size) {
                return new ChooserResult[size];
            }
        };

        @Override
        public void onResult(Context context, List<String> list, int toWhere, boolean z) {
            if (!(context instanceof Activity) || list == null || list.isEmpty()) {
                return;
            }
            Activity activity = (Activity) context;
            Intent data = new Intent();
            data.putExtra("imagepath", list.get(0));
            data.putExtra("fromtype", "DCIM");
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
