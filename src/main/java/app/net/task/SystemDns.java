package app.net.task;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.ads.camera.module.StringDecryptor;
import okhttp3.Dns;

public class SystemDns implements Dns {
    static {
        StringDecryptor.decrypt("");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return SYSTEM.lookup(hostname);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
