package app.cache.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.music.MusicInfo;
import app.music.PictureBitmapLoader;
import app.animation.player.AnimationComposition;
import app.animation.player.CompositionFactory;
import app.animation.player.MusicSource;
import app.animation.player.ResultCallback;
import app.widget.JsonAnimationView;

import support.base.internal.Preconditions2;
import support.text.StringUtils;

/**
 * Loads an animation from the bean's file into the view and plays it.
 */
public final class AnimationLoader {

    /**
     * Reads the animation from musicInfo.filePath and its images from that file's directory.
     * Returns without touching the view when the file is missing or unreadable, when its parent is
     * null or empty, or when animationView is null.
     */
    public static final void loadAnimation(JsonAnimationView animationView, MusicInfo musicInfo, Bitmap bitmap) {
        Preconditions2.checkNotNullParameter(musicInfo, "bean");
        File file = new File(musicInfo.filePath);
        String parent = file.getParent();
        FileInputStream inputStream = null;
        if (file.exists()) {
            try {
                inputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if ((parent == null || StringUtils.isEmpty(parent))) {
            return;
        }
        File imageFile = new File(parent);
        if (inputStream == null || !imageFile.exists()) {
            return;
        }
        String absolutePath = imageFile.getAbsolutePath();
        Preconditions2.checkNotNullExpressionValue(absolutePath, "imageFile.absolutePath");

        if (animationView == null) {
            return;
        }

        animationView.cancelAnimation();
        animationView.setImageAssetDelegate(asset -> resolveBitmap(
                musicInfo, bitmap, absolutePath, asset
        ));
        animationView.recycleImages();
        CompositionFactory.fromStream(inputStream, null).addListener(new ResultCallback<AnimationComposition>() {
            @Override
            public void onResult(AnimationComposition result) {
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
     * The asset whose file path equals musicInfo.fileName is drawn from the supplied bitmap
     * through PictureBitmapLoader. Any other asset is decoded from imagesDir, e.g. "/a/anim" + "/"
     * + "img_0.png". Any exception returns null instead of propagating.
     */
    public static final Bitmap resolveBitmap(
            MusicInfo musicInfo, Bitmap bitmap, String absolutePath, MusicSource it
    ) {
        Preconditions2.checkNotNullParameter(musicInfo, "$bean");
        Preconditions2.checkNotNullParameter(absolutePath, "$imagesDir");
        Bitmap picture = null;
        try {
            String imageSourceName = it == null ? null : it.getFilePath();
            if (Preconditions2.areEqual(imageSourceName, musicInfo.fileName)) {
                picture = PictureBitmapLoader.INSTANCE.load(bitmap, musicInfo);
            } else {
                picture = BitmapFactory.decodeFile(absolutePath + File.separator + (it == null ? null : it.getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picture;
    }

}
