package app.camera.module.photo.ui.tricks.feature.preview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.core.module.camera.photo.tricks.ui.preview.TrickListFragment;
import app.tricks.preview.TricksResultPage;
import app.ui.immersive.ImageSource;
import app.camera.module.photo.ui.TricksBackPressHandler;
import app.camera.module.photo.ui.ImagePicker;
import app.camera.module.photo.ui.TricksPageLayouts;
import photo.watermark.OnCompleteListener;
import app.camera.module.photo.ui.PickerProvider;
import app.camera.module.photo.ui.ViewIds;
import photo.watermark.magic.module.feature.function.record.RecordItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Host page that swaps the trick list, the face value preview or the image result into
 * fl_preview_tricks and handles the listener callbacks.
 */
public final class TricksPreviewHostFragment extends ImageSource implements OnTrickSelectListener, TricksBackPressHandler {
    public ImageSource previewFragment;
    public String extraType = "";
    public String menuId = "";
    public String imagePath = "";
    public String crop = "";
    public String gender = "";
    public String extraId = "";
    public String extraExtId = "";
    public ArrayList<RecordItem> tasks = new ArrayList<>();
    public String topicId = "";
    // forwards the home/recent-apps key to the shown child page
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ImageSource fragment = previewFragment;
            OnCompleteListener listener;
            if (fragment instanceof OnCompleteListener) {
                listener = (OnCompleteListener) fragment;
            } else {
                listener = null;
            }
            if (listener != null) {
                listener.onComplete();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the image picker started in onApply
        if (60001 == requestCode) {
            String dataString;
            if (data == null) {
                dataString = null;
            } else {
                dataString = data.getDataString();
            }
            // A cancelled pick or empty result keeps the current child page.
            if (dataString == null) {
                return;
            }
            imagePath = dataString;
            setupPreviewFragment();
        }
    }

    @Override
    public boolean onBackPressed() {
        ImageSource fragment = previewFragment;
        // On the list page, the child records the back press and false lets the host activity
        // handle it.
        if (fragment instanceof TrickListFragment) {
            TricksBackPressHandler listener = null;
            if (fragment instanceof TricksBackPressHandler) {
                listener = (TricksBackPressHandler) fragment;
            }
            if (listener != null) {
                listener.onBackPressed();
            }
            return false;
        }
        if (fragment instanceof TricksResultPage) {
            TricksBackPressHandler listener;
            if (fragment instanceof TricksBackPressHandler) {
                listener = (TricksBackPressHandler) fragment;
            } else {
                listener = null;
            }
            // On the image page, the back press is consumed in all cases: either the child keeps
            // it, or the host goes back to the preview or list page.
            if (Intrinsics.areEqual(listener != null ? Boolean.valueOf(listener.onBackPressed()) : null,
                    Boolean.TRUE)) {
                return true;
            }
            showPreviewFragment();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Activity activity = getActivity();
        if (activity != null) {
            activity.registerReceiver(closeReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    }

    @Override
    public void onTapSelected(RecordItem tap) {
        String type = tap.getType();
        // Null fields from the tap become empty strings, so the arguments put later never hold
        // null.
        menuId = type == null ? "" : type;
        String id = tap.getId();
        extraId = id == null ? "" : id;
        String extId = tap.getExtId();
        extraExtId = extId == null ? "" : extId;
        String tapGender = tap.getGender();
        gender = tapGender != null ? tapGender : "";
        // Clearing first replaces the earlier selection's items instead of adding to them.
        tasks.clear();
        ArrayList<RecordItem> list = tasks;
        List<RecordItem> items = tap.getItems();
        list.addAll(items == null ? CollectionsKt.<RecordItem>emptyList() : items);
    }

    @Override
    public void onApply() {
        Context context = getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            ImagePicker picker = PickerProvider.INSTANCE.get();
            if (picker != null) {
                // Any crop value other than "0" asks the picker to crop; readArgs defaults crop to
                // "0".
                picker.pickImage(activity, 60001, !Intrinsics.areEqual(crop, "0"));
            }
        }
    }

    public void setupPreviewFragment() {
        TricksResultPage fragment = new TricksResultPage();
        fragment.setListener(this);
        // The host's own arguments bundle is changed and handed to the child, so both share one
        // Bundle; with no arguments the child gets null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("extra_menu_id", menuId);
            arguments.putString("extra_gender", gender);
            arguments.putString("image_path", imagePath);
            arguments.putString("extra_id", extraId);
            arguments.putString("extra_ext_id", extraExtId);
            arguments.putParcelableArrayList("extra_data", tasks);
        }
        fragment.setArguments(arguments);
        getChildFragmentManager().beginTransaction()
                .replace(ViewIds.fl_preview_tricks, fragment)
                .commitAllowingStateLoss();
        previewFragment = fragment;
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // unregisterReceiver throws if onCreate ran without an activity and never registered.
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.unregisterReceiver(closeReceiver);
            }
        } catch (Exception e) {
            // the receiver may not be registered
        }
    }

    public void showPreviewFragment() {
        // Only "magic_face_value" shows the FaceValuePreviewFragment preview; any other type, including empty,
        // shows the list.
        boolean isFaceValue = Intrinsics.areEqual(extraType, "magic_face_value");
        Bundle bundle = null;
        ImageSource fragment;
        if (isFaceValue) {
            FaceValuePreviewFragment faceValueFragment = new FaceValuePreviewFragment();
            fragment = faceValueFragment;
            faceValueFragment.setListener(this);
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putString("extra_menu_id", menuId);
                arguments.putString("extra_gender", gender);
                arguments.putString("extra_type", extraType);
                arguments.putString("mTopicId", topicId);
                bundle = arguments;
            }
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIds.fl_preview_tricks, fragment)
                    .commitAllowingStateLoss();
            previewFragment = fragment;
        } else {
            TrickListFragment listFragment = new TrickListFragment();
            fragment = listFragment;
            listFragment.setListener(this);
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putString("extra_menu_id", menuId);
                arguments.putString("extra_gender", gender);
                arguments.putString("extra_type", extraType);
                arguments.putString("mTopicId", topicId);
                bundle = arguments;
            }
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIds.fl_preview_tricks, fragment)
                    .commitAllowingStateLoss();
            previewFragment = fragment;
        }
        previewFragment = fragment;
    }

    public final void readArgs() {
        Bundle arguments = getArguments();
        String topic = "";
        String string;
        if (arguments == null || (string = arguments.getString("extra_type")) == null) {
            string = "";
        }
        extraType = string;
        Bundle arguments1 = getArguments();
        String string1;
        if (arguments1 == null || (string1 = arguments1.getString("extra_menu_id")) == null) {
            string1 = "";
        }
        menuId = string1;
        Bundle arguments2 = getArguments();
        // Crop defaults to "0", unlike the other fields, which default to the empty string.
        String cropValue = "0";
        if (arguments2 != null) {
            String string2 = arguments2.getString("crop");
            if (string2 != null) {
                cropValue = string2;
            }
        }
        crop = cropValue;
        Bundle arguments3 = getArguments();
        String string2;
        if (arguments3 == null || (string2 = arguments3.getString("extra_gender")) == null) {
            string2 = "";
        }
        gender = string2;
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            String string3 = arguments4.getString("mTopicId");
            if (string3 != null) {
                topic = string3;
            }
        }
        topicId = topic;
    }

    @Override
    public void onInit(Bundle bundle) {
        super.onInit(bundle);
        setContentLayout(TricksPageLayouts.fragment_preview_tricks);
        readArgs();
        // readArgs must run first, because showPreviewFragment picks the child page from
        // extraType.
        showPreviewFragment();
    }
}
