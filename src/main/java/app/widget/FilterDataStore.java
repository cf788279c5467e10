/*
 * Subclasses StringDecoder without adding or overriding any member.
 */
package app.widget;

import app.download.service.StringDecoder;

public class FilterDataStore extends StringDecoder {
}
