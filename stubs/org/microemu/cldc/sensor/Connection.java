// Stand-in for the phone's acceleration sensor: MicroEmulator's Connector.open("sensor:...") creates
// org.microemu.cldc.<scheme>.Connection and calls openConnection(url, ...). The sensor reports the phone held still
// (the values in reading, m/s^2, settable) twice a second to the DataListener.
package org.microemu.cldc.sensor;

import java.util.Timer;
import java.util.TimerTask;
import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.MeasurementRange;
import javax.microedition.sensor.SensorConnection;
import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, SensorConnection {
    public static final double[] reading = {0, 0, 9.81};
    private static final ChannelInfo channel = new ChannelInfo(new MeasurementRange(-19.62, 19.62));
    private Timer timer;

    public javax.microedition.io.Connection openConnection(String url, int mode, boolean timeouts) {
        return this;
    }

    public synchronized void setDataListener(final DataListener listener, int bufferSize) {
        close();
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            public void run() {
                Data[] data = new Data[3];
                for (int i = 0; i < 3; i++) {
                    data[i] = new Data(channel, new double[] {reading[i]});
                }
                listener.dataReceived(Connection.this, data, false);
            }
        }, 0, 500);
    }

    public synchronized void close() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}
