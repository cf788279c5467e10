/*
 * Makes ForegroundNotifyService available in this package without adding any behavior.
 */
package app.widget;

import app.config.remote.ForegroundNotifyService;

public class FilterCategoryHolder extends ForegroundNotifyService {
}
