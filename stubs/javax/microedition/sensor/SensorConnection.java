// Stand-in for JSR-256 SensorConnection (not in MicroEmulator).
package javax.microedition.sensor;

import javax.microedition.io.Connection;

/**
 * Only setDataListener. JSR-256's SensorConnection also offers getData and getSensorInfo.
 */
public interface SensorConnection extends Connection {
    void setDataListener(DataListener listener, int bufferSize);
}
