// Stand-in for JSR-256 ChannelInfo (not in MicroEmulator): a double channel with one range.
package javax.microedition.sensor;

public class ChannelInfo {
    public static final int TYPE_DOUBLE = 1;
    private final MeasurementRange range;

    public ChannelInfo(MeasurementRange range) {
        this.range = range;
    }

    /**
     * Always TYPE_DOUBLE. A JSR-256 channel may report TYPE_INT or TYPE_OBJECT instead.
     */
    public int getDataType() {
        return TYPE_DOUBLE;
    }

    public MeasurementRange[] getMeasurementRanges() {
        return new MeasurementRange[] {range};
    }
}
