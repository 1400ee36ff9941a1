/*
 * Robolectric tests that drive the game through Host. The loading screen gives way to the main
 * menu between 3 and 3.1 seconds of stepped time. A tap off Play keeps the menu, while Play opens
 * a GameScreen whose music plays. The activity's pause and resume reach that music, even after it
 * has played to its end.
 */
package dortavex.game.stickarcher.GameScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.badlogic.androidgames.framework.impl.Host;

import dortavex.game.stickarcher.Assets;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    Host host = new Host();

    @Test
    public void startShowsTheLoadingScreenForThreeSecondsThenTheMainMenu() {
        // After 3 seconds the loading screen still shows, and 0.1 more seconds brings the menu.
        host.step(3f);
        assertTrue(host.game.getCurrentScreen() instanceof LoadingScreen);
        assertEquals(Color.rgb(0, 130, 132), host.pixel(10, 10)); // loadingscreen.png
        host.step(0.1f);
        assertTrue(host.game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void playOnTheMainMenuOpensAGameWithItsMusicAndLedges() {
        host.step(3.5f);
        // A tap at (100,160) misses Play, so the menu stays.
        host.tap(100, 160);
        assertTrue(host.game.getCurrentScreen() instanceof MainMenuScreen);
        host.tap(240, 160);
        assertTrue(host.game.getCurrentScreen() instanceof GameScreen);
        assertTrue(Assets.stickArcherMusic.isPlaying());
        assertEquals(Color.BLACK, host.pixel(450, 72));
    }

    @Test
    public void pauseAndResumeOfTheActivityReachTheGameAndItsMusic() {
        host.play();
        // controller.pause and resume run the activity's onPause and onResume, which pass them on
        // to the current screen.
        host.controller.pause();
        assertFalse(Assets.stickArcherMusic.isPlaying());
        host.controller.resume();
        assertTrue(Assets.stickArcherMusic.isPlaying());

        // Host reports every track as 60000 ms long, so 61 seconds of looper time plays it
        // through. After the pause and resume the music is expected to start again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the music plays to its end
        assertFalse(Assets.stickArcherMusic.isPlaying());
        host.controller.pause();
        host.controller.resume();
        assertTrue(Assets.stickArcherMusic.isPlaying());
    }
}
