/*
 * Adds nothing to Screen, so it only scales the canvas and ignores touches.
 */
package screens;

import game.GameView;

public class PlayScreen extends Screen {
    public PlayScreen(GameView view) {
        super(view);
    }
}
