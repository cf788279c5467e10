package ads.feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.widget.PuzzleEditActivity;

import app.gallery.guide.item.model.BitmapCallback;
import app.ads.camera.module.StringDecryptor;
import app.kit.core.module.puzzle.layout.ImagePuzzleItem;
import app.kit.core.module.puzzle.layout.PuzzleLayoutFactory;
import app.layout.guideline.preset.GuidelineLayoutBase;
import app.kit.core.module.puzzle.layer.CollageLayout;
import app.ui.loading.overlay.OverlayHost;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewLauncher implements BitmapCallback, Parcelable {

    @Override
    public void onLoaded(Context context, ArrayList<String> imageUris, List<Bitmap> selectedBitmaps) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(imageUris, StringDecryptor.decrypt(""));

        if (selectedBitmaps == null) return;
        if (selectedBitmaps.isEmpty()) return;

        List<CollageLayout> layouts = PuzzleLayoutFactory.create(selectedBitmaps.size());
        if (layouts.size() == 0) return;

        CollageLayout defaultLayout = layouts.get(0);
        int defaultIndex = 0;
        if (defaultLayout instanceof ImagePuzzleItem) {
            defaultIndex = ((ImagePuzzleItem) defaultLayout).getIndex();
        } else if (defaultLayout instanceof GuidelineLayoutBase) {
            defaultIndex = ((GuidelineLayoutBase) defaultLayout).getLineIndex();
        }

        Intent intent = new Intent(context, PuzzleEditActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        intent.putStringArrayListExtra(StringDecryptor.decrypt(""), imageUris);

        if (defaultLayout instanceof OverlayHost) {
            intent.putExtra(StringDecryptor.decrypt(""), 0);
        } else {
            intent.putExtra(StringDecryptor.decrypt(""), 1);
        }

        intent.putExtra(StringDecryptor.decrypt(""), selectedBitmaps.size());
        intent.putExtra(StringDecryptor.decrypt(""), defaultIndex);
        intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        context.startActivity(intent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, StringDecryptor.decrypt(""));
        dest.writeInt(1);
    }

    public static final Creator<ImagePreviewLauncher> CREATOR = new Creator<ImagePreviewLauncher>() {
        @Override
        public ImagePreviewLauncher createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, StringDecryptor.decrypt(""));
            source.readInt();
            return new ImagePreviewLauncher();
        }

        @Override
        public ImagePreviewLauncher[] newArray(int size) {
            return new ImagePreviewLauncher[size];
        }
    };
}
