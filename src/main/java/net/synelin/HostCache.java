/*
 * Keeps each host on one chosen address across runs. resolveAddresses reads the host's stored list
 * of earlier picks from a serialized file. It keeps the first stored pick that is still in the new
 * lookup, or else picks one of the lookup results at random and appends it to the file. The chosen
 * address text goes into addressCache, which SessionStore.getCacheKey reads. Until
 * resolveAddresses has run for a host, no session for that host can be stored or found.
 */
package net.synelin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.common.ProcessNameResolver;
import app.cache.util.common.ResourceHelper;

public class HostCache {
    /**
     * Seeded with the current time; it only picks among fresh lookup results when none of the
     * stored addresses match.
     */
    public static Random random = new Random(System.currentTimeMillis());
    /**
     * Maps each host to the text of its chosen address; entries are overwritten on each resolve,
     * and nothing here removes them.
     */
    public static Map<String, String> addressCache = new HashMap<>();

    public static String getCachedAddress(String host) {
        return addressCache.get(host);
    }

    /**
     * 写缓存文件 写入该域名对应的ip列表
     *
     * @param host  域名
     * @param hosts 域名对应的ip列表
     */
    public static void writeHosts(final String host, List<InetAddress> hosts) {
        // Trims the caller's list in place from the front, so the oldest picks go first; with a
        // limit of 10, an 11-entry list loses index 0 before it is written.
        while (hosts.size() > SslUtils.getMaxCacheSize()) {
            hosts.remove(0);
        }
        final File file = SslUtils.getFile(getFileName(host));
        ObjectOutputStream os = null;
        try {
            // The file is replaced by the whole serialized list; write errors are ignored, and
            // readHosts treats an unreadable file as no history.
            os = new ObjectOutputStream(new FileOutputStream(file));
            os.writeObject(hosts);
        } catch (IOException e) {
           
        } finally {
            ResourceHelper.closeQuietly(os);
        }
    }

    public static String getFileName(String host) {
        // The name is the decimal CRC32 of the process name, a fixed separator and the host, so
        // the same host gets separate files in different processes.
        return String.valueOf(SslUtils.crc32((ProcessNameResolver.getProcessName() + StringDecryptor.decode("") + host).getBytes()));
    }

    public static List<InetAddress> readHosts(String host) {
        final File file = SslUtils.getFile(getFileName(host));
        // Returns null, not an empty list, when there is no history; resolveAddresses then starts
        // a new list.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
            // Any failure, such as a corrupt file or a failed cast, falls through to the null
            // return below.
            return (ArrayList<InetAddress>) ois.readObject();
        } catch (Exception e) {
           
        } finally {
            ResourceHelper.closeQuietly(ois);
        }
        return null;
    }

    public static List<InetAddress> resolveAddresses(String url, String host, List<InetAddress> addresses) {
        // When caching is disabled, the system lookup result passes through unchanged and nothing
        // is recorded.
        if (SslUtils.isDisabled()) {
            return addresses;
        }
        // If the host text is not in the URL, the host is taken from the parsed URL; HttpUrl.parse
        // returns null on bad input, and the resulting exception is caught, so the passed host is
        // kept.
        if (!url.contains(host)) {
            try {
                HttpUrl u = HttpUrl.parse(url);
                host = u.host();
            } catch (Exception e) {
               
            }
        }

        List<InetAddress> ret = new ArrayList<>();
        List<InetAddress> previous = readHosts(host);
        if (previous != null && addresses != null) {
            // Stored order decides: with stored [A, B] and lookup [B, C], the result is [B], so at
            // most one address is kept.
            for (InetAddress i : previous) {
                if (addresses.contains(i)) {
                    ret.add(i);
                    break;
                }
            }
        }
        // With no usable history and lookup [C, D], one of them is chosen at random, returned
        // alone, and appended to the stored list.
        if (ret.isEmpty() && addresses != null && !addresses.isEmpty()) {
            InetAddress inetAddress = addresses.get(random.nextInt(addresses.size()));
            ret.add(inetAddress);
            if (previous == null) {
                previous = new ArrayList<>();
            }
            previous.add(inetAddress);
            writeHosts(host, previous);
        }
        if (!ret.isEmpty()) {
            // Only the single chosen address is published, and getCacheKey uses it as part of the
            // session key.
            addressCache.put(host,ret.get(0).getHostAddress());
        }
        return ret;
    }

    public static List<InetAddress> loadHosts(String host) {
        return readHosts(host);
    }
}
