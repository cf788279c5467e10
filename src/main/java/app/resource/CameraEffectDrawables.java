package app.resource;

import com.mmxjandroid.txcameracts.R;

/** Sample drawable ids of the camera effects. */
public final class CameraEffectDrawables {
    public static final int nc_camerax_effect_normal = R.drawable.nc_camerax_effect_normal;
    public static final int nc_camerax_effect_in1977 = R.drawable.nc_camerax_effect_in1977;
    public static final int nc_camerax_effect_amaro = R.drawable.nc_camerax_effect_amaro;
    public static final int nc_camerax_effect_brannan = R.drawable.nc_camerax_effect_brannan;
    public static final int nc_camerax_effect_early_bird = R.drawable.nc_camerax_effect_early_bird;
    public static final int nc_camerax_effect_hefe = R.drawable.nc_camerax_effect_hefe;
    public static final int nc_camerax_effect_hudson = R.drawable.nc_camerax_effect_hudson;
    public static final int nc_camerax_effect_inkwell = R.drawable.nc_camerax_effect_inkwell;
    public static final int nc_camerax_effect_lomo = R.drawable.nc_camerax_effect_lomo;
    public static final int nc_camerax_effect_lord_kelvin = R.drawable.nc_camerax_effect_lord_kelvin;
    public static final int nc_camerax_effect_nashville = R.drawable.nc_camerax_effect_nashville;
    public static final int nc_camerax_effect_rise = R.drawable.nc_camerax_effect_rise;
    public static final int nc_camerax_effect_sierra = R.drawable.nc_camerax_effect_sierra;
    public static final int nc_camerax_effect_sutro = R.drawable.nc_camerax_effect_sutro;
    public static final int nc_camerax_effect_toaster = R.drawable.nc_camerax_effect_toaster;
    public static final int nc_camerax_effect_valencia = R.drawable.nc_camerax_effect_valencia;
    public static final int nc_camerax_effect_walden = R.drawable.nc_camerax_effect_walden;
    public static final int nc_camerax_effect_xproii = R.drawable.nc_camerax_effect_xproii;

    private CameraEffectDrawables() {
    }
}
