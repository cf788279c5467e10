package app.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.base.upload.LogUploader;
import app.sdk.core.base.util.FileHelper;

public final class LogCollector {
	// the log directory
	public File			dir					= null;

	// uploads the collected log
	public LogUploader	uploader	= null;


	/**
	 * method name：LogCollector
	 * 
	 * @param dir
	 * @param uploader
	 */
	public LogCollector(String dir, LogUploader uploader) {
		this.dir = new File(dir);
		this.uploader = uploader;
	}

	/**
	 * runs the collect task
	 * 
	 * @param collector
	 * @throws JSONException 
	 */
	public final static void runCollect(LogCollector collector) throws JSONException {

		collector.collect();
	}

	public static String buildJson(String error) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("type", "id");
			jo.put("error", error);
		} catch (Exception e) {
			// An empty string is returned when a put fails, and that empty string is still
			// uploaded.
			return "";
		}

		return jo.toString();
	}

	/**
	 * start a new thread to collect the log
	 *
	 */
	public final void start() {
		// start a LogCollectorTask thread
		(new Thread(new LogCollectorTask(this))).start();
	}

	/**
	 * uploads the newest finished log and deletes the older ones
	 *
	 */
	public final synchronized void collect() throws JSONException {
		// if no log directory is set
		if (this.dir == null) {
			return;
		}
		// When there is no folder, or no directory, or directory contents are empty, exit
		if (this.dir.exists() == false || this.dir.isDirectory() == false || this.dir.list().length == 0) {
			return;
		}

		// get all log's file name
		List<String> fileNames = new ArrayList<String>();
		for (String name : this.dir.list()) {
			fileNames.add(name);
		}

		// make the log's file name sequence
		java.util.Collections.sort(fileNames);

		// find out the newest log form the sequence
		String newestName = fileNames.get(fileNames.size() - 1);

		// edLen counts how many names from the start of the sorted list get deleted. By default it
		// includes the uploaded file.
		int edLen = fileNames.size();

		Date now = Calendar.getInstance().getTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		String date = dateFormat.format(now);
		// if the last log is today's log
		if (newestName.equals(date + ".log")) {
			// find the penultimate log
			if (fileNames.size() < 2) {
				return;
			}

			newestName = fileNames.get(fileNames.size() - 2);

			// Today's file is still being written, so it stays out of both the upload and the
			// deletion range.
			edLen = edLen - 1;
		}

		String json = buildJson(FileHelper.readLog(this.dir.getAbsolutePath(), newestName));

		// upload
		Boolean isok = this.uploader.logCollect(json);

		// if upload failed
		if (isok == false) {
			// When the upload fails, the file that was sent stays on disk so a later run can retry
			// it, and only the files older than it are removed.
			edLen = edLen - 1;
		}

		// delete the older logs
		for (int i = 0; i < edLen; i++) {
			String name = fileNames.get(i);
			File delete = new File(this.dir, name);
			delete.delete();
		}
	}


}
