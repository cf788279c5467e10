package app.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.sdk.core.base.util.TextUtils2;

public final class DownloadLogEntry {
    public String id;
    public String name;
    public String url;
    public String savePath;
    public String fileName;
    public String md5;
    public String remark;

    public DownloadLogEntry(String id, String name, String url, String savePath,
                        String fileName, String md5, String remark) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
        this.md5 = md5;
        this.remark = remark;
    }

    @Override
    public final String toString() {
        // Every call stamps the current time to the millisecond in front of the fields, so two
        // calls on the same task give different strings.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date currentDate = Calendar.getInstance().getTime();

        // The output has eight comma-separated fields in a fixed order. Commas inside a field are
        // not escaped.
        StringBuffer stringBuffer = new StringBuffer(dateformat.format(currentDate));
        stringBuffer.append("," + this.id);
        stringBuffer.append("," + this.name);
        stringBuffer.append("," + this.url);
        stringBuffer.append("," + this.savePath);

        // the last three fields are cut to 20 characters
        if (!TextUtils2.isEmpty(this.fileName) && this.fileName.length() >= 20)
            stringBuffer.append("," + this.fileName.substring(0, 20));
        else
            stringBuffer.append("," + this.fileName);

        // Names of 20 characters or more keep only their first 20, so a 32-character md5 keeps 20
        // characters. A null field is written as the text "null".
        if (!TextUtils2.isEmpty(this.md5) && this.md5.length() >= 20)
            stringBuffer.append("," + this.md5.substring(0, 20));
        else
            stringBuffer.append("," + this.md5);

        if (!TextUtils2.isEmpty(this.remark) && this.remark.length() >= 20)
            stringBuffer.append("," + this.remark.substring(0, 20));
        else
            stringBuffer.append("," + this.remark);

        return stringBuffer.toString();
    }
}
