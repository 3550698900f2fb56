/*
 * Receives multipoint touch events from the platform and passes each changed pointer to the game's
 * existing single-pointer handlers. The constructor registers as a listener and disable
 * unregisters it.
 */
package unnamed;

import com.nokia.mid.ui.multipointtouch.MultipointTouch;
import com.nokia.mid.ui.multipointtouch.MultipointTouchListener;
import com.renderedideas.platform.GameMIDlet;

public class MultiTouchHandler extends MultitouchSupport implements MultipointTouchListener
{
  /**
   * One shared platform instance is taken when the field is initialized, before the constructor
   * registers with it.
   */
  private MultipointTouch touch = MultipointTouch.getInstance();

  public MultiTouchHandler() {
    touch.addMultipointTouchListener(this);
  }

  @Override
  public final void disable()
  {
    touch.removeMultipointTouchListener(this);
  }

  @Override
  public void pointersChanged(int[] pointers) {
    for (int i = 0; i < pointers.length; i++) {
      int pointer = pointers[i];

      // State 1 goes to the canvas touch handler, state 2 to Screen.pointerReleased and state 3 to
      // Screen.pointerDragged. Any other state is ignored.
      int touchState = MultipointTouch.getState(pointer);
      int x = MultipointTouch.getX(pointer);
      int y = MultipointTouch.getY(pointer);

      switch (touchState) {
      case 1:
        GameMIDlet.instance.gameCanvas.touchHandler.pointerPressed(pointer, x, y);
        break;
      case 2:
        Screen.pointerReleased(pointer, x, y);
        break;
      case 3:
        Screen.pointerDragged(pointer, x, y);
      }

    }

  }
}
