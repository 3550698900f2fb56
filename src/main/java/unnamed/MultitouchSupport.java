/*
 * Chooses a multitouch handler by reflection and keeps it in the static instance; setup returns
 * false, leaving instance null, when the platform class or the handler can't be loaded.
 */
package unnamed;

public abstract class MultitouchSupport 
{
	public static MultitouchSupport instance;
	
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
	
	private static MultitouchSupport createInstance()
	{
		try
		{
			// Probe only: an exception here means the platform lacks the API.
			Class.forName("com.nokia.mid.ui.multipointtouch.MultipointTouch");
			Class multitouchClass = Class.forName("unnamed.MultiTouchHandler");
			return (MultitouchSupport) multitouchClass.newInstance();
		}
		catch (Exception e)
		{
			System.out.println("No Multitouch API");
		}
		return null;
	}
}
