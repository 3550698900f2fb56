package com.renderedideas.platform;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.MultitouchSupport;
import unnamed.Screen;

/** The full-screen game canvas: paints the current view and passes keys and touches to Screen. */
public class MainCanvas extends Canvas {
    public MainCanvas touchHandler = this;

    public MainCanvas() {
        setFullScreenMode(true);
    }

    protected void paint(Graphics g) {
        Screen.paint(g);
    }

    /** The game's code for a phone key (101-117), 0 for keys the game does not use. */
    private int gameKey(int key) {
        switch (key) {
        case KEY_NUM2: return 105;
        case KEY_NUM8: return 111;
        case KEY_NUM4: return 107;
        case KEY_NUM6: return 109;
        case KEY_NUM5: return 103;
        case KEY_NUM0: return 110;
        case KEY_POUND: return 102;
        case KEY_STAR: case -7: return 101;
        }
        try {
            switch (getGameAction(key)) {
            case UP: return 114;
            case DOWN: return 115;
            case LEFT: return 116;
            case RIGHT: return 117;
            case FIRE: return 108;
            }
        } catch (IllegalArgumentException e) {
        }
        return 0;
    }

    protected void keyPressed(int key) {
        if (gameKey(key) != 0) {
            Screen.keyPressed(gameKey(key));
        }
    }

    protected void keyReleased(int key) {
        if (gameKey(key) != 0) {
            Screen.keyReleased(gameKey(key));
        }
    }

    protected void keyRepeated(int key) {
        if (gameKey(key) != 0) {
            Screen.keyRepeated(gameKey(key));
        }
    }

    /** Touches come from the multipoint stand-in when it is active, else from these callbacks. */
    protected void pointerPressed(int x, int y) {
        if (MultitouchSupport.instance == null) {
            pointerPressed(0, x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (MultitouchSupport.instance == null) {
            Screen.pointerReleased(0, x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        if (MultitouchSupport.instance == null) {
            Screen.pointerDragged(0, x, y);
        }
    }

    public void pointerPressed(int id, int x, int y) {
        Screen.pointerPressed(id, x, y);
    }
}
