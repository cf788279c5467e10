package app.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.sdk.core.base.util.TextUtils2;

/**
 * class name： Logger
 *
 * class description：Save the log file on the phone
 *
 */
public final class Logger {

	// constant and static class member
	public static String	dir			= "";

	public static String	tag			= "";

	public static String	fileName	= "";


	/**
	 * method name：init init the log parameters
	 *
	 */
	public synchronized static void init(String dir, String fileName, String tag) {
		Logger.dir = dir;
		Logger.fileName = fileName;
		Logger.tag = tag;
	}

	/**
	 * method name：log Save the log
	 *
	 */
	public synchronized static void log(String log) {
		List<String> logs = new ArrayList<String>();
		logs.add(log);
		// Every entry point funnels into write, so nothing is written until init has set a file
		// name and a tag.
		Logger.write(logs);
	}

	/**
	 * method name：log Save the error log
	 *
	 */
	public synchronized static void log(Throwable e) {
		List<String> logs = new ArrayList<String>();
		String message = "";
		if (e != null) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			message = sw.toString();
		}
		logs.add(message);

		Logger.write(logs);
	}

	/**
	 * method name：write Write the log content to the file
	 *
	 */
	public synchronized static void write(List<String> logs) {
		// if the log file's name or tag has not been set , can't log
		if (TextUtils2.isEmpty(Logger.fileName) || TextUtils2.isEmpty(Logger.tag)) {
			return;
		}

		StringBuffer content = new StringBuffer();
		// line head
		content.append(Logger.tag);
		// add each log entry
		for (String log : logs) {

			String append = "";
			// Each entry is preceded by ", ", so a line reads "tag, message" and ends with one
			// newline.
			append = append + ", " + log;

			content.append(append);
		}

		content.append("\n");

		try {
			// the dir of the log file
			File dir = new File(Logger.dir);
			if (dir.exists() == false) {
				dir.mkdirs();
			}

			// log file
			File file = new File(Logger.dir, Logger.fileName);
			if (file.exists() == false) {
				file.createNewFile();
			}

			long length = file.length();
			FileWriter writer;
			// if the new length of the log file is not more than 50 KB, append to the file, otherwise overwrite it
			if (length + content.length() <= 51200L) {
				writer = new FileWriter(file, true);
			} else {
				writer = new FileWriter(file);
			}

			writer.write(content.toString());
			writer.flush();
			writer.close();
		} catch (Exception e) {
		}
	}

}
