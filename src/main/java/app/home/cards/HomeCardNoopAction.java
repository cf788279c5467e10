package app.home.cards;

import core.Unit;
import core.base.functions.Callback2;
import core.base.internal.Lambda;

public final class HomeCardNoopAction
   extends Lambda
   implements Callback2
{
  public static final HomeCardNoopAction INSTANCE = new HomeCardNoopAction();
  
  @Override
  public Object invoke()
  {
    run();
    return Unit.INSTANCE;
  }
  
  public HomeCardNoopAction()
  {
    super(0);
  }
  
  public final void run() {}
  
}
