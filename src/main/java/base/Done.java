package base;

/** The value a finished background step hands on (kotlin's Unit for the scan page). */
public enum Done {
    OK
}
