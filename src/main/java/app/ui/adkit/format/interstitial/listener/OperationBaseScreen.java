/*
 * An abstract BaseScreen subclass with no members that passes its type parameter straight through.
 */
package app.ui.adkit.format.interstitial.listener;

import app.ui.base2.BaseScreen;

public abstract class OperationBaseScreen<IOperation> extends BaseScreen<IOperation> {
}
