package app.crash.handler.report;

import app.crash.handler.CrashCallback;
import app.crash.handler.CrashInfo;
import app.crash.handler.ExceptionHandler;

public class ExceptionHandlerChain extends ExceptionHandler {
	
	public CrashCallback callback;
	
	@Override
	public Result process(Thread t, Throwable e) {
		if (callback != null && callback.onCrash(t, e)) {
			return Result.HANDLED;			
		}
		return Result.CONTINUE;
	}

	@Override
	public void handleCrash(CrashInfo ctx, Thread thread, Throwable ex) {
	    if (callback != null) {
	        callback.onFinish();
        }
	}
	

}
