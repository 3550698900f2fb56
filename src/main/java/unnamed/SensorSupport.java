/*
 * Checks for the sensor API, then reflectively creates SensorReader; any failure becomes a
 * ClassNotFoundException, so callers handle one exception type.
 */
package unnamed;

public abstract class SensorSupport 
{	
	public abstract void start();
	
	public abstract void stop();
	
	public static SensorSupport create() throws ClassNotFoundException
	{
		try
		{
			Class.forName("javax.microedition.sensor.SensorManager");
			Class sensorClass = Class.forName("unnamed.SensorReader");
			return (SensorSupport) sensorClass.newInstance();
		}
		catch (Exception e)
		{
			throw new ClassNotFoundException("No API");
		}
	}
}
