package app.graphics.transform.geometry;

public enum HorizontalAlign{
    /**
     * Order of constants gives each ordinal.
     */
    left,center,right
}
