// Stand-in for JSR-256 DataListener (not in MicroEmulator).
package javax.microedition.sensor;

public interface DataListener {
    void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
