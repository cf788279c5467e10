/*
 * Stateless WindowController singleton, and the private constructor makes INSTANCE the only way to
 * obtain one.
 */
package app.bitmap2;

import ad.flow.nativead.WindowController;

public final class DefaultWindowController implements WindowController {
    public static final DefaultWindowController INSTANCE = new DefaultWindowController();
    private DefaultWindowController() {}
}
