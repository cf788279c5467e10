package app.crash.handler.report;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.ads.camera.module.StringDecryptor;
import app.crash.handler.CrashInfo;
import app.crash.handler.ExceptionHandler;

import java.io.File;
import java.io.IOException;

/**
 * ExceptionHandler to check availability of storage and log heap information.
 * For out of memory errors create heap dump, if sufficient storage is available.
 */
public class HeapDumpReporter extends ExceptionHandler {
	
	public static String formatSize(long number) {
		String suffix = null;
	    if (number >= 1024) {
	        suffix = StringDecryptor.decrypt("");
	        number = number / 1024;
	        if (number >= 1024) {
	            suffix = StringDecryptor.decrypt("");
	            number = number / 1024;
	        }
	    }
	    StringBuilder buffer = new StringBuilder(Long.toString(number));	    
	    if (suffix != null) buffer.append(suffix);
	    return buffer.toString();
	}
	
	/**
	 * Check if file matches name of heap dump.
	 * @param name file name to check
	 * @return true if name matches
	 */
	public static boolean isHeapDumpName(String name) {
		 return StringDecryptor.decrypt("").equals(name);
	}
	
	/**
	 * Compute remaining storage space on data partition.
	 * On SDK &le; 17 the long variants of block count and block size are not available as API.
	 * @return bytes available
	 */
	public static long availableStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		if (android.os.Build.VERSION.SDK_INT >= 18) {
			return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
		}
		return (long) stat.getAvailableBlocks() * stat.getBlockSize();
	}

	@Override
	public void handleCrash(CrashInfo ctx, Thread thread, Throwable ex) {

		Runtime rt = Runtime.getRuntime();
		long maxMemory = rt.maxMemory();
		long usedMemory = rt.totalMemory() - rt.freeMemory();
		
		ctx.getReport().put(StringDecryptor.decrypt(""), formatSize(usedMemory));
		ctx.getReport().put(StringDecryptor.decrypt(""), formatSize(maxMemory));
		
		try {
			long availableStorage = availableStorage();
			if (ex instanceof OutOfMemoryError && availableStorage > 100*1024*1024 + usedMemory) {
				File file = ctx.getStorage().getFile(StringDecryptor.decrypt(""));
				Debug.dumpHprofData(file.getAbsolutePath());				
				ctx.attachFile(StringDecryptor.decrypt(""), CrashInfo.AttachmentType.HEAP_DUMP);
			}
		} catch (IOException e) {
			;
		}
	}

}
