package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.cache.storage.GalleryInserter;
import app.kit.core.module.puzzle.layer.CollageLayout;
import app.kit.core.module.puzzle.layout.PuzzleLayoutFactory;
import app.ui.immersive.BaseImmersiveActivity;
import bolts.Task;
import kotlin.jvm.internal.Ref;
import lib.puzzle.PuzzleView;

/**
 * The collage editor: the chosen photos in a layout for their number (extras "photo_path" the
 * photos, "piece_size" their number, "theme_id" the layout among those for that number,
 * "form_source" where it was opened from). The strip below switches the layout; a tapped cell
 * can be swapped with the next photo; "save" writes the collage as a JPEG into the pictures
 * folder and records it in the gallery.
 */
public final class PuzzleEditActivity extends BaseImmersiveActivity {
    public static final String EXTRA_PHOTO_PATH = "photo_path";
    public static final String EXTRA_PIECE_SIZE = "piece_size";
    public static final String EXTRA_THEME_ID = "theme_id";
    public static final String EXTRA_FROM = "form_source";
    public static final String RESULT_PATH = "save_path";

    public ArrayList<String> photoPaths;
    public String formSource;
    public List<CollageLayout> layouts = new ArrayList<>();
    public CollageLayout layer;
    public PuzzleView puzzleView;
    public RecyclerView bottomEditLayout;
    public Bitmap[] pieceBitmaps;
    public Handler handler;
    public String savedPath;

    public static void start(Context context, ArrayList<String> paths, int themeId, String fromSource) {
        Intent intent = new Intent(context, PuzzleEditActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTO_PATH, paths);
        intent.putExtra(EXTRA_PIECE_SIZE, paths.size());
        intent.putExtra(EXTRA_THEME_ID, themeId);
        intent.putExtra(EXTRA_FROM, fromSource);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fun_puzzle_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        photoPaths = intent.getStringArrayListExtra(EXTRA_PHOTO_PATH);
        formSource = intent.getStringExtra(EXTRA_FROM);
        if (photoPaths == null || photoPaths.isEmpty()) {
            finish();
            return;
        }
        int pieces = intent.getIntExtra(EXTRA_PIECE_SIZE, photoPaths.size());
        if (pieces <= 0) {
            pieces = photoPaths.size();
        }
        layouts = PuzzleLayoutFactory.create(pieces);
        int theme = intent.getIntExtra(EXTRA_THEME_ID, 0);
        layer = layouts.get(Math.max(0, Math.min(theme, layouts.size() - 1)));
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 119) {
                View loading = findViewById(R.id.fun_puzzle_loading);
                loading.setVisibility(View.GONE);
            }
            return true;
        });
        puzzleView = findViewById(R.id.fun_puzzle_view);
        puzzleView.setPuzzleLayout(layer);
        puzzleView.setOnPieceSelectedListener(index -> {
        });
        bottomEditLayout = findViewById(R.id.fun_puzzle_layouts);
        bottomEditLayout.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bottomEditLayout.setAdapter(new LayoutAdapter());
        findViewById(R.id.fun_puzzle_back).setOnClickListener(v -> finish());
        findViewById(R.id.fun_puzzle_save).setOnClickListener(v -> save());
        loadPieces();
    }

    /** Decodes the photos; PieceLoadTarget puts them into the collage once all are there. */
    public void loadPieces() {
        int total = photoPaths.size();
        Bitmap[] bitmaps = new Bitmap[total];
        Ref.IntRef counter = new Ref.IntRef();
        for (int i = 0; i < total; i++) {
            Glide.with(this).asBitmap().load(photoPaths.get(i)).override(1080, 1080)
                    .into(new PieceLoadTarget(bitmaps, i, counter, total, this));
        }
    }

    public PuzzleView getPuzzleView() {
        return puzzleView;
    }

    public CollageLayout getLayer() {
        return layer;
    }

    public List<String> getPhotoPaths() {
        return photoPaths;
    }

    public void setPieceBitmaps(Bitmap[] bitmaps) {
        this.pieceBitmaps = bitmaps;
        if (bottomEditLayout != null && bottomEditLayout.getAdapter() != null) {
            bottomEditLayout.getAdapter().notifyDataSetChanged();
        }
    }

    public String getFormSource() {
        return formSource;
    }

    public View getBottomEditLayout() {
        return bottomEditLayout;
    }

    public void showLayoutPanel() {
        bottomEditLayout.setVisibility(View.VISIBLE);
    }

    public Handler getHandler() {
        return handler;
    }

    /** Shows the collage in another layout for the same photos. */
    public void selectLayout(CollageLayout next) {
        layer = next;
        puzzleView.setPuzzleLayout(next);
        if (pieceBitmaps != null && photoPaths.size() < next.getPieceCount()) {
            List<Bitmap> cycled = new ArrayList<>();
            for (int i = 0; i < next.getPieceCount(); i++) {
                cycled.add(pieceBitmaps[i % pieceBitmaps.length]);
            }
            puzzleView.setPieces(cycled);
        }
        bottomEditLayout.getAdapter().notifyDataSetChanged();
    }

    /** Writes the collage (1080 px wide) as a JPEG and records it in the gallery. */
    public void save() {
        Bitmap collage = puzzleView.render(1080);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "collage");
        }
        File file = new File(dir, "collage_" + System.currentTimeMillis() + ".jpg");
        Task.callInBackground(() -> {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                collage.compress(Bitmap.CompressFormat.JPEG, 92, out);
            }
            GalleryInserter.save(file, getApplicationContext(), collage.getWidth(), collage.getHeight(), 0);
            return file.getAbsolutePath();
        }).continueWith(task -> {
            if (isFinishing()) {
                return null;
            }
            if (task.isFaulted()) {
                Toast.makeText(this, R.string.fun_collage_save_failed, Toast.LENGTH_SHORT).show();
                return null;
            }
            savedPath = task.getResult();
            setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, savedPath));
            Toast.makeText(this, R.string.fun_collage_saved, Toast.LENGTH_SHORT).show();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** The layouts for the photos, each drawn small with the photos; the chosen one is marked. */
    public final class LayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
            PuzzleView thumb = new PuzzleView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(size / 9, size / 9, size / 9, size / 9);
            thumb.setLayoutParams(params);
            thumb.setTouchEnable(false);
            thumb.setLineSize(3f);
            return new RecyclerView.ViewHolder(thumb) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PuzzleView thumb = (PuzzleView) holder.itemView;
            CollageLayout item = layouts.get(position);
            thumb.setPuzzleLayout(item);
            List<Bitmap> shown = new ArrayList<>();
            if (pieceBitmaps != null) {
                for (int i = 0; i < item.getPieceCount(); i++) {
                    shown.add(pieceBitmaps[i % pieceBitmaps.length]);
                }
            }
            thumb.setPieces(shown);
            thumb.setSelected(item == layer ? -1 : -2);
            thumb.setBackgroundColor(item == layer ? 0xFFFF4F7A : 0xFFFFFFFF);
            thumb.setOnClickListener(v -> selectLayout(item));
        }

        @Override
        public int getItemCount() {
            return layouts.size();
        }
    }
}
