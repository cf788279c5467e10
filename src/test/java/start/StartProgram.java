package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start command: launches the program's launcher under Robolectric and prints its first screen. */
public final class StartProgram {
    private StartProgram() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(LaunchRun.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
