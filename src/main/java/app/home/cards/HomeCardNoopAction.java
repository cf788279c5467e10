package app.home.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeCardNoopAction
   extends Lambda
   implements Function0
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
