/*
 * Holds the state of a cutout sticker editing panel that extends BasePanel over an EditHost and
 * receives OptionBar callbacks. Its members are public fields covering views, background and text
 * controllers, sticker layers, reward and ad objects, and progress flags. Because every field is
 * public and mutable, any code holding the panel can read or change this state directly, and
 * nothing here orders or guards those writes. The two listener fields start as empty anonymous
 * instances rather than null, so they can be called before anything replaces them.
 */
package app.core.main.feature.cutout.edit;

import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.abc.camera.text.widget.BackgroundedEditText;
import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import adsdk.AdListener;
import adsdk.AdRequest;
import adsdk.AdResult;
import adsdk.AdSdk;
import adsdk.AdSession;
import app.adkit.ads.core.format.reward.RewardAdLoader;
import app.core.main.feature.cutout.edit.background.BackgroundAdapter;
import app.core.main.feature.cutout.edit.background.BackgroundConfig;
import app.core.main.feature.cutout.edit.background.BackgroundPanel;
import app.core.main.feature.cutout.edit.base.BasePanel;
import app.core.main.feature.cutout.edit.effect.EffectController;
import app.core.main.feature.cutout.edit.reward.RewardHelper;
import app.core.main.feature.cutout.edit.text.TextController;
import app.core.main.feature.cutout.edit.text.TextPanel;
import app.core.main.feature.cutout.host.EditHost;
import app.core.main.feature.cutout.host.EditListener;
import app.core.main.feature.cutout.host.EditState;
import app.core.main.feature.cutout.host.HostCallback;
import app.core.main.feature.cutout.host.LayerListener;
import app.core.main.feature.cutout.host.dialog.BlendDialog;
import app.core.main.feature.cutout.model.CutoutImage;
import app.core.main.feature.cutout.model.CutoutTask;
import app.sticker.background.config.TemplateItem;
import app.core.main.feature.operation.template.reward.item.RewardTemplateItem;
import app.core.main.feature.sticker.layer.StickerLayer;
import app.core.main.feature.watermark.list.WatermarkItem;
import app.core.main.feature.widget.OptionBar;
import app.ads.camera.module.bridge.EventTracker;

public class CutoutStickerEditPanel
        extends BasePanel<EditHost>
        implements OptionBar.Callback {

    /**
     * Selects which of the two reward flows applies; rewardMode starts at REWARD_NORMAL, so
     * REWARD_BLEND is in effect only after something assigns it.
     */
    public enum RewardMode {
        REWARD_BLEND,
        REWARD_NORMAL
    }

    /**
     * Static, so a single value is shared by every panel instance and outlives any one panel; it
     * starts true.
     */
    public static boolean enableCutout = true;
    public View container;
    public File outputFile;
    public int cutoutState;
    public BackgroundPanel backgroundPanel;
    public AdSdk.Config adConfig;
    public RewardAdLoader.Callback rewardCallback;
    public BackgroundAdapter backgroundAdapter;
    public ImageView previewImage;
    public EditState editState;
    public StickerLayer cutoutLayer;
    public TemplateItem templateItem;
    public TextController textController;
    public TextView titleText;
    public AdSession adSession;
    public boolean isLoading;
    public int pageIndex;
    public LottieAnimationView animationView;
    public FrameLayout contentLayout;
    public WatermarkItem watermarkItem;
    public View loadingView;
    public RewardAdLoader.Callback blendRewardCallback;
    public TextView hintText;
    public CutoutImage originalImage;
    public EffectController effectController;
    public ImageView backgroundImage;
    public String imagePath;
    public boolean isSaved;
    public TextView doneText;
    public String templateId;
    public boolean isEdited;
    public HostCallback hostCallback;
    public FrameLayout canvasLayout;
    public View bottomBar;
    public BlendDialog.Listener blendDialogListener;
    public BackgroundedEditText editText;
    public TextView tipText;
    public View closeButton;
    public TextPanel textPanel;
    public String outputPath;
    public ImageView blendIcon;
    public RewardHelper rewardHelper;
    public CutoutImage blendedImage;
    public boolean isRewarded;
    public View clearButton;
    public View resizeButton;
    public RewardTemplateItem rewardTemplateItem;
    public View opBar;
    public int selectedIndex;
    public AdRequest adRequest;
    public String sourcePath;
    public BackgroundConfig backgroundConfig;
    public StickerLayer backgroundLayer;
    public AdResult adResult;
    public AdListener adListener;
    public CutoutTask cutoutTask;
    public EventTracker exposeTracker;
    public EventTracker clickTracker;
    public View backgroundView;
    public Matrix imageMatrix;
    public String templateName;
    /**
     * These flags start in an idle state: not visible, not paused, not started, not dismissed and
     * no blend applied, while showGuide starts true.
     */
    public boolean isVisible = false;
    public boolean isPaused = false;
    public boolean hasStarted = false;
    /**
     * Starts at 1 rather than the int default of 0.
     */
    public int editMode = 1;
    public boolean isDismissed = false;
    public boolean isBlendApplied = false;
    public boolean showGuide = true;
    public RewardMode rewardMode = RewardMode.REWARD_NORMAL;
    // Tag of the reward ad placement used by the template cut flow
    public String rewardTag = "TEMPLATE_CUT_Reward";
    public boolean isRewardShown = false;
    /**
     * Plain int counters starting at zero; unlike loadingFlag they offer no atomic
     * read-modify-write.
     */
    public int retryCount = 0;
    public int rewardCount = 0;
    public boolean isReleased = false;
    /**
     * An AtomicBoolean lets a caller test and set the loading state in one step, for example
     * compareAndSet(false, true) succeeds for only one caller while the flag is false; it starts
     * false.
     */
    public AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public boolean isSaving = false;
    /**
     * The empty anonymous body compiles only if EditListener declares no abstract methods, so
     * every call on this default instance runs EditListener's own method bodies.
     */
    public EditListener editListener = new EditListener() {
    };
    /**
     * As with editListener, this empty instance relies on LayerListener having no abstract methods
     * and keeps the field non-null from construction.
     */
    public LayerListener layerListener = new LayerListener() {
    };
}
