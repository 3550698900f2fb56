/*
 * Draws a rain-like streak effect: four columns fall by fixed steps on each update, each step's
 * position is recorded into a 30-slot ring per column, and paint draws the recorded slots as small
 * rectangles shifted right by half the screen width. Construction also turns touch off on the
 * engine state, sets the shared active flag and stops the shower sound.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class StreakEffect extends GameObject {
    private Point[][] streaks;
    private int streakCount;
    private Point[] columns;
    static boolean active;
    private int offsetX;

    public StreakEffect() {
        GameEngine.state.touchEnabled = false;
        active = true;
        columns = new Point[4];
        columns[0] = new Point((int) (Screen.screenWidth * 0.05f), (int) (Screen.screenHeight * 0.05f));
        columns[1] = new Point((int) (Screen.screenWidth * 0.1f), (int) (Screen.screenHeight * 0.05f));
        columns[2] = new Point((int) (Screen.screenWidth * 0.15f), (int) (Screen.screenHeight * 0.05f));
        columns[3] = new Point(-(int) (Screen.screenWidth * 0.01f), (int) (Screen.screenHeight * 0.05f));
        // The inherited offset holds the fall speeds: y for even columns, x for odd ones.
        offset = new Point((int) (Screen.screenHeight * 0.08f), (int) (Screen.screenHeight * 0.05f));
        streaks = new Point[4][30];
        SoundManager.stopSound(Constants.shower);
        offsetX = (int) (Screen.screenWidth * 0.5f);
    }

    public final void update() {

        for (int i = 0; i < 4; i++) {
            // Even columns fall by 5% of the height per update, odd ones by 8%, so neighbouring
            // columns drift apart.
            if (i % 2 == 0) {
                columns[i].y += offset.y;
            } else {
                columns[i].y += offset.x;
            }
            // Past 60% of the height a column wraps to 15%; e.g. with height 320 it wraps at y >
            // 192 back to 48.
            if (columns[i].y > Screen.screenHeight * 0.6f) {
                columns[i].y = (int) (Screen.screenHeight * 0.15f);
            }
            // Written before streakCount advances, so slots fill in order 0 to 29, then overwrite
            // from 0.
            streaks[i][streakCount] = new Point(columns[i].x, columns[i].y);
        }
        if (streakCount < 29) {
            streakCount++;
        } else {
            streakCount = 0;
        }

        if (columns[0].y > Screen.screenHeight * 0.6f) {
            for (int i = 0; i < 4; i++) {
                columns[i].y = (int) (Screen.screenHeight * 0.05f);
            }
        }
    }

    public final void reset() {
    }

    public final void onPress(int x, int y) {
    }

    public final void onDrag(int x, int y) {
    }

    public final void onRelease() {
    }

    public final void paintBack(Graphics g) {
    }

    public final void paintFront(Graphics g) {
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < 4; i++) {
            // Slots 0 to streakCount - 1 are all written already; when streakCount wraps to 0 the
            // drawn trail empties and regrows.
            for (int ii = 0; ii < streakCount; ii++) {
                Bitmap.fillRect(g, (offsetX)+streaks[i][ii].x, streaks[i][ii].y, 2, 4, 255, 0xff, 0xff);
            }
        }
    }
}
