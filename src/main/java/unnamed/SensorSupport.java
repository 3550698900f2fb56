package unnamed;

public abstract class SensorSupport 
{	
	public abstract void start2();
	
	public abstract void stop();
	
	public static SensorSupport create() throws ClassNotFoundException
	{
		try
		{
			Class.forName("javax.microedition.sensor.SensorManager");
			Class sensorClass = Class.forName("j");
			return (SensorSupport) sensorClass.newInstance();
		}
		catch (Exception e)
		{
			throw new ClassNotFoundException("No API");
		}
	}
}
