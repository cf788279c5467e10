package app.core.face.resource.material;

/**
 * Marker type for the style stored in MaterialConfigHolder.Config; it declares no methods.
 */
public interface MaterialConfigStyle {

}
