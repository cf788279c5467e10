package app.ui.base2;

/**
 * The entry a screen stands for in a row of icons: its id, title and subtitle, its two icons,
 * and whether it is free or disabled.
 */
public class ScreenItem {
    public int id;
    public String title;
    public String subtitle;
    public int selectedIconResId;
    public int unselectedIconResId;
    public boolean isFree = true;
    public boolean isDisabled;
}
