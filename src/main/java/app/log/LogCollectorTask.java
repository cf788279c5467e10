package app.log;

/**
 * class name： LogCollectorTask
 *
 * class description： runs the log collect task
 *
 */
public final class LogCollectorTask implements Runnable {
	public final LogCollector	collector;


	public LogCollectorTask(LogCollector collector) {
		this.collector = collector;
	}

	@Override
	public final void run() {
		// Any exception from the collect run is written to Logger, so the worker thread does not
		// die with an uncaught error.
		try {
			LogCollector.runCollect(this.collector);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

}
