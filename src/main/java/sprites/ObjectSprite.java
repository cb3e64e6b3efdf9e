package sprites;

import game.GameView;

/**
 * sprite object erase map and set new position and can be destroyed
 */
public class ObjectSprite extends Sprite {

    public ObjectSprite(GameView gameView) {
        super(gameView);
        initBitmaps();
        initActions();
        addArray();
    }

    public ObjectSprite(Sprite another) {
        super(another.gv);
        addArray();
    }

    private void addArray() {
        // Ids start at 1 because 0 in map layer 1 means empty. Ids follow the map size, so a
        // template removed from the map would let a later id collide.
        this.id = gv.templates.size() + 1;
        gv.templates.put(this.id, this);
        gv.sprites.add(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        clear();
    }
}
