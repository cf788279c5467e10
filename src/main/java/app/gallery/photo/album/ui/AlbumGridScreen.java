package app.gallery.photo.album.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.model.AdView;

/** Screen contract of the album photo grid: the photos to show and the position loaded. */
public interface AlbumGridScreen {
    void setPictures(List<? extends AdView> data);

    Context getContext2();

    void onPicturesLoaded(ArrayList<AdView> list, int position);
}
