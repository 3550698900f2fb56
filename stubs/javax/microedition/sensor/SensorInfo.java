// Stand-in for JSR-256 SensorInfo (not in MicroEmulator): only the sensor's URL.
package javax.microedition.sensor;

/**
 * Gives only the URL. JSR-256's SensorInfo also reports the quantity and channels.
 */
public class SensorInfo {
    private final String url;

    SensorInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
