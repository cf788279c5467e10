package app.cutout.edit;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import app.widget.StickerBackgroundView2;
import app.ads.camera.module.core.Unit;
import app.ads.camera.module.cutout.edit.base.ColorFilterFactory;
import app.ads.camera.module.cutout.edit.editor.StickerEditor;
import app.sticker.background.config.BaseGuideFragment;
import app.cutout.template.OperationResult;
import app.cutout.template.OperationTaskSlot;
import app.ads.camera.module.cutout.factory.PanelFactory;
import app.ads.camera.module.cutout.host.EditListener;
import app.ui.adkit.format.interstitial.listener.PickerCallback;
import app.ads.camera.module.cutout.page.CutoutPage;
import app.ads.camera.module.cutout.page.CutoutRequest;
import app.ads.camera.module.sticker.layer.CutoutSticker;
import app.ads.camera.module.sticker.layer.Layer;
import app.ui.data.ScreenNode;
import app.image.util.DisplayUtil;
import app.widget.size.cache.model.ImageInfo;

public class CutoutEditPage extends ColorFilterFactory<PickerCallback>
    implements Unit.Callback {

  public PanelFactory bridge;

  public ScreenNode screenNode;
  public String sourceName;
  // 6: guide, 7: operation result, 9: background task slot
  public int mode = 1;

  public void bindSource(ScreenNode screenNode, String sourceName) {
    this.screenNode = screenNode;
    this.sourceName = sourceName;
  }

  /**
   * Only modes 6, 7 and 9 react; any other mode ignores the status, and in modes 6 and 7 a status
   * of 2 also hides the hint text.
   */
  public final void onStatus(int status) {
    switch (mode) {
      default:
        break;
      case 6:
      case 7:
        if (guideFragment != null) {
          guideFragment.setState(status);
        }
        if (operationResult != null) {
          operationResult.setStatus(status);
        }
        if (status == 2) {
          hintText.setVisibility(View.GONE);
        }
        break;
      case 9:
        if (taskSlot != null) {
          taskSlot.onStatus(status);
        }
        break;
    }
  }

  /**
   * Creates the panel for the current mode through the bridge, so the bridge must be set first;
   * modes 6, 7 and 9 each fill only their own field and leave the others as they were.
   */
  public void loadPage() {
    switch (mode) {
      default:
        break;
      case 6:
        guideFragment = bridge.createGuide();
        attachSource(guideFragment);
        break;
      case 7:
        operationResult = bridge.createResult();
        attachSource(operationResult);
        hintText.setVisibility(View.GONE);
        break;
      case 9:
        taskSlot = bridge.createTaskSlot();
        // Mode 9 hands the source data to the task slot before attaching it.
        taskSlot.setData(sourceData);
        attachSource(taskSlot);
        hintText.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Showing picks the icon by showIcon; hiding also hides the hint view, bottom panel and hint
   * text, which showing leaves unchanged.
   */
  public final void setPanelVisible(boolean show) {
    if (show) {
      getTopBar().setVisibility(View.VISIBLE);
      dimView.setVisibility(View.VISIBLE);
      if (showIcon) {
        Drawable drawable = rootView.getResources().getDrawable(com.mmxjandroid.txcameracts.R.drawable.akt);
        // The icon is 13.5 dp square; at density 2 that is 27 px.
        int selectSize = DisplayUtil.dp(rootView.getContext(), 13.5f);
        drawable.setBounds(0, 0, selectSize, selectSize);
        actionButton.setCompoundDrawables(drawable, null, null, null);
      } else {
        actionButton.setCompoundDrawables(null, null, null, null);
      }
    } else {
      getTopBar().setVisibility(View.GONE);
      dimView.setVisibility(View.GONE);
      actionButton.setCompoundDrawables(null, null, null, null);
      hintView.setVisibility(View.GONE);
      bottomPanel.setVisibility(View.GONE);
      hintText.setVisibility(View.GONE);
    }
  }

  public final void onLayerSelected(Layer layer) {
    if (!(layer instanceof CutoutSticker)) {
      return;
    }
    CutoutSticker sticker = (CutoutSticker) layer;
    CutoutRequest request = sticker.getData().cache;
    if (request == null) {
      request = new CutoutRequest(sticker);
    }
    // With no cached bitmap the request needs a source, or selection is abandoned with no state
    // changed; when a source exists the sticker is recycled and the request is pointed at the
    // sticker's loader.
    if (request.getBitmap() == null) {
      if (request.source == null) {
        return;
      }
      sticker.recycle();
      request.sourceKey = sticker.getData().loader;
    }
    selectedSticker = sticker;
    cutoutPage = bridge.getPage();
    ImageInfo imageInfo = new ImageInfo();
    imageInfo.source = "cutout_edit_page";
    imageInfo.sourceKey = "cutout_import";
    if (sourceData != null) {
      imageInfo.width = sourceData.width;
      imageInfo.height = sourceData.height;
    }
    cutoutPage.setRequest(imageInfo);
    cutoutPage.setSourceKey(sourceKey);
    attachBridge(cutoutPage);
    int cutoutMode;
    boolean backgroundFlag = false;
    // A sticker of type 1 over a background element of type 1 loads the cutout page in mode 11;
    // every other pairing loads it in mode 9.
    if (1 == sticker.getData().type
        && 1 == editView.getBackgroundLayerElement().type) {
      backgroundFlag = true;
    }
    if (backgroundFlag) {
      cutoutMode = 11;
    } else {
      cutoutMode = 9;
    }
    cutoutPage.load(request, cutoutMode);
    // After the cutout page loads, editing is switched off and the page is marked edited and no
    // longer pending.
    setEditing(false);
    pending = false;
    edited = true;
    if (mode == 6 || mode == 7) {
      hintText.setVisibility(View.GONE);
    }
  }

  /**
   * The screen node's layout type decides what the result shows: 21100 shows neither layer, 21101
   * only the background element, and any other type the handled layer.
   */
  public final void updateLayers() {
    if (operationResult != null) {
      switch (getScreenNode().layoutType) {
        default:
          operationResult.update(editView.getHandingLayer(), null);
          break;
        case 21100:
          operationResult.update(null, null);
          break;
        case 21101:
          operationResult.update(null, editView.getBackgroundLayerElement());
          break;
      }
    }
  }

  /**
   * A true flag also switches editing off and puts the edit view into edit mode 2 after the editor
   * is attached.
   */
  public final void submitEdit(boolean flag, int mode) {
    StickerEditor editor = bridge.getEditor();
    editor.setMode(mode);
    editor.setEnabled(flag);
    editor.setListener(listener);
    attachSource(editor);
    if (flag) {
      setEditing(false);
      editView.setEditMode(2);
    }
  }

  public boolean pending = false;
  public boolean edited = false;
  public CutoutSticker selectedSticker;
  public BaseGuideFragment guideFragment;
  public OperationResult operationResult;
  public OperationTaskSlot taskSlot;
  public CutoutPage cutoutPage;

  public boolean showIcon = false;

  public View dimView;
  public StickerBackgroundView2 editView;
  public View hintView;
  public TextView hintText;
  public View bottomPanel;
  public TextView actionButton;
  public EditListener listener = new BackgroundCutoutListener(this);
}
