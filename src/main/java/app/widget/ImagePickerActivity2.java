/*
 * Shows the list from PolicyUrlProvider in a grid and offers a button that starts the photo flow
 * through PolicyUrlProvider. The adapter is built once in onBindingCreated from the list fetched
 * at that moment. Each onResume, if storage read permission is granted, asks the adapter to redraw
 * and fetches the list again to pick the empty or content layout.
 */
package app.widget;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.base.BaseBindingActivity;
import app.web.util.ViewClickKt;
import app.ui.PolicyUrlProvider;
import app.works.adapter.MyWorksAdapter;
import app.ui.binding.MyWorkBinding;
import kotlin.Unit;
import lib.permission.check.PermissionGrantChecker;
import lib.view.kit.util.SystemBarPresets;

/**
 * Two-column grid of the list returned by PolicyUrlProvider, with an empty-state layout toggled on
 * resume.
 */
public final class ImagePickerActivity2 extends BaseBindingActivity<MyWorkBinding> {

    /**
     * Null until onBindingCreated runs, which is why onResume checks it before notifying.
     */
    public MyWorksAdapter takeAdapter;

    @Override
    public void onBindingCreated(MyWorkBinding binding, Bundle savedInstanceState) {
        SystemBarPresets.setStatusBar(this);
        SystemBarPresets.setNavigation(this);
        final List<String> it = PolicyUrlProvider.Companion.instance()
            .list(this);
        // The adapter gets the list fetched here; later lists fetched in onResume are only used
        // for the empty check, not handed to the adapter.
        takeAdapter = new MyWorksAdapter(it);
        binding.llRv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.llRv.setAdapter(takeAdapter);
        binding.back.setOnClickListener(v -> onBackClick(this, v));
        ViewClickKt.onClick(binding.takePhoto, () -> {
            PolicyUrlProvider.Companion.instance()
                .with(ImagePickerActivity2.this)
                .openPhoto(ImagePickerActivity2.this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without storage read permission, both the redraw and the layout toggle are skipped,
        // leaving visibility as it was.
        if (PermissionGrantChecker.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (takeAdapter != null) {
                takeAdapter.notifyDataSetChanged();
            }
            // True when the newly fetched list has items: three items show hasWorkLayout, zero
            // shows noWorkLayout.
            showEmpty(!PolicyUrlProvider.Companion.instance()
                .list(this)
                .isEmpty());
        }
    }

    /**
     * Static handler taking the activity explicitly; the back lambda in onBindingCreated forwards
     * to it.
     */
    public static final void onBackClick(ImagePickerActivity2 this$0, View v) {
        this$0.finish();
    }

    // Shows the content when there is data, the empty layout otherwise.
    public final void showEmpty(boolean hasData) {
        if (hasData) {
            requireBinding().noWorkLayout.setVisibility(View.GONE);
            requireBinding().hasWorkLayout.setVisibility(View.VISIBLE);
        } else {
            requireBinding().noWorkLayout.setVisibility(View.VISIBLE);
            requireBinding().hasWorkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public MyWorkBinding inflateBinding(LayoutInflater inflater) {
        MyWorkBinding inflate = MyWorkBinding.inflate(inflater);
        return inflate;
    }
}
