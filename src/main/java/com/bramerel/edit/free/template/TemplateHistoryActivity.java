package com.bramerel.edit.free.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.sticker.background.config.adapter.LocalTemplateAdapter;
import app.cache.storage.TemplateCache;
import app.sticker.background.config.LocalTemplateBean;
import app.ui.immersive.BaseImmersiveActivity;
import kotlin.Unit;

/** The templates the user saved (TemplateCache), listed from the "mine" page. */
public final class TemplateHistoryActivity extends BaseImmersiveActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void startActivity(Context context) {
            Intent intent = new Intent(context, TemplateHistoryActivity.class);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.template_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<LocalTemplateBean> templates = TemplateCache.INSTANCE.loadTemplates();
        RecyclerView list = findViewById(R.id.template_history_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new LocalTemplateAdapter(this, templates == null ? new ArrayList<>() : templates, bean -> Unit.INSTANCE));
    }
}
