/*
 * Game-wide options and best score, held in static fields that start with every audio flag on and
 * a high score of zero.
 */
package dortavex.game.stickarcher;

public class Settings {
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    public static boolean audioEnabled = true;
    public static int highscore = 0;
}
