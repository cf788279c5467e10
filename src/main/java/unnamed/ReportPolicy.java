package unnamed;

public class ReportPolicy {}
