/*
 * Shows a slider panel that edits one value of a filter edit bean, chosen by the screen node's
 * type. initView finds the bar and hooks its changes to applyProgress, then loadEditBean gets the
 * bean from the host and syncBar turns the stored value into a bar position. Each new bar position
 * is turned back into that bean field, and the bean is passed to host.updateEditBean. The node
 * must be set before initView, since both conversions switch on node.type.
 */
package app.ui.progress.edit;

import android.view.View;

import com.mmxjandroid.txcameracts.R;

import app.widget.FilterProgressBar;

import app.render.gl.filter.edit.bean.FilterEditValues;
import app.animation.ProgressHandler;
import app.media.DensityUtil;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.ui.progress.model.FilterEditHost;

public class FilterEditView extends BaseScreen<FilterEditHost> {

  public FilterProgressBar progressBar;
  public FilterEditValues editBean;
  /**
   * Last bar position that was applied. A repeated callback with the same value is dropped, so the
   * host is not updated when nothing changed. It starts at 0, so a first move to 0 is also
   * dropped.
   */
  public int lastProgress = 0;

  @Override public void onCreated() {

  }

  @Override public int getLayoutId() {
    return R.layout.a1q;
  }

  @Override public void initView() {
    progressBar = rootView.findViewById(R.id.ad4);
    progressBar.setFilterBackground(R.color.co);
    if (host != null) {
      host.prepare();
    }

    progressBar.setProgressListener(new ProgressHandler() {

      @Override public void onStartTouch(int value) {
        if (host != null) {
          host.onStartTouch();
        }
      }

      @Override public void onProgressChanged(int percent) {
        if (lastProgress == percent) return;
        lastProgress = percent;
        applyProgress(lastProgress);
      }

      @Override public void onStopTouch() {
      }
    });

    loadEditBean();
  }

  @Override public void setNode(ScreenNode node) {
    this.node = node;
  }

  /** The menu items' node (app/menu/items), as the screen node it stands for. */
  public void setNode(app.ui.data.FilterPresenter.ScreenNode node) {
    // Converts the menu node and hands it to the override, so the node is stored in one place.
    setNode(node.toScreenNode());
  }

  @Override public int getPanelHeight(View anchor) {
    return DensityUtil.dpToPx(anchor.getContext(), 198f);
  }

  public final void loadEditBean() {
    if (host != null) {
      host.prepare();

      this.editBean = host.getEditRendererBean();
      // syncBar still runs if the host returns null, because it swaps in a fresh bean.
      syncBar(editBean);
    }
  }

  public void syncBar(FilterEditValues bean) {
    if (bean == null) {
      bean = new FilterEditValues();
    }

    int progress = 0;
    // 41001-41006 are stored as 1 + percent / 100, 41007-41008 as percent / 50
    switch (node.type) {
      case 41001:
        progressBar.setProgressBarType(1);
        // For example, value1 = 1.25 gives (0.25 * 100) = 25.
        progress = (int) ((bean.value1 - 1) * 100);
        break;
      case 41002:
        progressBar.setProgressBarType(1);
        progress = (int) ((bean.value2 - 1) * 100);
        break;
      case 41003:
        progressBar.setProgressBarType(1);
        progress = (int) ((bean.value3 - 1) * 100);
        break;
      case 41004:
        progressBar.setProgressBarType(1);
        progress = (int) ((bean.value4 - 1) * 100);
        break;
      case 41005:
        progressBar.setProgressBarType(1);
        progress = (int) ((bean.value5 - 1) * 100);
        break;
      case 41006:
        progressBar.setProgressBarType(1);
        progress = (int) ((bean.value6 - 1) * 100);
        break;
      case 41007:
        progressBar.setProgressBarType(0);
        // For example, value7 = 1.0 gives 1.0 / 2 * 100 + 0.5 = 50.5, and the cast truncates that
        // to 50. The added 0.5 makes the cast round non-negative values to the nearest integer.
        progress = (int) (bean.value7 / 2 * 100 + 0.5f);
        break;
      case 41008:
        progressBar.setProgressBarType(0);
        progress = (int) (bean.value8 / 2 * 100 + 0.5f);
        break;
      default:
        // Any other node type leaves the bar as it is.
        return;
    }

    progressBar.setProgress(progress);
  }

  public final void applyProgress(int progress) {
    // Without a host or a loaded bean there is nothing to write to, so bar moves are ignored.
    if (host == null) return;
    if (editBean == null) {
      return;
    }

    switch (node.type) {
      case 41001:
        // This is the inverse of syncBar: a position of 25 gives 1.25.
        editBean.value1 = 1 + (progress / 100f);
        break;
      case 41002:
        editBean.value2 = 1 + (progress / 100f);
        break;
      case 41003:
        editBean.value3 = 1 + (progress / 100f);
        break;
      case 41004:
        editBean.value4 = 1 + (progress / 100f);
        break;
      case 41005:
        editBean.value5 = 1 + (progress / 100f);
        break;
      case 41006:
        editBean.value6 = 1 + (progress / 100f);
        break;
      case 41007:
        // A position of 50 gives 1.0, which undoes the 41007 mapping in syncBar.
        editBean.value7 = progress / 50f;
        break;
      case 41008:
        editBean.value8 = progress / 50f;
        break;
      default:
        return;
    }
    // The bean loaded from the host is changed in place and sent back after every accepted move.
    host.updateEditBean(editBean);
  }


}
