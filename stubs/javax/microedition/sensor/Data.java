// Stand-in for JSR-256 Data (not in MicroEmulator): the values of one channel, doubles only.
package javax.microedition.sensor;

public class Data {
    private final ChannelInfo channel;
    private final double[] values;

    public Data(ChannelInfo channel, double[] values) {
        this.channel = channel;
        this.values = values;
    }

    public ChannelInfo getChannelInfo() {
        return channel;
    }

    public double[] getDoubleValues() {
        return values;
    }

    public int[] getIntValues() {
        throw new IllegalStateException("double channel");
    }
}
