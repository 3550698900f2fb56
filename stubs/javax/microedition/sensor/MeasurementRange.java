// Stand-in for JSR-256 MeasurementRange (not in MicroEmulator).
package javax.microedition.sensor;

/**
 * Keeps bounds unchecked; JSR-256 rejects smallest above largest.
 */
public class MeasurementRange {
    private final double smallest, largest;

    public MeasurementRange(double smallest, double largest) {
        this.smallest = smallest;
        this.largest = largest;
    }

    public double getSmallestValue() {
        return smallest;
    }

    public double getLargestValue() {
        return largest;
    }
}
