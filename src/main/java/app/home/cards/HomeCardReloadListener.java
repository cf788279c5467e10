package app.home.cards;

import widget.ExceptionLayout;

import app.home.common.ui.presenter.HomeCardPresenter;

public final class HomeCardReloadListener
   implements ExceptionLayout.ReloadListener
{
  public final HomeCardPresenter appContext;
  
  public HomeCardReloadListener(HomeCardPresenter appContext)
  {
    this.appContext = appContext;
  }
  
  @Override
  public void onReload()
  {
    HomeCardPresenter.reload$default(appContext, false, 1, null);
  }
  
}
