package app.download.service;

/** The class FilterPageLoader names in app.widget; it adds nothing either. */
public class NetworkException {
}
