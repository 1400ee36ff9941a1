/*
 * Health bar whose drawn width is the value itself: Draw crops the sprite to healthValue pixels,
 * and ReduceHealth takes 30 per hit.
 */
package dortavex.game.stickarcher.World;

import com.badlogic.androidgames.framework.Graphics;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.Settings;

public class Health {

    public static final int HEALTHVALUE = 178;
    Graphics g;
    int healthPosX = 0;
    int healthPosY = 0;
    int healthValue = HEALTHVALUE; // max 178
    GameWorld world;

    public Health(GameWorld world, Graphics g){

        this.g = g;
        this.world = world;
    }

    public void Set(int x, int y){

        healthPosX = x;
        healthPosY = y;
    }

    public void Draw(){

        g.drawPixmap(Assets.health, healthPosX, healthPosY, 0, 0, healthValue, 25);
    }

    /**
     * From 178 the value goes 148, 118, 88, 58; the fifth hit gives 28, below 50, so it is clamped
     * to 48, the game ends, the score is submitted and the game-over sound plays.
     */
    public void ReduceHealth(){

        healthValue = healthValue - 30;

        if(healthValue < 50){

            healthValue = 48;

            world.gameStatus = GameWorld.GAMEOVER;

            world.game.SubmitScore(world.score);

            if(Settings.soundEnabled)
            Assets.gameOver1.play(1f);
        }
    }
}
