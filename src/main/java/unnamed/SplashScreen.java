/*
 * Shows a logo centered on a white screen and switches to view 201 once more than three seconds
 * have passed since construction; every input handler does nothing.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class SplashScreen extends Screen2 {
	private Bitmap logoImage; 
	private long startTime;
	
	public SplashScreen() {
		this.logoImage = new Bitmap("company_logo.png");
		this.startTime = System.currentTimeMillis();
	}
	
    public final void update() {
    	long time = System.currentTimeMillis();
		// Elapsed wall-clock time, so the delay does not depend on how often update runs.
		if ((time - startTime) > 3000){
			ScreenManager.changeView(201);
		}
    	
    }
    
    public final void keyPressed(int key) {
    	
    }
    
    public final void paint(Graphics g, float ax) {
    	Bitmap.fillRect(g, 0, 0, Screen.screenWidth, Screen.screenHeight, 255, 255, 255);
		// Half the screen minus half the logo, e.g. a 240-wide screen and 100-wide logo give x =
		// 120 - 50 = 70.
		Bitmap.drawImage(g, logoImage, (Screen.screenWidth / 2) - (logoImage.getWidth() / 2), (Screen.screenHeight / 2) - (logoImage.getHeight() / 2));
    }
    
    public final void hide() {
    	
    }
    
    public final void unload() {
    	// Paint must not run after unload, since it reads the logo's size.
    	logoImage = null;
    }
    
    public final void pointerDragged(int id, int xx, int yy) {
    	
    }
        public final void pointerPressed(int xx, int yy) {
    	
    }
    
    public final void keyReleased(int key) {
    	
    }
    public final void pointerReleased(int xx, int yy) {
    	
    }
    
    public final void keyRepeated(int key) {
    	
    }
}
