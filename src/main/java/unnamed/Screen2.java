package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * All views in the menu system must extend the base Screen class.
 */
public abstract class Screen2 {
	
	/**
	 * Update routines: called from inside the game update.
	 */
	public abstract void update();
        
    /**
     * Paint routines: called from inside the game drawing loop.
     */
     public abstract void paint(Graphics g, float ax);
	
	/**
	* Called when a key is pressed.
	*
	* @param key The ID for the key pressed.
	*/
        public abstract void keyPressed(int key);
    
	/**
	 * Called when a key is released.
	 */
        public abstract void keyReleased(int key);
    
	/**
	 * Implementations may leave the pointer callbacks empty, as SplashScreen does.
	 */
	public abstract void pointerPressed(int x, int y);
	
	public abstract void pointerReleased(int x, int y);
	
	public abstract void pointerDragged(int pointerId, int x, int y);
	
	/**
	 * Any additional hiding that should happen when the View changes TO another View goes here.
	 */
	public abstract void hide();
    
    
        public abstract void keyRepeated(int i);
	
	/**
	 * Implementations release their resources here. PageViewer and SplashScreen null their fields.
	 */
	public abstract void unload();
}
