package dortavex.game.stickarcher.GameScreens;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Graphics.PixmapFormat;
import com.badlogic.androidgames.framework.Screen;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.Settings;

/**
 * Loads all images, sounds and music into Assets in its constructor, then shows the loading image
 * for a little over three seconds of summed frame time before switching to the main menu. Loading
 * happens all at once before the first frame, so later screens can take Assets as filled. update
 * does nothing; the countdown and drawing both live in present.
 */
public class LoadingScreen extends Screen {
    /**
     * Seconds summed from each frame's delta since the first present call.
     */
    float tDeltaTime = 0;

    public LoadingScreen(Game game) {
        super(game);

        // All pixmaps come from the game's Graphics; most use ARGB4444, which takes half the
        // memory per pixel of ARGB8888.
        Graphics g = game.getGraphics();
        Assets.background1 = g.newPixmap("background1.png", PixmapFormat.ARGB4444);
        Assets.background2 = g.newPixmap("background2.png", PixmapFormat.ARGB4444);
        // The elevator image alone keeps full 8-bit colour channels with ARGB8888.
        Assets.elevator = g.newPixmap("elevator.png", PixmapFormat.ARGB8888);
        Assets.gameOver = g.newPixmap("gameover.png", PixmapFormat.ARGB4444);
        Assets.health = g.newPixmap("health.png", PixmapFormat.ARGB4444);
        Assets.loadingScreen = g.newPixmap("loadingscreen.png", PixmapFormat.ARGB4444);
        Assets.mainMenu = g.newPixmap("mainmenu.png", PixmapFormat.ARGB4444);
        Assets.options = g.newPixmap("options.png", PixmapFormat.ARGB4444);
        Assets.play = g.newPixmap("play.png", PixmapFormat.ARGB4444);
        Assets.playAgain = g.newPixmap("playagain.png", PixmapFormat.ARGB4444);
        Assets.playPauseButtons = g.newPixmap("playpausebuttons.png", PixmapFormat.ARGB4444);
        Assets.recordText = g.newPixmap("recordtext.png", PixmapFormat.ARGB4444);
        Assets.score1 = g.newPixmap("score1.png", PixmapFormat.ARGB4444);
        Assets.score2 = g.newPixmap("score2.png", PixmapFormat.ARGB4444);
        Assets.sound = g.newPixmap("sound.png", PixmapFormat.ARGB4444);
        Assets.tutorial = g.newPixmap("tutorial.png", PixmapFormat.ARGB4444);

        Assets.character = g.newPixmap("character.png", PixmapFormat.ARGB4444);
        Assets.archerBelowtheBelt = g.newPixmap("archerbelowthebelt.png", PixmapFormat.ARGB4444);
        Assets.archerHead = g.newPixmap("archerhead.png", PixmapFormat.ARGB4444);
        Assets.archerHead2 = g.newPixmap("archerhead2.png", PixmapFormat.ARGB4444);

        Assets.enemyArcherBelowtheBelt = g.newPixmap("enemyarcherbelowthebelt.png", PixmapFormat.ARGB4444);
        Assets.enemyArcherHead = g.newPixmap("enemyarcherhead.png", PixmapFormat.ARGB4444);
        Assets.enemyArcherHead2 = g.newPixmap("enemyarcherhead2.png", PixmapFormat.ARGB4444);

        Assets.walking = g.newPixmap("walking.png", PixmapFormat.ARGB4444);
        Assets.arrow = g.newPixmap("arrow.png", PixmapFormat.ARGB4444);

        Assets.numbersWhite = g.newPixmap("numberswhite.png", PixmapFormat.ARGB4444);
        Assets.numbersBlack = g.newPixmap("numbersblack.png", PixmapFormat.ARGB4444);

        Assets.healthSupport = g.newPixmap("healthsupport.png", PixmapFormat.ARGB4444);
        Assets.ammo = g.newPixmap("ammo.png", PixmapFormat.ARGB4444);
        Assets.blood = g.newPixmap("blood.png", PixmapFormat.ARGB4444);
        Assets.bloodSmall = g.newPixmap("bloodSmall.png", PixmapFormat.ARGB4444);

        Assets.tutorialText = g.newPixmap("tutorialtext.png", PixmapFormat.ARGB4444);
        Assets.highscore = g.newPixmap("highscore.png", PixmapFormat.ARGB4444);

        Assets.shieldSupport = g.newPixmap("shieldsupport.png", PixmapFormat.ARGB4444);
        Assets.pruchaseTheGame = g.newPixmap("pruchasethegame.png", PixmapFormat.ARGB4444);

        Assets.resume = g.newPixmap("resume.png", PixmapFormat.ARGB4444);
        Assets.musicOnOff = g.newPixmap("musiconoff.png", PixmapFormat.ARGB4444);
        Assets.soundOnOff = g.newPixmap("soundonoff.png", PixmapFormat.ARGB4444);
        Assets.pause = g.newPixmap("pause.png", PixmapFormat.ARGB4444);
        Assets.movingcontrol = g.newPixmap("movingcontrol.png", PixmapFormat.ARGB4444);

        Assets.tip1 = g.newPixmap("tip1.png", PixmapFormat.ARGB4444);
        Assets.tip2 = g.newPixmap("tip2.png", PixmapFormat.ARGB4444);

        // Effects are loaded through newSound from the audio folder, while the background track
        // further down goes through newMusic instead.
        Assets.arrowMove = game.getAudio().newSound("audio/ArrowMove.ogg");
        Assets.arrowHitShield = game.getAudio().newSound("audio/ArrowHitShield.ogg");
        Assets.menuSelect = game.getAudio().newSound("audio/MenuSelect.ogg");
        Assets.myArcherHurt = game.getAudio().newSound("audio/MyArcherHurt.ogg");
        Assets.shieldOpen = game.getAudio().newSound("audio/ShieldOpen.ogg");
        Assets.supportCame = game.getAudio().newSound("audio/SupportCame.ogg");
        Assets.supportTaken = game.getAudio().newSound("audio/SupportTaken.ogg");
        Assets.Walking = game.getAudio().newSound("audio/Walking.ogg");
        Assets.gameOver1 = game.getAudio().newSound("audio/GameOver.ogg");
        Assets.enemyDie = game.getAudio().newSound("audio/EnemyDie.ogg");

        // The track is only loaded here, not started; GameScreen.resume plays it when music is
        // enabled.
        Assets.stickArcherMusic = game.getAudio().newMusic("audio/stickarchermusic.mp3");
    }

    /**
     * Nothing to update, because the countdown is driven from present.
     */
    @Override
    public void update(float deltaTime) {

    }

    @Override
    public void present(float deltaTime) {
        // With 16 ms frames, the sum reaches 2.992 after 187 frames and first exceeds 3 on the
        // 188th.
        tDeltaTime += deltaTime;
        Graphics g = game.getGraphics();
        // On the frame that passes three seconds, this plays the select sound if sound is on and
        // switches to a new MainMenuScreen; that frame draws nothing.
        if (tDeltaTime > 3) {
            if (Settings.soundEnabled) {
                Assets.menuSelect.play(1);
            }
            game.setScreen(new MainMenuScreen(game));
        } else {
            // Redrawn at the origin on every frame until the switch.
            g.drawPixmap(Assets.loadingScreen, 0, 0);
        }
    }

    /**
     * No state needs saving on pause, since the countdown is just the tDeltaTime field.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Leaves the loaded assets in place, because GameScreen and later screens go on reading them
     * from Assets.
     */
    @Override
    public void dispose() {

    }
}
