package photo.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.score.ResultPageLauncher;
import app.ads.camera.module.toast.ToastUtils;
import app.camera.fragment.ExitDialogHelper;
import app.camera.fragment.FusionListener;
import app.camera.fragment.Grade;
import app.spiral.cache.ResourceItem;
import app.widget.UnlockGuideActivity;
import app.widget.size.cache.model.ImageInfo;
import app.zalrito.FaceFusionPresenter;
import app.zalrito.FaceFusionModel;

/**
 * The face fusion page of the fun effects: the photo's faces are found by the face server, then
 * the effect's choices are listed (templates for face fusion, age grades for old and younger
 * fusion) and the face is fused into the chosen one by the server. The first choice is free;
 * the others need VIP or a watched reward video. Save keeps the result and opens the result page.
 */
public final class PhotoGuidePreviewFragment extends FaceFusionFragment implements FusionListener {
    public final FaceFusionPresenter presenter = new FaceFusionPresenter();
    public final FaceFusionModel fusionModel = new FaceFusionModel();

    public ImageView previewImage;
    public RecyclerView optionList;
    public View loadingView;
    public TextView messageText;
    public TextView genderButton;
    public TextView saveButton;
    public TextView unlockButton;

    public final OptionAdapter adapter = new OptionAdapter();
    /** The faces the choices are made with. */
    public List<FaceInfo> selectedFaces = new ArrayList<>();
    /** The key of the result asked for last; its picture shows once the server made it. */
    public String pendingKey;
    /** The key of the result on show. */
    public String shownKey;
    public boolean unlocked;

    /** Templates (face fusion) rather than age grades. */
    public boolean usesMaterials() {
        return "face_fusion".equals(extraType) || "multi_face_fusion".equals(extraType)
                || "younger_fusion_v3".equals(extraType) || "old_fusion_v3".equals(extraType);
    }

    public int maxFaces() {
        return "multi_face_fusion".equals(extraType) ? Math.max(2, faceCount) : 1;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentLayout(R.layout.face_fusion_page);
        View root = contentView;
        previewImage = root.findViewById(R.id.fusion_preview);
        optionList = root.findViewById(R.id.fusion_options);
        loadingView = root.findViewById(R.id.fusion_loading);
        messageText = root.findViewById(R.id.fusion_message);
        genderButton = root.findViewById(R.id.fusion_gender);
        saveButton = root.findViewById(R.id.fusion_save);
        unlockButton = root.findViewById(R.id.fusion_unlock);
        root.findViewById(R.id.fusion_close).setOnClickListener(v -> close());
        genderButton.setOnClickListener(v -> presenter.toggleMode());
        saveButton.setOnClickListener(v -> save());
        unlockButton.setOnClickListener(v -> loadRewardAd());
        optionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        optionList.setAdapter(adapter);
        adapter.listener = this::choose;

        readArguments();
        refreshPlacement();
        unlocked = extraArg1 || DeviceChecker.isVip();
        presenter.attach(this);
        fusionModel.attach(this);
        showLoading();
        startFusion();
    }

    @Override
    public void showResult(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }

    /** The photo is ready: its faces are asked for, and the effect's choices loaded beside. */
    @Override
    public void finishWithResult() {
        presenter.startFusion(sourceBitmap, extraType, maxFaces());
        if (usesMaterials()) {
            presenter.loadMaterials(extraId, false, "multi_face_fusion".equals(extraType));
        } else {
            presenter.loadConfig(extraType);
        }
    }

    // ---- FusionListener: what the presenters tell the page ----

    @Override
    public void onResourcesLoaded(int mode, Map<String, List<ResourceItem>> materials, boolean first, List<FaceInfo> faces) {
        selectedFaces = new ArrayList<>(faces);
        List<Object> options = new ArrayList<>();
        for (List<ResourceItem> group : materials.values()) {
            options.addAll(group);
        }
        showOptions(mode, options);
    }

    @Override
    public void onItemsChanged(int mode, List<Grade> grades, FaceInfo face) {
        selectedFaces = new ArrayList<>();
        selectedFaces.add(face);
        showOptions(mode, new ArrayList<>(grades));
    }

    /** More faces were found than the effect takes: the largest ones are used. */
    @Override
    public void onItemsAdded(List<FaceInfo> faces) {
        List<FaceInfo> sorted = new ArrayList<>(faces);
        sorted.sort((a, b) -> Integer.compare(area(b), area(a)));
        presenter.applyFaces(sorted.subList(0, Math.min(maxFaces(), sorted.size())));
    }

    private static int area(FaceInfo face) {
        FaceRect box = face.getCropRect();
        return Math.abs(box.getRight() - box.getLeft()) * Math.abs(box.getBottom() - box.getTop());
    }

    @Override
    public void onLoadingChanged(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /** The server could not make the result. */
    @Override
    public void onFusionSelected(int code, String message) {
        hideLoading();
        pendingKey = null;
        showToast(TextUtils.isEmpty(message) ? getString(R.string.face_fusion_failed) : message);
    }

    /** No usable face in the photo. */
    @Override
    public void onPageChanged(int code) {
        hideLoading();
        showToast(getString(R.string.a90));
        close();
    }

    /** The face server refused the photo. */
    @Override
    public void onTabSelected(int code, String message) {
        hideLoading();
        showToast(TextUtils.isEmpty(message) ? getString(R.string.a90) : message);
        close();
    }

    @Override
    public void onDataEmpty() {
        hideLoading();
        messageText.setText(R.string.face_fusion_no_choice);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataError() {
        onDataEmpty();
    }

    /** Faces and choices are on show. */
    @Override
    public void onDismiss() {
        hideLoading();
    }

    /** The result asked for last is ready. */
    @Override
    public void onRefresh() {
        String key = pendingKey;
        String url = key == null ? null : fusionModel.getUrl(key);
        if (TextUtils.isEmpty(url)) {
            hideLoading();
            return;
        }
        Glide.with(this).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (isReady()) {
                    onFusionSelected(-1, "");
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (!isReady()) {
                    return true;
                }
                previewImage.setImageDrawable(resource);
                shownKey = key;
                hideLoading();
                saveButton.setVisibility(View.VISIBLE);
                return true;
            }
        }).into(previewImage);
    }

    @Override
    public void onRetry() {
        Object chosen = adapter.selected();
        if (chosen != null) {
            request(chosen);
        }
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        if (getContext() != null) {
            ToastUtils.show(getContext(), message);
        }
    }

    // ---- choices ----

    private void showOptions(int mode, List<Object> options) {
        genderButton.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        genderButton.setText(mode == 2 ? R.string.ajr : R.string.ajq);
        adapter.setItems(options);
        if (options.isEmpty()) {
            onDataEmpty();
            return;
        }
        messageText.setVisibility(View.GONE);
        choose(0);
    }

    /** Shows the choice at {@code position}: the first is free, the others need the unlock. */
    public void choose(int position) {
        adapter.select(position);
        boolean open = position == 0 || unlocked;
        unlockButton.setVisibility(open ? View.GONE : View.VISIBLE);
        if (open) {
            request(adapter.selected());
        }
    }

    private void request(Object chosen) {
        if (chosen == null || selectedFaces.isEmpty()) {
            return;
        }
        showLoading();
        saveButton.setVisibility(View.GONE);
        if (chosen instanceof ResourceItem) {
            ResourceItem material = (ResourceItem) chosen;
            pendingKey = material.getId();
            fusionModel.swapFaces(extraType, selectedFaces, material, "multi_face_fusion".equals(extraType));
        } else {
            Grade grade = (Grade) chosen;
            pendingKey = grade.getId();
            FaceInfo face = selectedFaces.get(0);
            fusionModel.generate(extraType, face, face.isMale(), grade.getValue(), grade.getId());
        }
    }

    // ---- the reward video that unlocks the other choices ----

    @Override
    public void onRewardGranted() {
        unlocked = true;
    }

    @Override
    public void onAdDismissed() {
        if (unlocked && isReady()) {
            choose(Math.max(0, adapter.position));
        }
    }

    @Override
    public void onRewardLoadFailed() {
        showToast(getString(R.string.abf));
    }

    @Override
    public void onImpression() {
        unlocked = true;
    }

    /** Unlocks (true) or locks the choices; returns whether the page is unlocked now. */
    @Override
    public boolean applyState(boolean state) {
        unlocked = state;
        if (adapter.position >= 0) {
            unlockButton.setVisibility(unlocked || adapter.position == 0 ? View.GONE : View.VISIBLE);
        }
        return unlocked;
    }

    // ---- save and leave ----

    /** Saves the result on show with its marked copy and opens the result page. */
    public void save() {
        Drawable shown = previewImage.getDrawable();
        if (!(shown instanceof BitmapDrawable) || shownKey == null || hostActivity == null) {
            return;
        }
        Bitmap result = ((BitmapDrawable) shown).getBitmap();
        String sessionId = fusionModel.getId(shownKey);
        showLoading();
        Task.callInBackground(() -> {
            Bitmap marked = result.copy(Bitmap.Config.ARGB_8888, true);
            return ExitDialogHelper.INSTANCE.buildPaths(hostActivity, result, marked);
        }).continueWith(task -> {
            hideLoading();
            List<String> paths = task.getResult();
            if (!isReady() || paths == null || paths.size() < 2) {
                return null;
            }
            ImageInfo info = new ImageInfo();
            info.type = UnlockGuideActivity.companion.getAnalyticsIdFor(extraType);
            info.scene = "fun";
            info.tag = extraType;
            info.title = sessionId;
            info.mode = 1;
            ResultPageLauncher.startEditorWithArgs(hostActivity, paths.get(1), paths.get(0), info, null, 1, 1, 0);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void close() {
        if (hostActivity != null) {
            hostActivity.onBackPressed();
        }
    }

    @Override
    public void releaseResources() {
        presenter.detach(this);
        presenter.release();
        fusionModel.detach(this);
        fusionModel.release();
        super.releaseResources();
    }

    /** The strip of choices: templates (picture and name) or age grades (name). */
    public static final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {
        public interface Listener {
            void onChoose(int position);
        }

        public final List<Object> items = new ArrayList<>();
        public int position = -1;
        public Listener listener;

        public void setItems(List<Object> options) {
            items.clear();
            items.addAll(options);
            position = -1;
            notifyDataSetChanged();
        }

        public void select(int pos) {
            position = pos;
            notifyDataSetChanged();
        }

        public Object selected() {
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.face_effect_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int pos) {
            Object item = items.get(pos);
            if (item instanceof ResourceItem) {
                ResourceItem material = (ResourceItem) item;
                holder.name.setText(material.getName());
                Glide.with(holder.itemView).load(material.getIconUrl()).placeholder(R.drawable.face_effect_item_bg).into(holder.icon);
            } else {
                Grade grade = (Grade) item;
                holder.name.setText(grade.getTitle());
                if (!TextUtils.isEmpty(grade.getIcon())) {
                    Glide.with(holder.itemView).load(grade.getIcon()).into(holder.icon);
                } else {
                    holder.icon.setImageResource(grade.isMale() ? R.drawable.ah1 : R.drawable.af5);
                }
            }
            holder.lock.setVisibility(View.GONE);
            holder.itemView.setSelected(pos == position);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChoose(holder.getAdapterPosition());
                }
            });
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView name;
            public final ImageView lock;

            public Holder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.face_effect_icon);
                name = itemView.findViewById(R.id.face_effect_name);
                lock = itemView.findViewById(R.id.face_effect_lock);
            }
        }
    }
}
