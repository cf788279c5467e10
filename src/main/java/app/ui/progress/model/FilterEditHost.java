package app.ui.progress.model;

import app.ui.screen.Screen;

import app.render.gl.filter.edit.bean.AppContext2;

/**
 * Host that owns the edit bean behind FilterEditView.
 */
public interface FilterEditHost extends Screen {

  void prepare();

  AppContext2 getEditRendererBean();

  /**
   * Called after each distinct slider change.
   */
  void updateEditBean(AppContext2 bean);

  void onStartTouch();
}
