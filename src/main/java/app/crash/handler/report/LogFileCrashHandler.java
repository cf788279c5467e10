package app.crash.handler.report;

import android.content.Context;

import app.ads.camera.module.StringDecryptor;
import app.crash.handler.CrashInfo;
import app.crash.handler.ReportingCrashListener;
import app.io.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

public class LogFileCrashHandler extends ReportingCrashListener {

    /*  FIELDS */

    public Context context;


    /*  CONSTRUCT */

    public LogFileCrashHandler(Context context) {
        this.context = context;
    }


    /*  FUNCTIONS */

    public static boolean isLogFile(String fileName) {
        return fileName != null && fileName.startsWith(StringDecryptor.decrypt(""));
    }

    @Override
    public void handleCrash(CrashInfo crashInfo, Thread thread, Throwable throwable) {
        final String packageName = context.getPackageName();

        boolean correctFileFound = false;

        {
            File infoLog = new File(StringDecryptor.decrypt(""));

            if (infoLog.exists()) {
                try {

                    //extract log of this application only
                    File extractedLog = crashInfo.getStorage().getFile(StringDecryptor.decrypt(""));
                    crashInfo.setStatus(StringDecryptor.decrypt(""), CrashInfo.Status.ENABLED);

                    BufferedReader reader = new BufferedReader(new FileReader(infoLog));
                    FileWriter writer = new FileWriter(extractedLog);
                    String line;
                    String previousLine = "";
                    boolean blockStarted = false;

                    while ((line = reader.readLine()) != null) {
                        if (!blockStarted && line.contains(StringDecryptor.decrypt("")) && line.contains(packageName)) {
                            blockStarted = true;
                            correctFileFound = true;
                        }

                        if (blockStarted) {
                            writer.write(previousLine + "\n");
                        }

                        if (blockStarted && line.contains(StringDecryptor.decrypt(""))) {
                            writer.write(line + "\n");
                            blockStarted = false;
                        }

                        previousLine = line;
                    }

                    writer.flush();

                    FileUtils.closeQuietly(writer);
                    FileUtils.closeQuietly(reader);

                    if (!correctFileFound && extractedLog.exists()) {
                        extractedLog.delete();
                    }

                } catch (Throwable ignored) {
                }

            }
        }

        if (correctFileFound) {
            return;
        }

        //find and add log files of this application
        {
            File logFolder = new File(StringDecryptor.decrypt(""));
            if (logFolder.exists()) {
                File[] files = logFolder.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File file, String fileName) {
                        return fileName.contains(packageName);
                    }
                });

                if (files != null) {
                    for (File file : files) {
                        try {
                            String name = file.getName();

                            if (!name.startsWith(StringDecryptor.decrypt(""))) {
                                name = StringDecryptor.decrypt("") + name;
                            }

                            crashInfo.getStorage().moveFile(name, file);
                            crashInfo.setStatus(StringDecryptor.decrypt(""), CrashInfo.Status.ENABLED);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
    }
}
