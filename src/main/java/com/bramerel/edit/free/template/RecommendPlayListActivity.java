package com.bramerel.edit.free.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.ui.immersive.BaseImmersiveActivity;
import app.widget.UnlockGuideActivity;

/**
 * "All plays" page (route all_play_page): every fun effect in a grid; a tap opens the effect
 * through its unlock guide, as a play link would.
 */
public final class RecommendPlayListActivity extends BaseImmersiveActivity {

    /** The effects in the order shown: function name, title, picture. */
    public static final String[] FUNCTIONS = {
            "grow_old", "younger", "cartoon_face", "cartoon_face_3d", "cartoon_face_two_dimensional",
            "change_gender", "photo_age", "face_fusion", "baby_prediction"};
    public static final int[] TITLES = {
            R.string.wl, R.string.wo, R.string.wg, R.string.wh, R.string.e5,
            R.string.wi, R.string.wn, R.string.wk, R.string.fun_baby_title};
    public static final int[] PICTURES = {
            R.drawable.ah3, R.drawable.amf, R.drawable.af0, R.drawable.aey, R.drawable.aez,
            R.drawable.af3, R.drawable.aj6, R.drawable.agi, R.drawable.amb};

    public String formSource;

    public static void start(Context context, String fromSource) {
        Intent intent = new Intent(context, RecommendPlayListActivity.class);
        intent.putExtra("form_source", fromSource);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fun_play_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent() == null ? null : getIntent().getStringExtra("form_source");
        formSource = source == null ? "deeplink" : source;
        View back = findViewById(R.id.fun_play_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        RecyclerView list = findViewById(R.id.fun_play_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new PlayAdapter());
        EventTrackerKt.logNameAndSource("all_play_page", formSource);
    }

    /** Opens the effect's unlock guide, which takes it on to its camera or page. */
    public void openPlay(int position) {
        String function = FUNCTIONS[position];
        Intent intent = new Intent(this, UnlockGuideActivity.class);
        intent.putExtra("function", function);
        intent.putExtra("form_source", "all_play_page");
        startActivity(intent);
        EventTrackerKt.logEventMinimal("all_play_page", formSource, function);
    }

    final class PlayAdapter extends RecyclerView.Adapter<PlayHolder> {
        @Override
        public PlayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fun_play_item, parent, false);
            return new PlayHolder(view);
        }

        @Override
        public void onBindViewHolder(PlayHolder holder, int position) {
            holder.title.setText(TITLES[position]);
            holder.picture.setImageResource(PICTURES[position]);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    openPlay(at);
                }
            });
        }

        @Override
        public int getItemCount() {
            return FUNCTIONS.length;
        }
    }

    static final class PlayHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView title;

        PlayHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.fun_play_picture);
            title = itemView.findViewById(R.id.fun_play_title);
        }
    }
}
