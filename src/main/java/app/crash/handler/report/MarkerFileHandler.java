package app.crash.handler.report;

import app.ads.camera.module.StringDecryptor;
import app.crash.handler.CrashInfo;
import app.crash.handler.ExceptionHandler;

import java.io.File;

public class MarkerFileHandler extends ExceptionHandler {
	
	@Override
	public void handleCrash(CrashInfo ctx, Thread t, Throwable e) {
		File file = new File(StringDecryptor.decrypt(""));
		try {
			ctx.getReport().putFile(StringDecryptor.decrypt(""), file);
		} catch (Throwable finalError) {
			
		}
	}
}
