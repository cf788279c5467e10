package app.report;

import app.crash.ReportInfo;

/** Decides whether a crash is handled by the app itself (recorded, then the process ends quietly) instead of the system's crash handling. */
public interface Policy {
    boolean shouldHandle(ReportInfo info);
}
