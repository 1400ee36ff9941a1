/*
 * Holds one play session's state (status, score, level, the player's archer, four enemy archers,
 * four ledges and a floor, elevator, health bar, counters and the pickup pool) and serves two
 * per-frame entry points. CheckTouchEvents either passes the frame's touches to the archer and
 * elevator or handles menu buttons, and Draw renders whatever gameStatus selects. Other world
 * objects reach into its package fields: Health switches gameStatus to GAMEOVER, and pickups
 * restore health and shield.
 */
package dortavex.game.stickarcher.World;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.GameScreens.GameScreen;
import dortavex.game.stickarcher.GameScreens.MainMenuScreen;
import dortavex.game.stickarcher.Settings;

import java.util.List;
import java.util.Random;

public class GameWorld {

    public static final int PAUSED = 1;
    public static final int GAMEOVER = 2;
    public static final int RUNNING = 3;
    public static final int STOPPED = 4;

    int gameStatus = RUNNING;
    int score = 0;
    /**
     * Counts enemy-adding steps; IncreaseScore places an enemy at scores 10 and 20 while level is
     * below 3, so at most two join the starting ones, filling the four slots.
     */
    int level = 1;
    int enemyStartCount = 2; // First level starts with 2 enemies.

    Ground buttomGround;
    Ground temp;
    /**
     * Ledges 0-3; SetEnemyRandom draws an index into this array and rejects ledges whose
     * isArcherOnThis is set.
     */
    Ground[] grounds = new Ground[4];

    /**
     * Shared enemy speed; IncreaseScore raises it by one every 20 points while it is at most 23,
     * so it peaks at 24.
     */
    int enemySpeed = 12;

    EnemyArcher[] enemyArchers = new EnemyArcher[4];
    Archer myArcher;

    Game game;

    Elevator elevator;

    Health health;
    Number scoreNumber;
    Number remainingArrow;

    SupportPool supportPool;

    /**
     * Builds every world object once against the game's Graphics. The ledges form a staircase
     * whose right ends all reach x=480 (430+50, 400+80, 370+110, 340+140) at y 70, 145, 225 and
     * 300, and the floor spans the full width at y=300.
     */
    public GameWorld(Game game){

        this.game = game;

        myArcher = new Archer(this, game.getGraphics());
        myArcher.SetArrows(20);
        myArcher.setPosition(5, 80);
        myArcher.archerSpeed = 19;

        grounds[0] = new Ground(game);
        grounds[1] = new Ground(game);
        grounds[2] = new Ground(game);
        grounds[3] = new Ground(game);

        grounds[0].Set(430,70, 50, 5);
        grounds[1].Set(400, 145, 80, 5);
        grounds[2].Set(370, 225, 110, 5);
        grounds[3].Set(340, 300, 140, 5);

        buttomGround = new Ground(game);
        buttomGround.Set(0,300,480,20);

        temp = new Ground(game);

        elevator = new Elevator(this, game.getGraphics());
        elevator.Set(10, 160);

        health = new Health(this, game.getGraphics());
        health.Set(15, 300);

        scoreNumber = new Number(game.getGraphics());
        remainingArrow = new Number(game.getGraphics());

        supportPool = new SupportPool(this, game.getGraphics());

        enemyArchers[0] = new EnemyArcher(this, game.getGraphics());
        enemyArchers[0].SetSpeed(enemySpeed);
        enemyArchers[1] = new EnemyArcher(this, game.getGraphics());
        enemyArchers[1].SetSpeed(enemySpeed);
        enemyArchers[2] = new EnemyArcher(this, game.getGraphics());
        enemyArchers[2].SetSpeed(enemySpeed);
        enemyArchers[3] = new EnemyArcher(this, game.getGraphics());
        enemyArchers[3].SetSpeed(enemySpeed);

        enemyArchers[0].archingSpeed++;
        enemyArchers[1].archingSpeed++;
        enemyArchers[2].archingSpeed++;
        enemyArchers[3].archingSpeed++;

        // Runs enemyStartCount times; each call revives the first slot GetDiedEnemyID reports.
        for(int i=0; i< enemyStartCount; i++){

            SetEnemyRandom();
        }
    }

    /**
     * Renders one frame chosen by gameStatus, and any other value draws nothing. RUNNING shows the
     * field, HUD and pickups; GAMEOVER shows the field without archers under a result panel;
     * STOPPED shows only the scene and the player; PAUSED shows only the menu panel.
     */
    public void Draw(float deltaTime){

        Graphics g = game.getGraphics();

        if(gameStatus == RUNNING){

            g.drawPixmap(Assets.background1, 0, 0);

            for(Ground ground : grounds){

                ground.Draw();
            }

            elevator.Draw();

            buttomGround.Draw();

            health.Draw();

            g.drawPixmap(Assets.pause, 330, 300);

            g.drawPixmap(Assets.score2, 200, 300);

            myArcher.Draw();

            for(EnemyArcher enemyArcher : enemyArchers){

                enemyArcher.Draw(deltaTime);
            }

            // draw score
            scoreNumber.Set(252, 300);
            scoreNumber.Draw(score, Number.WHITE);

            // Draw remaining arrows

            g.drawPixmap(Assets.arrow, 380, 310);
            g.drawPixmap(Assets.arrow, 380, 314);

            remainingArrow.Set(412, 300);
            remainingArrow.Draw(myArcher.RemainingArrow, Number.WHITE);

            // DrawSupports also decides whether a new pickup appears, so pickups are only spawned
            // while RUNNING.
            supportPool.DrawSupports();
        }

        else if(gameStatus == GAMEOVER){

            g.drawPixmap(Assets.background1, 0, 0);

            for(Ground ground : grounds){

                ground.Draw();
            }

            // The track is stopped on every game-over frame; play again starts it again.
            if(Settings.musicEnabled)
                Assets.stickArcherMusic.stop();

            elevator.Draw();

            buttomGround.Draw();

            health.Draw();

            g.drawPixmap(Assets.score2, 200, 300);

            g.drawPixmap(Assets.background2, 112, 37);
            g.drawPixmap(Assets.gameOver, 122, 47);

            scoreNumber.Set(220, 120);
            scoreNumber.Draw(score, Number.BLACK);

            g.drawPixmap(Assets.highscore, 122, 150);

            scoreNumber.Set(245, 157);
            scoreNumber.Draw(Settings.highscore, Number.BLACK);

            g.drawPixmap(Assets.playAgain, 174, 200);
            g.drawPixmap(Assets.mainMenu, 174, 245);

        }
        else if(gameStatus == STOPPED){

            g.drawPixmap(Assets.background1, 0, 0);

            for(Ground ground : grounds){

                ground.Draw();
            }

            elevator.Draw();

            buttomGround.Draw();

            myArcher.Draw();

        }
        else if(gameStatus == PAUSED){

            // Music stops while paused and resume starts it again; the field itself is not drawn
            // here.
            if(Settings.musicEnabled)
                Assets.stickArcherMusic.stop();

            g.drawPixmap(Assets.background2, 112, 37);

            g.drawPixmap(Assets.mainMenu, 174, 65);
            g.drawPixmap(Assets.playAgain, 174, 110);
            g.drawPixmap(Assets.resume, 174, 155);

            // Each toggle sheet holds two 132x32 states stacked vertically: source row 0 for on,
            // row 32 for off.
            if(Settings.soundEnabled)
                g.drawPixmap(Assets.soundOnOff, 174f, 210f, 0, 0, 132, 32);
            else
                g.drawPixmap(Assets.soundOnOff, 174f, 210f, 0, 32, 132, 32);

            if(Settings.musicEnabled)
                g.drawPixmap(Assets.musicOnOff, 174f, 255f, 0, 0, 132, 32);
            else
                g.drawPixmap(Assets.musicOnOff, 174f, 255f, 0, 32, 132, 32);
        }
    }

    /**
     * Revives the first dead enemy on a random ledge whose isArcherOnThis is false, and does
     * nothing when all four are alive. The do-while keeps drawing ledges until a free one turns
     * up.
     */
    public void SetEnemyRandom(){

        Random rnd = new Random();

        int enemyArcherID = GetDiedEnemyID();

        if(enemyArcherID != -1){

            int groundID = 0;

            do{

                groundID = rnd.nextInt(4);

            } while(grounds[groundID].isArcherOnThis);

            enemyArchers[enemyArcherID].PutOnGround(groundID);
        }
    }

    /**
     * Returns the lowest index whose enemy reports isAlive() false, or -1 when all are alive; for
     * alive, dead, dead, alive it returns 1.
     */
    public int GetDiedEnemyID(){

        int enemyID = -1;

        for(int i=0; i< enemyArchers.length; i++){

            if(enemyArchers[i].isAlive() == false){

                enemyID = i;

                break;
            }
        }

        return enemyID;
    }

    /**
     * The pause button is tested first in every status. Because gameStatus is read only
     * afterwards, a pause tap takes effect in the same call: the events then go through the PAUSED
     * menu tests instead of to the archer and elevator.
     */
    public void CheckTouchEvents(){

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

        int len = touchEvents.size();

        for(int i=0; i<len; i++){

            Input.TouchEvent event = touchEvents.get(i);

            if(event.type == Input.TouchEvent.TOUCH_UP){

                if(inBounds(event, 330, 300, 30, 20)){

                    if(Settings.soundEnabled)
                        Assets.menuSelect.play(1f);

                    gameStatus = PAUSED;
                }
            }
        }


        if(gameStatus == RUNNING){

            myArcher.CheckTouchEvents(touchEvents);
            elevator.CheckTouchEvents(touchEvents);
        }

        else if(gameStatus == GAMEOVER){

            // Hit areas match Draw's game-over layout; play again installs a new GameScreen rather
            // than resetting this object's fields.
            for(int i=0; i<len; i++){

                Input.TouchEvent event = touchEvents.get(i);

                if(event.type == Input.TouchEvent.TOUCH_UP){

                    if(inBounds(event, 174, 200, 134, 32)){

                        if(Settings.soundEnabled)
                            Assets.menuSelect.play(1f);

                        if(Settings.musicEnabled)
                            Assets.stickArcherMusic.play();

                        game.setScreen(new GameScreen(game));
                    }
                    if(inBounds(event, 174, 245, 134, 32)){

                        if(Settings.soundEnabled)
                            Assets.menuSelect.play(1f);

                        game.setScreen(new MainMenuScreen(game));
                    }
                }
            }

        }
        else if(gameStatus == PAUSED){

            // Tests follow Draw's paused layout top to bottom: main menu, play again, resume,
            // sound, music, each 134x32.
            for(int i=0; i<len; i++){

                Input.TouchEvent event = touchEvents.get(i);

                if(event.type == Input.TouchEvent.TOUCH_UP){

                    if(inBounds(event, 174, 65, 134, 32)){

                        if(Settings.soundEnabled)
                            Assets.menuSelect.play(1f);

                        game.setScreen(new MainMenuScreen(game));
                    }
                    if(inBounds(event, 174, 110, 134, 32)){

                        if(Settings.soundEnabled)
                            Assets.menuSelect.play(1f);

                        if(Settings.musicEnabled)
                            Assets.stickArcherMusic.play();

                        game.setScreen(new GameScreen(game));
                    }
                    if(inBounds(event, 174, 155, 134, 32)){

                        if(Settings.soundEnabled)
                            Assets.menuSelect.play(1f);

                        if(Settings.musicEnabled)
                            Assets.stickArcherMusic.play();

                        gameStatus = RUNNING;
                    }
                    // Turning sound on plays the click before the flags change and sets both.
                    // Turning it off clears audioEnabled only when music is also off.
                    if(inBounds(event, 174, 210, 134, 32)){

                        if(Settings.soundEnabled){

                            Settings.soundEnabled = false;

                            if(Settings.musicEnabled == false){

                                Settings.audioEnabled = false;
                            }
                        }
                        else{

                            Assets.menuSelect.play(1f);
                            Settings.soundEnabled = true;
                            Settings.audioEnabled = true;
                        }
                    }

                    // Plays the click only when sound is on and treats audioEnabled by the same
                    // rules; the track itself is not started here.
                    if(inBounds(event, 174, 255, 134, 32)){

                        if(Settings.musicEnabled){

                            if(Settings.soundEnabled)
                                Assets.menuSelect.play(1f);

                            Settings.musicEnabled = false;

                            if(Settings.soundEnabled == false){

                                Settings.audioEnabled = false;
                            }
                        }
                        else{

                            if(Settings.soundEnabled)
                                Assets.menuSelect.play(1f);

                            Settings.musicEnabled = true;
                            Settings.audioEnabled = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Strict comparisons leave out the edge pixels: with x=174 and width=134 a touch counts only
     * for x from 175 to 306.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height){

        if(event.x > x && event.x < x + width - 1  &&
                event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;

    }

    /**
     * Adds a point, then applies steps keyed to multiples of the new score: every 40 all enemies
     * fire faster, at 10 and 20 an enemy is placed, and every 20 enemySpeed rises. At 40, for
     * example, firing rate and speed both rise but no enemy is added, since level is already 3.
     */
    public void IncreaseScore(){

        score++;

        if(score % 40 == 0){

            for(EnemyArcher enemyArcher : enemyArchers){

                enemyArcher.archingSpeed++;
            }
        }

        if((score % 10 == 0) & (level < 3)){

            SetEnemyRandom();

            level++;
        }

        if((score % 20 == 0) & !(enemySpeed > 23)){

            enemySpeed++;

            for(EnemyArcher enemyArcher : enemyArchers){

                enemyArcher.Speed = enemySpeed;
            }
        }
    }

    public void SetStatus(int status){

        gameStatus = status;
    }
}
