/*
 * Holds the game's images, sounds and music as shared static fields, so any screen can use them
 * without passing references around. The fields start null, and LoadingScreen's constructor
 * assigns every one of them, so nothing may read them before that screen has been created.
 */
package dortavex.game.stickarcher;

import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Pixmap;
import com.badlogic.androidgames.framework.Sound;

public class Assets {
    public static Pixmap elevator;
    public static Pixmap loadingScreen;
    public static Pixmap mainMenu;
    public static Pixmap score1, score2;
    public static Pixmap background1, background2;
    public static Pixmap character, arrow, ammo, health, healthSupport;
    public static Pixmap enemyArcherBelowtheBelt, enemyArcherHead, enemyArcherHead2;
    public static Pixmap archerBelowtheBelt, archerHead, archerHead2;
    public static Pixmap walking;
    public static Pixmap shieldSupport;
    public static Pixmap play;
    public static Pixmap pause, resume;
    public static Pixmap playPauseButtons;
    public static Pixmap sound, soundOnOff;
    public static Pixmap gameOver, playAgain;
    public static Pixmap highscore, recordText;
    /**
     * Played when the loading screen hands over to the main menu, if sound is enabled.
     */
    public static Sound menuSelect;
    public static Pixmap options;
    public static Pixmap pruchaseTheGame;
    public static Pixmap tutorial;
    /**
     * GameScreen stops this track on pause and plays it again on resume when music is enabled.
     */
    public static Music stickArcherMusic;
    public static Pixmap musicOnOff;
    public static Pixmap movingcontrol;
    public static Pixmap numbersWhite, numbersBlack;
    public static Pixmap blood, bloodSmall;
    public static Pixmap tutorialText;
    public static Pixmap tip1, tip2;

    /**
     * Sound effects, each loaded from an .ogg file in the audio folder.
     */
    public static Sound arrowMove;
    public static Sound arrowHitShield;
    public static Sound myArcherHurt;
    public static Sound gameOver1;
    public static Sound shieldOpen;
    public static Sound supportCame;
    public static Sound supportTaken;
    public static Sound enemyDie;
    /**
     * A Sound, distinct from the Pixmap field walking, whose name differs only in case.
     */
    public static Sound Walking;
}
