package unnamed;

import com.renderedideas.platform.ObjectList;

import javax.microedition.lcdui.Graphics;

/**
 * Used to construct head texts for either title or submenus.
 *
 */
public final class TextMenu extends Entity {
	public TextMenu(String title) {
		// Stored upper-cased. A null title throws.
		this.title = title.toUpperCase();
	}
	
	/**
	 * Attach another text menu to this text menu.
	 * This menu will automatically be spaced correctly from its neighbours.
	 */
	public final void attach(Entity menu) {
		items.add(menu);
	}
	
	final Entity childAt(int index) {
		return (Entity)items.get(index);
	}

	public final void layout(float y) {
		top = y;
		
		// The first child starts one line height plus spacing below the title.
		float next = top + font.getLineHeight() + spacing; // find the y-coordinate of the first menu item
		for (int index = 0; index < items.size(); index++) {	
			Entity item = childAt(index);
			item.layout(next);
			// Each child starts where the previous one ends.
			next = item.getBottom();
			
			if (index == items.size() - 1)
				next += spacing; // extra space after the last element
		}
		
		bottom = next;
	}
	
	final void paint(Graphics g) {
		// Requires setFont first. The font and spacing are static and shared by every menu.
		int x = Screen.screenWidth / 2 - font.measure(title) / 2; // This menu should always be centered horizontally
		font.drawText(title, g, x, (int)getTop()); 
		
		for (int index = 0; index < items.size(); index++) {
			childAt(index).paint(g);
		}
	}
	
	/* Data. */
	private ObjectList items = new ObjectList();
	private String title;
	
	/* -- Static -- */
	private static int spacing;
	private static BitmapFont font;
	
	// Sets the font.
	public static void setFont(BitmapFont f, int space)
	{
		font = f;
		spacing = space;
	}
	
	public static void resetFont()
	{
		// Spacing keeps its last value.
		font = null;
	}
}
