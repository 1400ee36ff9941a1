/*
 * Entry point of the game: it starts on the loading screen and keeps the best submitted score in
 * Settings.
 */
package dortavex.game.stickarcher;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

import dortavex.game.stickarcher.GameScreens.LoadingScreen;

public class StickArcherGame extends AndroidGame {

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }

    @Override
    public void SubmitScore(int score) {
        // Only a strictly higher score replaces the high score; a tie leaves it unchanged.
        if (score > Settings.highscore) {
            Settings.highscore = score;
        }
    }
}
