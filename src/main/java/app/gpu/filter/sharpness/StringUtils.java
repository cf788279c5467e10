package app.gpu.filter.sharpness;

/** The white balance filter under the adjust preview's name: its white balance is the temperature (K). */
public final class StringUtils extends WhiteBalanceFilter {
    public StringUtils(float temperature, float tint) {
        super(temperature, tint);
    }

    public final void setWhiteBalance(float temperature) {
        setTemperature(temperature);
    }
}
