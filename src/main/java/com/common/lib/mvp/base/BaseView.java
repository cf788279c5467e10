package com.common.lib.mvp.base;

/** A screen driven by a presenter: the host a {@link com.common.lib.mvp.base.presenter.BasePresenter} hands its results to. */
public interface BaseView {
}
