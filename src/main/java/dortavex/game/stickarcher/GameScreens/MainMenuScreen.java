/*
 * Shows the main menu. Each frame draws the background and a play button at (174, 144), and update
 * polls touch input for a release on that button. A hit plays the select sound when sound is
 * enabled and switches to a new GameScreen.
 */
package dortavex.game.stickarcher.GameScreens;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.Settings;

import java.util.List;

public class MainMenuScreen extends Screen {

    public MainMenuScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

        for (Input.TouchEvent event : touchEvents) {
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // The strict bounds make the hit area x 175 to 306 and y 145 to 174, just inside
                // the 134 by 32 button.
                if (event.x > 174 && event.x < 174 + 134 - 1 &&
                        event.y > 144 && event.y < 144 + 32 - 1) {
                    if (Settings.soundEnabled) {
                        Assets.menuSelect.play(1);
                    }
                    game.setScreen(new GameScreen(game));
                    // Stops handling the remaining events once the screen has been replaced.
                    return;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // The background is drawn first so the button lands on top.
        g.drawPixmap(Assets.background1, 0, 0);
        g.drawPixmap(Assets.play, 174, 144);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
