package app.widget.size.cache.model;

import android.content.Context;

import java.io.Serializable;

import app.ads.camera.module.StringDecryptor;
import app.media.SizeFormatter;

public class AppContext2 implements Serializable {

    public String name;

    public long start;
    public long difference;
    public long end;

    public String startText;
    public String durationText;
    public String endText;

    public int index = 0;

    public AppContext2(Context context, String name, int index, long start, long end) {
        this.name = name;
        this.index = index;
        this.start = start;
        this.end = end;
        this.difference = start - end;
        this.startText = SizeFormatter.format(context, start);
        this.endText = SizeFormatter.format(context, end);
        this.durationText = SizeFormatter.format(context, difference);
    }

    @Override
    public String toString() {
        return StringDecryptor.decode("") + index + StringDecryptor.decode("") + start + StringDecryptor.decode("") + difference + StringDecryptor.decode("") + end + StringDecryptor.decode("") +
            startText + '\'' + StringDecryptor.decode("") + durationText + '\'' + StringDecryptor.decode("") +
            endText + '\'' + StringDecryptor.decode("") + name + '\'' +
            '}';
    }
}
