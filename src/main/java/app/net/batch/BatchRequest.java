/*
 * Contract for a batch of report requests with a tag, count, kind and batch flag.
 */
package app.net.batch;

import java.util.List;

public interface BatchRequest {
    void reset();

    String getTag();

    List<ReportParams> getRequests();

    int getRequestCount();

    byte getKind();

    boolean isBatch();
}
