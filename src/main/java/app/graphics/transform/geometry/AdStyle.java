package app.graphics.transform.geometry;

public enum AdStyle{
    /**
     * Order of constants gives each ordinal.
     */
    left,center,right
}
