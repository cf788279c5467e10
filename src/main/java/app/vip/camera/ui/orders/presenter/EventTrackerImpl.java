package app.vip.camera.ui.orders.presenter;

import app.main.core.feature.vip.presenter.VipNotesPresenter;
import app.vip.camera.ui.orders.contract.EventTracker;

/** The purchase-record page's presenter: {@link VipNotesPresenter} under the page's contract. */
public final class EventTrackerImpl extends VipNotesPresenter implements EventTracker {
}
