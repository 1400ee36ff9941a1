/*
 * Robolectric tests that play GameWorld through Host. Each test first taps Play, then takes the
 * screen's private world by reflection. The helpers shoot with a frame after the press and after
 * the lift, wait for a standing enemy, and drag the left strip to carry the archer onto a pickup.
 * The tests cover aiming, hits, ledges, enemy volleys, the elevator, the shield, pickups, the
 * display, the pause and game-over panels, levels and the high score.
 */
package dortavex.game.stickarcher.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

    /**
     * Read again whenever Play again replaces the world, because the field then holds a new
     * GameWorld.
     */
    GameWorld world() throws Exception {
        Field field = GameScreen.class.getDeclaredField("world");
        field.setAccessible(true);
        return (GameWorld) field.get(host.game.getCurrentScreen());
    }

    /**
     * Stepping a frame after the press and again after the lift lets the screen handle each event
     * in its own update.
     */
    void shoot(int x, int y) {
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        host.step(1 / 30f);
        host.touch(MotionEvent.ACTION_UP, x, y);
        host.step(1 / 30f);
    }

    /**
     * Waits at most 300 frames (10 s at 1/30 s each) for a living, stopped enemy without blood,
     * and otherwise fails the test.
     */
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
    public void dragTurnsTheArcherAndLiftingShootsUnlessTheShieldIsUp() {
        // Dragging up from (300,200) to (300,60) must leave the archer's angle between 270 and
        // 360. Lifting then spends one of the 20 arrows.
        host.touch(MotionEvent.ACTION_DOWN, 300, 200);
        host.touch(MotionEvent.ACTION_MOVE, 300, 60);
        host.step(1 / 30f);
        assertTrue(world.myArcher.angle > 270 && world.myArcher.angle < 360);
        host.touch(MotionEvent.ACTION_UP, 300, 60);
        host.step(1 / 30f);
        assertEquals(19, world.myArcher.RemainingArrow);

        // With the shield set directly, the same shot is refused and the count stays at 19.
        world.elevator.isArmorUsed = true;
        shoot(300, 60);
        assertEquals(19, world.myArcher.RemainingArrow);
    }

    @Test
    public void anArrowKillsTheEnemyItHitsAndTheScoreRises() {
        shoot(101, 0); // close past the place of an enemy that is not in the game
        host.steps(5);
        for (EnemyArcher e : world.enemyArchers)
            assertFalse(e.blood);

        EnemyArcher enemy = standingEnemy();
        Rect target = enemy.GetBorders();
        // Aims at the centre of the standing enemy's borders and lets 30 frames pass for the arrow
        // to land.
        shoot(target.centerX(), target.centerY());
        host.steps(30);
        assertEquals(1, world.score);
        int alive = 0;
        for (EnemyArcher e : world.enemyArchers)
            if (e.isAlive()) alive++;
        assertEquals(2, alive);
    }

    @Test
    public void arrowsStopOnALedge() {
        // After 20 frames the arrow's x must stay fixed for 5 more frames, somewhere between 330
        // and 410.
        shoot(405, 147);
        host.steps(20);
        Arrow arrow = world.myArcher.arrows.get(0);
        float x = arrow.x;
        host.steps(5);
        assertEquals(x, arrow.x, 0);
        assertTrue(x > 330 && x < 410);
    }

    @Test
    public void enemiesWalkInAndShootVolleysThatHitTheArcherForThirty() {
        EnemyArcher enemy = standingEnemy();
        // A standing enemy has walked in from the right edge past 480 minus its walking distance.
        // The first two enemies stand on different ledges.
        assertTrue(enemy.archerPosX < 480 - enemy.walkingDistance);
        assertNotEquals(world.enemyArchers[0].onGroundID, world.enemyArchers[1].onGroundID);
        // Waits at most 600 frames for the first loss of health, which must be exactly 30 and set
        // the archer's blood flag.
        for (int frame = 0; frame < 600 && world.health.healthValue == Health.HEALTHVALUE; frame++)
            host.steps(1);
        assertEquals(Health.HEALTHVALUE - 30, world.health.healthValue);
        assertTrue(world.myArcher.blood);

        // one arrow hits once, also one from up to the right that meets the archer's top
        world.health.healthValue = Health.HEALTHVALUE;
        Rect archer = world.myArcher.GetBorders();
        Arrow arrow = new Arrow(world, host.game.getGraphics());
        // The arrow starts 173 right of and 86 above the archer's top-right corner and is drawn 15
        // times. Health must still drop by only 30, so the hit counts once.
        arrow.SetPosition(archer.right + 173, archer.top - 86);
        arrow.LaunchArrow(145);
        for (int frame = 0; frame < 15; frame++)
            arrow.Draw();
        assertEquals(Health.HEALTHVALUE - 30, world.health.healthValue);
    }

    @Test
    public void dragOnTheLeftMovesTheElevatorAndTheArcher() {
        // Dragging the left strip from y 160 to 250 puts the elevator at 250 and the archer at
        // 170, 80 above it.
        host.touch(MotionEvent.ACTION_DOWN, 40, 160);
        host.touch(MotionEvent.ACTION_MOVE, 40, 250);
        host.step(1 / 30f);
        assertEquals(250, world.elevator.elevatorPosY);
        assertEquals(170, world.myArcher.archerPosY);
    }

    @Test
    public void doubleTapRaisesAndLowersTheShieldWhichHealsStopsArrowsAndWearsDown() throws Exception {
        // Raising the shield with a double tap adds one point of health at once, from 100 to 101.
        // A second point comes only after just over a second of real time.
        world.health.healthValue = 100;
        host.doubleTap(40, 200);
        assertTrue(world.elevator.isArmorUsed);
        host.steps(1);
        assertEquals(101, world.health.healthValue);
        Thread.sleep(1001);
        host.steps(1);
        assertEquals(102, world.health.healthValue);

        // Waits at most 600 frames for the shield to lose one unit of width, while health stays at
        // 102.
        for (int frame = 0; frame < 600 && world.elevator.armorWidht == Elevator.SHIELDWIDTH; frame++)
            host.steps(1);
        assertEquals(Elevator.SHIELDWIDTH - 1, world.elevator.armorWidht);
        assertEquals(102, world.health.healthValue);
        host.doubleTap(40, 200);
        assertFalse(world.elevator.isArmorUsed);
    }

    /**
     * Drags the elevator to 90 below the support's top, so with the 80 offset above the archer
     * stands at the top plus 10.
     */
    void moveArcherOnto(Support support) {
        host.touch(MotionEvent.ACTION_DOWN, 40, 160);
        host.touch(MotionEvent.ACTION_MOVE, 40, support.GetBorders().top + 90);
        host.steps(2);
    }

    @Test
    public void aHealthPickupComesAfterTenScoreChangesWhenNeededAndRestoresHealth() {
        // Health 170 is under the full value. Each round adds ten score changes, one per frame,
        // for at most 40 rounds until a pickup appears.
        world.health.healthValue = 170;
        for (int round = 0; round < 40 && world.supportPool.pickedSupports.isEmpty(); round++) {
            for (int i = 0; i < 10; i++) {
                world.score++;
                host.steps(1);
            }
        }
        Support support = world.supportPool.pickedSupports.get(0);
        assertTrue(support instanceof HealthSupport); // the shield is whole: no shield pickup
        // The health pickup appears at x 30, and walking onto it restores full health and removes
        // it.
        assertEquals(30, support.GetBorders().left);
        moveArcherOnto(support);
        assertEquals(Health.HEALTHVALUE, world.health.healthValue);
        assertTrue(world.supportPool.pickedSupports.isEmpty());
    }

    @Test
    public void outOfArrowsTheArcherCannotShootAndOneAmmoPickupGivesTwenty() {
        // Twenty arrows allow 20 shots, so the 21st is refused and the count ends at 0. Three
        // frames later a single Ammo pickup is expected.
        for (int i = 0; i < 21; i++)
            shoot(300, 100);
        assertEquals(0, world.myArcher.RemainingArrow);
        host.steps(3);
        assertEquals(1, world.supportPool.pickedSupports.size());
        Support ammo = world.supportPool.pickedSupports.get(0);
        assertTrue(ammo instanceof Ammo);
        moveArcherOnto(ammo);
        assertEquals(20, world.myArcher.RemainingArrow);
        assertTrue(world.supportPool.pickedSupports.isEmpty());
    }

    @Test
    public void theDisplayDrawsTheScoreAndTheArrowsLeftFromTheRunningValues() {
        host.steps(1);
        assertEquals(Color.BLACK, host.pixel(280, 315)); // score 0: one digit
        assertNotEquals(Color.BLACK, host.pixel(440, 315)); // 20 arrows: two digits
        // Score 10 gains a second digit and 9 arrows lose one, so the two test pixels swap
        // colours.
        world.score = 10;
        world.myArcher.RemainingArrow = 9;
        host.steps(1);
        assertNotEquals(Color.BLACK, host.pixel(280, 315));
        assertEquals(Color.BLACK, host.pixel(440, 315));
    }

    @Test
    public void thePausePanelResumesTogglesSoundAndMusicAndLeaves() throws Exception {
        // A tap at (345,310) pauses the game. The panel's buttons sit at y 80 for the main menu,
        // 125 for play again, 170 for resume, 225 for sound and 270 for music.
        host.tap(345, 310);
        assertEquals(GameWorld.PAUSED, world.gameStatus);
        host.steps(1);
        assertNotEquals(Color.WHITE, host.pixel(120, 45)); // the panel over the background
        assertFalse(Assets.stickArcherMusic.isPlaying());

        // audioEnabled stays true while either sound or music is on, and turns false only when
        // both are off.
        host.tap(240, 225);
        assertFalse(Settings.soundEnabled);
        assertTrue(Settings.audioEnabled);
        host.tap(240, 270);
        assertFalse(Settings.musicEnabled);
        assertFalse(Settings.audioEnabled);
        host.tap(240, 225);
        host.tap(240, 270);
        assertTrue(Settings.soundEnabled && Settings.musicEnabled && Settings.audioEnabled);

        host.tap(240, 170); // Resume
        assertEquals(GameWorld.RUNNING, world.gameStatus);
        assertTrue(Assets.stickArcherMusic.isPlaying());

        host.tap(345, 310);
        host.tap(240, 125); // Play again
        // Play again builds a new world that runs at once.
        assertNotSame(world, world());
        assertEquals(GameWorld.RUNNING, world().gameStatus);

        host.tap(345, 310);
        host.tap(240, 80); // Main menu
        assertTrue(host.game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void healthUnderFiftyEndsTheGameAndItsPanelLeadsToTheMainMenu() {
        // Four reductions leave 58, still running. The fifth drops health to 48, under 50, which
        // ends the game and stops the music.
        for (int i = 0; i < 4; i++)
            world.health.ReduceHealth();
        assertEquals(58, world.health.healthValue);
        assertEquals(GameWorld.RUNNING, world.gameStatus);
        world.health.ReduceHealth();
        assertEquals(48, world.health.healthValue);
        assertEquals(GameWorld.GAMEOVER, world.gameStatus);
        host.steps(1);
        assertFalse(Assets.stickArcherMusic.isPlaying());
        // The game-over panel's button at (240,260) leads to the main menu.
        host.tap(240, 260);
        assertTrue(host.game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void scoreBringsEnemiesUpToLevelThreeAndMakesThemFaster() {
        // Forty score increases bring level 3 with four enemies alive, each with Speed 14 and
        // archingSpeed 3. Four hundred bring enemySpeed to 24.
        for (int i = 0; i < 40; i++)
            world.IncreaseScore();
        int alive = 0;
        for (EnemyArcher enemy : world.enemyArchers) {
            if (enemy.isAlive()) alive++;
            assertEquals(14, enemy.Speed);
            assertEquals(3, enemy.archingSpeed);
        }
        assertEquals(4, alive);
        assertEquals(3, world.level);
        for (int i = 40; i < 400; i++)
            world.IncreaseScore();
        assertEquals(24, world.enemySpeed);
    }

    @Test
    public void gameOverKeepsTheBestScoreAsTheHighScore() throws Exception {
        // Ending a game with score 5 sets the high score to 5. A later game ending at 3 leaves it
        // unchanged.
        world.score = 5;
        for (int i = 0; i < 5; i++)
            world.health.ReduceHealth();
        assertEquals(GameWorld.GAMEOVER, world.gameStatus);
        assertEquals(5, Settings.highscore);

        // On the game-over panel, Play again is at (240,215).
        host.tap(240, 215); // Play again
        world = world();
        world.score = 3;
        for (int i = 0; i < 5; i++)
            world.health.ReduceHealth();
        assertEquals(GameWorld.GAMEOVER, world.gameStatus);
        assertEquals(5, Settings.highscore);
    }
}
