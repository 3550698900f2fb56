/*
 * A thrown plate flies in a straight line toward a target, breaks once it rises above either
 * arrow, then drops and ends the game when it passes the bottom of the screen. flingAt sets the
 * velocity and hides the tray, and update moves the plate and switches its frame. The intact plate
 * is drawn in paint and the broken one in paintBack.
 */
package unnamed;

import com.renderedideas.platform.GameImage;

import javax.microedition.lcdui.Graphics;

public final class PlateBreak extends GameObject
{
	private GameImage[] plates;
	private GameImage brokenPlate,singlePlate;
	private float scale;
	private final float fallSpeed; 
	private boolean hasBroken; 

	/**
	 * creates a plate at the given position
	 */
	public PlateBreak(int x, int y)
	{
		type = 415; 
		this.position = new Point();
		position.x = x;
		position.y = y;
		brokenPlate = new GameImage("images/kitchen/brokenplate");
		singlePlate = new GameImage("images/kitchen/singlePlate.png");
    	plates = new GameImage[]{singlePlate,brokenPlate};
		animation = new Animation(this);
		animation.setFrames(plates, 1000);
		
		
		// Throw speed in pixels per update: on a 480 pixel tall screen it is 14.4, so a unit
		// direction of (0.6, -0.8) gives a velocity of (8, -11) after truncation.
		scale = (float) (Screen.height * 0.03);
		fallSpeed = (float)( Screen.height * 0.03);
		this.velocity = new Point(0,0);
	}	
	public void flingAt(Point target)
	{
		Vector2D direction = Vector2D.normalized(Vector2D.fromPoints(position,target));
		velocity=new Point((int)(direction.x * scale), (int)(direction.y * scale));
		GameScene.trayShown=false;
	}
	@Override
	public void update() {
		position.x +=velocity.x;
		position.y +=velocity.y;
		// Smaller y is higher on screen, so this fires once the plate is above either arrow. The
		// state notification and the stop in sideways motion happen only the first time, while the
		// frame, sound and downward speed are set on every update it stays above.
		if(position.y < GameScene.rightArrowPos.y ||position.y< GameScene.leftArrowPos.y )
		{
			if(!hasBroken){
				hasBroken = true;
				GameState.current.onPlateBreak();
				velocity.x = 0; 
			}
			animation.currentFrame=1;
			SoundManager.playSound(Constants.THROW);
			velocity.y = (int)fallSpeed;
		}
		
		if(position.y > Screen.height ){
			GameEngine.gameOver=true;
		}
	}
	
	
	public void paint(Graphics g)
	{
		if(animation.currentFrame==0)
			GameImage.draw(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
	}
	@Override
	public void reset() {}
	
	
	@Override
	public void onPress(int x, int y){}

	@Override
	public void onRelease() {}


	@Override
	public void onDrag(int x, int y) {}


	@Override
	public void paintBack(Graphics g)
	{
		// the broken plate is drawn behind the other objects
		if(animation.currentFrame==1)
			GameImage.draw(g, animation.frames[animation.currentAction][animation.currentFrame], position.x - animation.getFrameWidth() / 2, position.y - animation.getFrameHeight() / 2);
	}

	@Override
	public void paintFront(Graphics g)
	{ 
 	}
}
