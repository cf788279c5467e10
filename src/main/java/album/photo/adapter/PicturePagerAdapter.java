package album.photo.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.model.AdView;
import album.portrait.AnimatedImageLoader;

public class PicturePagerAdapter extends FragmentStatePagerAdapter {
    public DownloadTask listener;
    public ArrayList<AdView> pictures = new ArrayList<>();

    public interface DownloadTask {
        void onPageSelected(int i);
    }

    // POSITION_NONE, so pages are rebuilt after notifyDataSetChanged()
    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    public PicturePagerAdapter(FragmentManager fragmentManager, DownloadTask callback) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the current page reaches
        // the resumed state.
        super(fragmentManager, 1);
        listener = callback;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Fragment getItem(int i) {
        return AnimatedImageLoader.newInstance(pictures.get(i));
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        super.setPrimaryItem(viewGroup, i, obj);
        DownloadTask callback = listener;
        if (callback != null) callback.onPageSelected(i);
    }

    /**
     * Does not call notifyDataSetChanged(), so the caller must do it or the pager keeps the old
     * count.
     */
    public void addPictures(List<AdView> pictureList) {
        pictures.addAll(pictureList);
    }

    /**
     * Clears first so the list is replaced, not appended; the -2 from getItemPosition then
     * rebuilds every page.
     */
    public void setPictures(List<AdView> list) {
        pictures.clear();
        pictures.addAll(list);
        notifyDataSetChanged();
    }


    public AdView getPicture(int i) {
        return pictures.get(i);
    }
}
