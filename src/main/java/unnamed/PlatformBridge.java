/*
 * Declares enable and disable hooks and a factory that returns an implementation only when the
 * Nokia DeviceControl class is present.
 */
package unnamed;

public abstract class PlatformBridge
{
    public abstract void enable();

    public abstract void disable();

    public static PlatformBridge createBridge()
        throws ClassNotFoundException
    {
        try
        {
            Class.forName("com.nokia.mid.ui.DeviceControl");
            Class bridge = Class.forName("ah");
            return (PlatformBridge)bridge.newInstance();
        }
        catch (Exception e)
        {
            // Any failure in probing, loading, instantiating or casting is reported as this single
            // exception.
            throw new ClassNotFoundException("No API");
        }
    }
}
