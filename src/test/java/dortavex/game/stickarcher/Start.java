package dortavex.game.stickarcher;

import com.badlogic.androidgames.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The start: Robolectric stands in for Android. It launches the game's activity,
*** steps frames from the loading screen to the main menu, taps Play and plays a
*** few seconds, writing what the frame buffer shows to target/*.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        // One frame draws the loading screen.
        host.step(1 / 30f);
        host.save("loading.png");
        // Past the 3 s loading screen, then one frame to draw the menu.
        host.step(3.5f);
        host.step(1 / 30f);
        host.save("menu.png");
        host.tap(240, 160);
        // 90 frames at 1/30 s: three seconds of play.
        host.steps(90);
        host.save("game.png");
        System.out.println("Frames written to target/loading.png, target/menu.png and target/game.png; now on "
                + host.game.getCurrentScreen().getClass().getSimpleName());
    }
}
