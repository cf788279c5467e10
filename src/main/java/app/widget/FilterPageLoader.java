/*
 * Final subclass of NetworkException with no members of its own.
 */
package app.widget;

import app.download.service.NetworkException;

public final class FilterPageLoader extends NetworkException {
}
