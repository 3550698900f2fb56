/*
 * Registers the game canvas for drag gestures and turns each drag into a simulated key via
 * Screen.sendKey, picked by the dominant axis and its sign; disable unregisters all zones from the
 * canvas. The constructor registers at once, so it depends on GameMIDlet.instance.gameCanvas being
 * set before setup runs.
 */
package unnamed;

import com.nokia.mid.ui.gestures.GestureEvent;
import com.nokia.mid.ui.gestures.GestureInteractiveZone;
import com.nokia.mid.ui.gestures.GestureListener;
import com.nokia.mid.ui.gestures.GestureRegistrationManager;
import com.renderedideas.platform.GameMIDlet;

public class ba extends GestureSupport implements GestureListener
{
	public ba()
	{
		GestureInteractiveZone gestureInteractiveZone = new GestureInteractiveZone(GestureInteractiveZone.GESTURE_DRAG);
		GestureRegistrationManager.register(GameMIDlet.instance.gameCanvas, gestureInteractiveZone);
		GestureRegistrationManager.setListener(GameMIDlet.instance.gameCanvas, this);
	}
	
	public final void disable()
	{
		GestureRegistrationManager.unregisterAll(GameMIDlet.instance.gameCanvas);
	}

	public void gestureAction(Object object, GestureInteractiveZone gestureInteractiveZone, GestureEvent gestureEvent)
	{
        // The larger absolute distance picks the axis, ties going vertical; drags of 10 or less on
        // that axis send nothing, e.g. dx 15, dy -4 sends 119.
        if(Math.abs(gestureEvent.getDragDistanceX())>Math.abs(gestureEvent.getDragDistanceY())){
        	//Horizontal swipe
        	if(Math.abs(gestureEvent.getDragDistanceX())>10){
        		if(gestureEvent.getDragDistanceX()>0){
        			Screen.sendKey(119);
        		} else {
        			Screen.sendKey(118);
        		}
        	}
        } else {
        	//Vertical swipe
        	if(Math.abs(gestureEvent.getDragDistanceY())>10){
        		if(gestureEvent.getDragDistanceY()>0){
        			Screen.sendKey(121);
        		} else {
        			Screen.sendKey(120);
        		}
        	}
        }
	}

}
