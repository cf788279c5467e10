/*
 * Base screen with a setLabel hook that does nothing unless overridden.
 */
package app.ui.progress.model;

import app.ui.base2.BaseScreen;

public abstract class LabeledScreen<T> extends BaseScreen<T> {

  public void setLabel(String label) {
  }
}
