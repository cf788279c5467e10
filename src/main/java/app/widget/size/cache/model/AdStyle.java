package app.widget.size.cache.model;

import java.io.Serializable;

import app.ads.camera.module.StringDecryptor;

public class AdStyle implements Serializable {

    public boolean selected;

    public String name;
    public String label;
    public String link;
    public String detail;
    public String artist;
    public String thumbnail;
    public String subtitle;
    public String imageUrl;
    public String title;
    public String detail2;
    public String label2;

    public int position = 0;
    public boolean visible = false;

    @Override
    public String toString() {
        return StringDecryptor.decode("") + name + '\'' +
            StringDecryptor.decode("") + label + '\'' +
            StringDecryptor.decode("") + link + '\'' +
            StringDecryptor.decode("") + detail + '\'' +
            StringDecryptor.decode("") + artist + '\'' +
            StringDecryptor.decode("") + thumbnail + '\'' +
            StringDecryptor.decode("") + subtitle + '\'' +
            StringDecryptor.decode("") + imageUrl + '\'' +
            StringDecryptor.decode("") + selected + '\'' +
            '}';
    }
}
