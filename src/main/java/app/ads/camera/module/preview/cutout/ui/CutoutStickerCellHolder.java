package app.ads.camera.module.preview.cutout.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.mmxjandroid.txcameracts.R;

import app.widget.ProgressCircleView;

import app.ads.camera.module.ImageLoader;

import app.data.sticker.cutout.preset.model.PresetCutoutSticker;
import app.data.sticker.cutout.preset.model.StickerHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the views of one cutout sticker cell and binds a PresetCutoutSticker to them. Every view may be
 * null, so each use is null-checked before it is touched.
 */
public final class CutoutStickerCellHolder {
    public final View actionView;
    public final ImageView badgeView;
    public final ImageView iconView;
    public final ImageView previewImage;
    public final ProgressCircleView progressView;
    public final View rootView;

    /**
     * A null root leaves every view field null, and then bind only wires up the listeners.
     */
    public CutoutStickerCellHolder(View root) {
        this.rootView = root;
        this.previewImage = root == null ? null : (ImageView) root.findViewById(R.id.za);
        this.badgeView = root == null ? null : (ImageView) root.findViewById(R.id.z3);
        this.progressView = root == null ? null : (ProgressCircleView) root.findViewById(R.id.b4x);
        this.iconView = root == null ? null : (ImageView) root.findViewById(R.id.a1l);
        this.actionView = root != null ? root.findViewById(R.id.b4w) : null;
    }

    public static final View getActionView(CutoutStickerCellHolder picture) {
        return picture.actionView;
    }

    /**
     * The previews are shown and clickable before the branch below, so the "Original" branch has
     * to hide the preview again afterwards. Callers receive the position captured at bind time,
     * not the adapter's current position.
     */
    public final void bind(PresetCutoutSticker data, int position, final Function1<? super Integer, Unit> onRootClick, final Function1<? super Integer, Unit> onActionClick) {
        View root = this.rootView;
        if (root != null) {
            // The position is stored as a boxed Integer tag so code holding only the view can map
            // it back to the row.
            root.setTag(Integer.valueOf(position));
        }
        View clickableRoot = this.rootView;
        if (clickableRoot != null) {
            clickableRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CutoutStickerCellHolder.onRootClicked(onRootClick, position, view);
                }
            });
        }
        ImageView previewView = this.previewImage;
        if (previewView != null) {
            previewView.setVisibility(0);
            previewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CutoutStickerCellHolder.onPreviewClicked(onActionClick, position, view);
                }
            });
        }
        // The "Original" entry is matched by its label, not by its status, and it shows the
        // highlighted progress circle in place of a preview.
        if (Intrinsics.areEqual("Original", data.label)) {
            ImageView preview = this.previewImage;
            if (preview != null) {
                preview.setVisibility(8);
            }
            ProgressCircleView progress = this.progressView;
            if (progress != null) {
                progress.setVisibility(0);
                progress.highlight();
                progress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        CutoutStickerCellHolder.onProgressClicked(onActionClick, position, view);
                    }
                });
            }
            ImageView badge = this.badgeView;
            if (badge != null) {
                badge.setVisibility(8);
            }
            View action = this.actionView;
            if (action != null) {
                action.setVisibility(8);
            }
            ImageView icon = this.iconView;
            if (icon != null) {
                icon.setVisibility(8);
            }
        } else if (data.status == 0) {
            ImageView badge = this.badgeView;
            if (badge != null) {
                badge.setVisibility(8);
            }
            ProgressCircleView progress = this.progressView;
            if (progress != null) {
                progress.setVisibility(8);
            }
            View action = this.actionView;
            if (action != null) {
                action.setVisibility(8);
            }
            ImageView icon = this.iconView;
            if (icon != null) {
                icon.setVisibility(8);
            }
            ImageView preview = this.previewImage;
            if (preview != null) {
                // The mask 62 marks every trailing argument as omitted, so the loader defaults are
                // used.
                ImageLoader.loadImage$default(preview, Uri.parse("file:///android_asset/" + data.previewUrl).getPath(), 0, 0, null, false, false, 62, null);
            }
        } else {
            // Omitting autoDismiss makes it default to true, so a stage that is neither 1 nor 3
            // still sets progress to 100.
            bindData$default(this, data, false, 2, null);
        }
    }

    // Default-argument bridge: bit 2 of the mask means autoDismiss was omitted and defaults to true.
    public static void bindData$default(CutoutStickerCellHolder picture, PresetCutoutSticker cutoutSticker, boolean autoDismiss, int mask, Object marker) {
        if ((mask & 2) != 0) {
            autoDismiss = true;
        }
        picture.bindData(cutoutSticker, autoDismiss);
    }

    /**
     * Does nothing for status 0 items or for the "Original" entry, so it is safe to call again on
     * progress updates.
     */
    public final void bindData(PresetCutoutSticker data, boolean autoDismiss) {
        if (data.status != 0 && !Intrinsics.areEqual(data.label, "Original")) {
            // Stage 3 shows the action view and the icon, and the action view stays visible
            // whatever the load result is.
            if (data.stage == 3) {
                ImageView badge = this.badgeView;
                if (badge != null) {
                    badge.setVisibility(8);
                }
                ProgressCircleView progress = this.progressView;
                if (progress != null) {
                    progress.setVisibility(8);
                    progress.reset();
                }
                View action = this.actionView;
                if (action != null) {
                    action.setVisibility(0);
                }
                ImageView icon = this.iconView;
                if (icon != null) {
                    icon.setVisibility(0);
                }
                ThumbnailLoader loader = ThumbnailLoader.INSTANCE;
                String url = data.previewUrl;
                loader.loadImage(url, this.previewImage, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean loaded) {
                        boolean ignored = loaded.booleanValue();
                        View target = CutoutStickerCellHolder.getActionView(CutoutStickerCellHolder.this);
                        if (target != null) {
                            target.setVisibility(0);
                        }
                        return Unit.INSTANCE;
                    }
                });
            } else if (data.stage == 1 && data.progress < 100) {
                ProgressCircleView progress = this.progressView;
                if (progress != null) {
                    progress.setVisibility(0);
                    progress.setProgress(data.progress);
                }
                ImageView badge = this.badgeView;
                if (badge != null) {
                    badge.setVisibility(8);
                }
                View action = this.actionView;
                if (action != null) {
                    action.setVisibility(8);
                }
                ImageView icon = this.iconView;
                if (icon != null) {
                    icon.setVisibility(8);
                }
                ThumbnailLoader loader = ThumbnailLoader.INSTANCE;
                String url = data.previewUrl;
                // The action view is shown only when the thumbnail fails to load.
                loader.loadImage(url, this.previewImage, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean loaded) {
                        View target = CutoutStickerCellHolder.getActionView(CutoutStickerCellHolder.this);
                        if (target != null) {
                            target.setVisibility(!loaded ? 0 : 8);
                        }
                        return Unit.INSTANCE;
                    }
                });
            } else {
                // With autoDismiss false and progress below 100, the circle is hidden instead of
                // being filled.
                if (data.progress == 100 || autoDismiss) {
                    ProgressCircleView progress = this.progressView;
                    if (progress != null) {
                        progress.setProgress(100);
                    }
                } else {
                    ProgressCircleView progress = this.progressView;
                    if (progress != null) {
                        progress.setVisibility(8);
                    }
                }
                ImageView badge = this.badgeView;
                if (badge != null) {
                    CharSequence charSequence = data.subtitle;
                    // The badge only shows when there is neither a subtitle nor a resolved one.
                    boolean hidden = !(charSequence == null || charSequence.length() == 0) || StickerHelper.INSTANCE.subtitleOf(data) != null;
                    badge.setVisibility(hidden ? 8 : 0);
                }
                ImageView icon = this.iconView;
                if (icon != null) {
                    icon.setVisibility(8);
                }
                ThumbnailLoader loader = ThumbnailLoader.INSTANCE;
                String url = data.previewUrl;
                loader.loadImage(url, this.previewImage, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean loaded) {
                        View target = CutoutStickerCellHolder.getActionView(CutoutStickerCellHolder.this);
                        if (target != null) {
                            target.setVisibility(!loaded ? 0 : 8);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    /**
     * A null listener makes the click a no-op. The view argument is ignored.
     */
    public static final void onRootClicked(Function1 listener, int position, View view) {
        if (listener != null) {
            listener.invoke(Integer.valueOf(position));
        }
    }

    /**
     * Shares the action listener with the progress circle, so both report the same position.
     */
    public static final void onPreviewClicked(Function1 listener, int position, View view) {
        if (listener != null) {
            listener.invoke(Integer.valueOf(position));
        }
    }

    public static final void onProgressClicked(Function1 listener, int position, View view) {
        if (listener != null) {
            listener.invoke(Integer.valueOf(position));
        }
    }
}
