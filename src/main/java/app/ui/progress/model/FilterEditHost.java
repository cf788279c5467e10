package app.ui.progress.model;

import app.ui.screen.Screen;

import app.render.gl.filter.edit.bean.FilterEditValues;
import app.sticker.layer.EditRendererBean;

/**
 * Host that owns the edit bean behind FilterEditView.
 */
public interface FilterEditHost extends Screen {

  default void prepare() {
  }

  FilterEditValues getEditRendererBean();

  /**
   * Called after each distinct slider change.
   */
  default void updateEditBean(FilterEditValues bean) {
    setEditRendererBean(EditRendererBean.of(bean));
  }

  default void onStartTouch() {
  }

  // The camera edit page's host (CameraEditPage) answers these: it keeps the picture's settings
  // and its history.
  @Override
  default void dismiss() {
    close();
  }

  default void onCancel() {
  }

  default void onApply() {
  }

  default void getHistory() {
  }

  default void setEditRendererBean(EditRendererBean bean) {
  }
}
