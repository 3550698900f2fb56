/*
 * Checks at runtime for the gesture API and, only if it loads, creates ba reflectively into the
 * shared instance; setup returns whether that worked.
 */
package unnamed;

public abstract class GestureSupport 
{
	public static GestureSupport instance;
	
	public abstract void disable();
	
	public static boolean setup()
	{
		instance = createInstance();
        if(instance == null)
		{
			// no API
			return false;
		}
        return true;
	}
        
        private static GestureSupport createInstance()
	{
		try
		{
			// Throws when the API is absent, so ba is never loaded on such devices.
			Class.forName("com.nokia.mid.ui.gestures.GestureInteractiveZone");
			Class gestureClass = Class.forName("unnamed.ba");
			return (GestureSupport) gestureClass.newInstance();
		}
		catch (Exception e)
		{
			System.out.println("No Gesture API");
		}
		return null;
	}
}
