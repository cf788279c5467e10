package app.home.cards;

import widget.ExceptionLayout;

import app.home.common.ui.presenter.AppContext2;

public final class HomeCardReloadListener
   implements ExceptionLayout.ReloadListener
{
  public final AppContext2 appContext;
  
  public HomeCardReloadListener(AppContext2 appContext)
  {
    this.appContext = appContext;
  }
  
  @Override
  public void onReload()
  {
    AppContext2.reload$default(appContext, false, 1, null);
  }
  
}
