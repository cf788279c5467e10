/*
 * Empty interface with no methods, so implementing it adds a type but no behavior.
 */
package ad.flow.nativead.feed.item;

public interface CutoutSticker {}
