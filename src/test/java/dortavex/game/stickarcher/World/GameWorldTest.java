package dortavex.game.stickarcher.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.badlogic.androidgames.framework.impl.Host;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.GameScreens.GameScreen;
import dortavex.game.stickarcher.GameScreens.MainMenuScreen;
import dortavex.game.stickarcher.Settings;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameWorldTest {
    Host host = new Host();
    GameWorld world;

    @Before
    public void play() throws Exception {
        host.play();
        world = world();
    }

    GameWorld world() throws Exception {
        Field field = GameScreen.class.getDeclaredField("world");
        field.setAccessible(true);
        return (GameWorld) field.get(host.game.getCurrentScreen());
    }

    void shoot(int x, int y) {
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        host.step(1 / 30f);
        host.touch(MotionEvent.ACTION_UP, x, y);
        host.step(1 / 30f);
    }

    EnemyArcher standingEnemy() {
        for (int frame = 0; frame < 300; frame++) {
            for (EnemyArcher enemy : world.enemyArchers)
                if (enemy.isAlive() && enemy.archerStatus == EnemyArcher.STOP && !enemy.blood)
                    return enemy;
            host.steps(1);
        }
        throw new AssertionError("no enemy stopped on a ledge");
    }

    @Test
    public void gameOverKeepsTheBestScoreAsTheHighScore() throws Exception {
        world.score = 5;
        for (int i = 0; i < 5; i++)
            world.health.ReduceHealth();
        assertEquals(GameWorld.GAMEOVER, world.gameStatus);
        assertEquals(5, Settings.highscore);

        host.tap(240, 215); // Play again
        world = world();
        world.score = 3;
        for (int i = 0; i < 5; i++)
            world.health.ReduceHealth();
        assertEquals(GameWorld.GAMEOVER, world.gameStatus);
        assertEquals(5, Settings.highscore);
    }
}
