package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * This screen shows a series of full screen pages that can be flipped through.
 */

public final class PageViewer extends Screen2 {

	/* Pixels the pages move per update while sliding. Kept to a fraction of the screen width. */	
	private static final int slideStep = (int)(Screen.screenWidth * 0.04);
	
	/* Initial page setup. 1 based index of the current page. */
	private int pageIndex = 1;  // starting page
	/**
	 * The page count is this array's length. With one slot, goNext leaves the viewer straight
	 * away.
	 */
	private Bitmap[] pages = new Bitmap[1];
	
	private Point[] pageOffsets;
	private Point[] targetOffsets;
	
	// The UI.
	private Bitmap closeButton;
	private Point closeButtonPos;
	
	private Bitmap forwardButton;
	private Point forwardButtonPos;
	
	private boolean slidingBack;
	private boolean slidingForward;
	
	public PageViewer() {
		loadPage(pageIndex);
		
		closeButton = new Bitmap("images/buttons/closeButton.png");
		forwardButton = new Bitmap("images/buttons/forward.png");
		
		pageOffsets = new Point[pages.length];
		targetOffsets = new Point[pages.length];
		for (int index = 0; index < pageOffsets.length; index++){
			// Pages sit side by side, one screen width apart: page i starts at x = i *
			// screenWidth.
			pageOffsets[index] = new Point(index * Screen.screenWidth, 0);
			targetOffsets[index] = new Point(index * Screen.screenWidth, 0);
		}
		closeButtonPos = new Point(0, closeButton.getHeight());
		forwardButtonPos = new Point(Screen.screenWidth - forwardButton.getWidth(), Screen.screenHeight - forwardButton.getHeight());

	// Paired with disableGestures in unload.
	GameMIDlet.instance.enableGestures();
	}
        
        public final void keyPressed(int key) {
		System.out.println("keyid pressed: " + key);
		Input.keyPressed(key);
	// keyRepeated maps different codes to the same navigation.
	if (key == 101) {
			goPrevious();
        } else if (key == 102) {
			goNext();
		} 
	}

        /**
 	 * The key is released.
     */
	public final void keyReleased(int key) {
		Input.keyReleased(key);
		System.out.println("key released: " + key);
		// Releasing these keys acts as a tap at Input.position. Nothing happens when there is no
		// position.
		if (key == 103 || key == 102 || key == 108) {
			System.out.println("key released1");
			if (Input.position != null) {
				System.out.println("key released2");
				pointerReleased(Input.position.x, Input.position.y);
			}
		}
	}
	
	public final void pointerPressed(int xx, int yy) {
	}
	public final void pointerReleased(int xx, int yy) {
		// The close button is checked first, so it wins where both buttons overlap.
		if (isInside(xx, yy, closeButton, closeButtonPos.x, closeButtonPos.y)) {
			goPrevious();
		} else if (isInside(xx, yy, forwardButton, forwardButtonPos.x, forwardButtonPos.y)) {
			goNext();
		}
	}
	public final void pointerDragged(int id, int xx, int yy) {
	}
    
	public final void hide() {
		goPrevious();
	}
    
	public final void unload() {
	
	GameMIDlet.instance.disableGestures();
		
		pages = null;
		pageOffsets = null;
		targetOffsets = null;
		
		closeButton = null;
		closeButtonPos = null;
		
		forwardButton = null;
		forwardButtonPos = null;
	}
	
	private void syncTargets() {
		for (int index = 0; index < targetOffsets.length; index++) {
			targetOffsets[index].x = pageOffsets[index].x;
		}
	}
	
	/**
	 * Actions to execute when the "back" button is pressed. Back meaning towards start page.
	 */
	private void goPrevious() {
		// Ignored while a slide runs, so pageIndex and the offsets never change mid-slide.
		if (slidingForward || slidingBack)
			return;

		pageIndex -= 1; // previous page
		// Runs before the bounds check. loadPage itself ignores page 0.
		loadPage(pageIndex);
		if (pageIndex <= 0) {
			ScreenManager.changeView(202); // we've gone too far back, page viewer is the first page.
			return;
		}
		// Targets start from the current offsets, so the slide moves exactly one screen from here.
		syncTargets();
		slidingBack = true;
	}
	
	/**
	 * Actions to execute when the "forward" button is pressed. Forward meaning towards end page.
	 */
	private void goNext() {
		if (slidingForward || slidingBack)
			return;
		
		if (pageIndex < pages.length) {
			pageIndex += 1; // go forward
			loadPage(pageIndex);
			syncTargets();
			slidingForward = true;
		} else {
			ScreenManager.changeView(202); // we've gone too far forwards, page viewer is the last page.
			return;
		}
	}
        
	private static boolean isInside(float xx, float yy, Bitmap button, float x, float y) {
		// Strict comparisons: a press on the button's edge misses.
		if (xx > x && yy > y && xx < x + button.getWidth() && yy < y + button.getHeight())
			return true;
		return false;
	}
	
	private void loadPage(int pageNumber) {
		// Shadows the field: a 1-based page number becomes a 0-based slot.
		int pageIndex = pageNumber - 1; // arrays work in 0 base index
		if (pageIndex < 0)
			return;
		
		// The file name uses the 1-based page number.
		pages[pageIndex] = new Bitmap("temp/" + pageNumber + ".png");
	}
	
	/**
	 * Slide in the direction of the page. positive values slide right, negative left.
	 */
	private void slideTo(int direction) {
		for (int index = 0; index < pageOffsets.length; index++) {
			float current = pageOffsets[index].x;
			// Example: screenWidth 240 gives slideStep 9. A page at 0 sliding with direction -1
			// moves 9 px per update toward -240, and the last step is clamped.
			float target = targetOffsets[index].x + direction * Screen.screenWidth;
			if (current != target) {
				int step = 1;
				if (target < current)
					step = -1;
				current += slideStep * step;
				// never move past the target
				if (step == 1 && current >= target || step == -1 && current <= target)
					current = target;
			}
			pageOffsets[index].x = (int) current;
			
			// Completion is judged by the last page only. It clears both flags, keeps only the
			// current page loaded and resyncs the targets for the next slide.
			if (pageOffsets[pageOffsets.length - 1].x == targetOffsets[pageOffsets.length - 1].x + direction * Screen.screenWidth) {
				slidingForward = false;
				slidingBack = false;
				
				// let only the selected page exist, the rest will be lazy loaded.
				int pageIndex = this.pageIndex - 1;
				for (int page = 0; page < pages.length; page++) {
					if (page != pageIndex)
						pages[page] = null;
				}
				
				syncTargets();
			}
		}
	}

	public final void update() {
		if (slidingForward) {
			// Going forward moves the pages left.
			slideTo(-1);
		} else if (slidingBack) {
			slideTo(1);
		}
		Input.update();
	}
    
	/**
	 * Key repeated event. 
	 */
	public final void keyRepeated(int key) {
		if(key == 118){
			goNext();
		} else if(key == 119){
			goPrevious();
		}
	}
    
    public final void paint(Graphics g, float ax) {
		for (int index = 0; index < pages.length; index++) {
			// Pages other than the current one are null after a slide.
			if (pages[index] == null)
				continue;
			
			Bitmap.drawImage(g, pages[index], pageOffsets[index].x, pageOffsets[index].y);
		}
		Bitmap.drawImage(g, closeButton, closeButtonPos.x, closeButtonPos.y);
		// The forward button is hidden on the last page.
		if (pageIndex < pages.length) {
			Bitmap.drawImage(g, forwardButton, forwardButtonPos.x, forwardButtonPos.y);
		}
		Input.paint(g);
	}
}
