package unnamed;

public class LogHandler {}
