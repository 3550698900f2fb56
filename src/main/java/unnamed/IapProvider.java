/*
 * Abstract base with a factory that builds a subclass by reflection and fails when the probed API
 * is absent.
 */
package unnamed;

public abstract class IapProvider {
    public static IapProvider createProvider() throws ClassNotFoundException {
        try {
            Class.forName("javax.microedition.content.RequestListener");
            return (IapProvider) Class.forName("bg").newInstance();
        } catch (Exception error) {
            // Any failure in lookup, instantiation or the cast comes out as this one checked
            // exception.
            throw new ClassNotFoundException("No IAP");
        }
    }
}
