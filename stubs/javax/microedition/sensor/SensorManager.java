// Stand-in for JSR-256 SensorManager (not in MicroEmulator): the phone has one acceleration sensor,
// opened through Connector with the "sensor:" scheme (org.microemu.cldc.sensor.Connection).
package javax.microedition.sensor;

public class SensorManager {
    public static SensorInfo[] findSensors(String quantity, String contextType) {
        if (quantity != null && !quantity.equals("acceleration")) {
            return new SensorInfo[0];
        }
        return new SensorInfo[] {new SensorInfo("sensor:acceleration")};
    }
}
