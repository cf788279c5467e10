package app.cache.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.music.MusicInfo;
import app.music.PictureBitmapLoader;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import app.widget.JsonAnimationView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads an animation from the bean's file into the view and plays it.
 */
public final class AnimationLoader {

    /**
     * Reads the animation from musicInfo.lottiePath and its images from that file's directory.
     * Returns without touching the view when the file is missing or unreadable, when its parent is
     * null or empty, or when animationView is null.
     */
    public static final void loadAnimation(JsonAnimationView animationView, MusicInfo musicInfo, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(musicInfo, "bean");
        File file = new File(musicInfo.lottiePath);
        String parent = file.getParent();
        FileInputStream inputStream = null;
        if (file.exists()) {
            try {
                inputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if ((parent == null || parent.isEmpty())) {
            return;
        }
        File imageFile = new File(parent);
        if (inputStream == null || !imageFile.exists()) {
            return;
        }
        String absolutePath = imageFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "imageFile.absolutePath");

        if (animationView == null) {
            return;
        }

        animationView.cancelAnimation();
        animationView.setImageAssetDelegate(asset -> resolveBitmap(
                musicInfo, bitmap, absolutePath, asset
        ));
        LottieCompositionFactory.fromJsonInputStream(inputStream, null).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                // A null result leaves the view cancelled, with its composition unchanged.
                if (result == null) {
                    return;
                }
                animationView.setComposition(result);
                animationView.playAnimation();
            }
        });
    }

    /**
     * The asset whose id equals musicInfo.replaceId is drawn from the supplied bitmap
     * through PictureBitmapLoader. Any other asset is decoded from imagesDir, e.g. "/a/anim" + "/"
     * + "img_0.png". Any exception returns null instead of propagating.
     */
    public static final Bitmap resolveBitmap(
            MusicInfo musicInfo, Bitmap bitmap, String absolutePath, LottieImageAsset it
    ) {
        Intrinsics.checkNotNullParameter(musicInfo, "$bean");
        Intrinsics.checkNotNullParameter(absolutePath, "$imagesDir");
        Bitmap picture = null;
        try {
            String imageSourceName = it == null ? null : it.getId();
            if (Intrinsics.areEqual(imageSourceName, musicInfo.replaceId)) {
                picture = PictureBitmapLoader.INSTANCE.load(bitmap, musicInfo);
            } else {
                picture = BitmapFactory.decodeFile(absolutePath + File.separator + (it == null ? null : it.getFileName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picture;
    }

}
