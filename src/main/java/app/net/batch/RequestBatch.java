/*
 * Holds one upload batch made of entry objects and an optional Bundle, and lazily turns them into
 * request bodies. The constructor derives kind from which inputs are non-empty. getRequests groups
 * entries by the string getMN returns, makes one PathEntriesRequest per group, then appends a
 * BundleBody, caching the list after the first call.
 */
package app.net.batch;

import android.os.Bundle;

import j.g.z.A;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestBatch implements BatchRequest {
    public final List<A> entries;
    public byte kind;
    public int requestCount;
    public Bundle bundle;
    public ArrayList<ReportParams> requests;
    public String tag;

    public RequestBatch(List<A> entries, Bundle bundle, String tag, int requestCount) {
        boolean hasBundle = false;
        this.kind = 0;
        this.entries = entries;
        this.bundle = bundle;
        this.tag = tag;
        this.requestCount = requestCount;
        boolean hasEntries = !(entries == null || entries.isEmpty());
        if (this.bundle != null && !this.bundle.isEmpty()) {
            hasBundle = true;
        }
        if (hasEntries || hasBundle) {
            // Kind stays 0 when both are empty, is 1 whenever entries exist (with or without a
            // bundle), and is 2 for a bundle alone; for example, no entries plus a two-key bundle
            // gives 2.
            this.kind = (byte) (!hasEntries ? 2 : 1);
        }
    }


    @Override
    public void reset() {
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public List<ReportParams> getRequests() {
        // The list is built once and cached, so later calls return it unchanged even if entries or
        // bundle change.
        if (this.requests == null) {
            this.requests = new ArrayList();
            if (!(this.entries == null || this.entries.isEmpty())) {
                // HashMap grouping leaves the order of groups unfixed; for example, entries
                // returning x, y, x yield two requests, one carrying both x entries.
                Map<String, List<A>> groups = new HashMap();
                for (A e : this.entries) {
                    String url = e.getMN();
                    List<A> list = (List) groups.get(url);
                    if (list == null) {
                        list = new ArrayList();
                        groups.put(url, list);
                    }
                    list.add(e);
                }
                for (Map.Entry<String, List<A>> values : groups.entrySet()) {
                    this.requests.add(new PathEntriesRequest((String) values.getKey(), (List) values.getValue()));
                }
            }
            // The bundle body, when present, is added after every grouped request.
            if (!(this.bundle == null || this.bundle.isEmpty())) {
                this.requests.add(new BundleBody(this.bundle));
            }
        }
        return this.requests;
    }

    @Override
    public int getRequestCount() {
        return requestCount;
    }

    @Override
    public byte getKind() {
        return kind;
    }

    @Override
    public boolean isBatch() {
        return true;
    }
}
