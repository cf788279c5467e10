package app.config.remote;

/** The class FilterCategoryHolder names in app.widget; it adds nothing either. */
public class ForegroundNotifyService {
}
