package app.crash;

import java.util.List;

/** What a crash policy is shown of a crash: the exception classes, outermost first, then each cause. */
public interface ReportInfo {
    List<String> getExceptionClasses();
}
