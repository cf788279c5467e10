/*
 * Subclasses ScanJobService in this package and adds no fields or methods.
 */
package app.widget;

import app.config.remote.ScanJobService;

public class FilterEventTracker extends ScanJobService {
}
