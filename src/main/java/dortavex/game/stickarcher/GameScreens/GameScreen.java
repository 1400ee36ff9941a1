/*
 * Runs the game itself by handing each frame to a GameWorld: update polls touch events through it
 * and present draws it with the frame time. Pausing stops the shared music if it is playing, and
 * resuming plays it again only when music is enabled in Settings.
 */
package dortavex.game.stickarcher.GameScreens;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Screen;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.Settings;
import dortavex.game.stickarcher.World.GameWorld;

public class GameScreen extends Screen {
    GameWorld world;

    public GameScreen(Game game) {
        super(game);
        world = new GameWorld(game);
    }

    @Override
    public void update(float deltaTime) {
        world.CheckTouchEvents();
    }

    @Override
    public void present(float deltaTime) {
        world.Draw(deltaTime);
    }

    @Override
    public void pause() {
        if (Assets.stickArcherMusic.isPlaying()) {
            Assets.stickArcherMusic.stop();
        }
    }

    @Override
    public void resume() {
        if (Settings.musicEnabled) {
            Assets.stickArcherMusic.play();
        }
    }

    @Override
    public void dispose() {

    }
}
