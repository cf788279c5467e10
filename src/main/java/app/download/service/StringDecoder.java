package app.download.service;

/** The class FilterDataStore names in app.widget; it adds nothing either. */
public class StringDecoder {
}
