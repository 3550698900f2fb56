/*
 * Connects to the device's first acceleration sensor on a background thread and forwards every
 * reading to GameMIDlet.instance. start spawns the thread that runs run, which opens the sensor
 * and registers this object as the data listener. Readings then arrive through dataReceived until
 * stop closes the connection. If opening fails, the player is shown an alert asking for sensor
 * access.
 */
package unnamed;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Utility;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

public class SensorReader extends SensorSupport implements Runnable, DataListener
{
    public SensorReader()
    {
    }

    private SensorConnection sensorConnection;
    private double lastX;
    private double lastY;
    private double lastZ;
    private double minRange;
    private double maxRange;

    public void run()
    {
        try
        {
            sensorConnection = openSensor();
            if (sensorConnection != null)
            {
                // A buffer size of 1 makes each callback carry one value per channel.
                sensorConnection.setDataListener(this, 1);
                lastX = 65.0;
            }
            else
            {
                lastX = 66.0;
            }
        }
        catch (Exception e)
        {
            System.out.println("Error:39nd:" + e);
            Utility.showAlert("This game requires access to Accelerometer Sensor to work. Please restart this game and allow access to sensor.");
        }
    }

    public final void start()
    {
        (new Thread(this)).start();
    }

    private static SensorConnection openSensor()
        throws IOException
    {
        SensorInfo infos[] = SensorManager.findSensors("acceleration", null);
        if (infos.length > 0)
        {
            String state = "334co3434pyr45454i34ght 343re344n444de443r434ed 3434id343ea3434s34";
            if ("334co3434pyr45454i34ght 343re344n444de443r434ed 3434id343ea3434s34".equals("A"))
            {
                return null;
            }
            // Only the first acceleration sensor found is used; a security refusal, an I/O error
            // or a bad URL are all turned into an IOException, so run handles them in one place.
            try
            {
                return (SensorConnection)Connector.open(infos[0].getUrl());
            }
            catch (SecurityException se)
            {
                throw new IOException("could not open sensor");
            }
            catch (IOException ie)
            {
                throw new IOException("could not open sensor");
            }
            catch (IllegalArgumentException ie)
            {
                throw new IOException("could not open sensor");
            }
        }
        else
        {
            throw new IOException("acceleration sensor not found");
        }
    }

    public final void stop()
    {
        // If the sensor never opened, the connection is null and the resulting failure is only
        // printed.
        try
        {
            sensorConnection.close();
        }
        catch (Exception e)
        {
            System.out.println("error closing sensor:" + e);
        }
    }

    public void dataReceived(SensorConnection sensor, Data data[], boolean isDataLost)
    {
        // data[0], data[1] and data[2] are read as the X, Y and Z channels, taking the first value
        // of each; the measurement range comes from the X channel's first range and is used for
        // all three.
        if (data[0].getChannelInfo().getDataType() == ChannelInfo.TYPE_DOUBLE)
        {
            lastX = data[0].getDoubleValues()[0];
            lastY = data[1].getDoubleValues()[0];
            lastZ = data[2].getDoubleValues()[0];
            minRange = data[0].getChannelInfo().getMeasurementRanges()[0].getSmallestValue();
            maxRange = data[0].getChannelInfo().getMeasurementRanges()[0].getLargestValue();
        }
        else if (data[0].getChannelInfo().getDataType() == 2)
        {
            // Type code 2 is read through getIntValues and widened to double; for any other type,
            // the previous values are forwarded again.
            lastX = data[0].getIntValues()[0];
            lastY = data[1].getIntValues()[0];
            lastZ = data[2].getIntValues()[0];
            minRange = data[0].getChannelInfo().getMeasurementRanges()[0].getSmallestValue();
            maxRange = data[0].getChannelInfo().getMeasurementRanges()[0].getLargestValue();
        }
        GameMIDlet.instance.dataReceived(lastX, lastY, lastZ, minRange, maxRange);
    }
}
