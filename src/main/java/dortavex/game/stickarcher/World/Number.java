/*
 * Draws an integer as a row of 19-pixel-wide digit sprites from a white or black strip, left to
 * right from the position given to Set.
 */
package dortavex.game.stickarcher.World;

import com.badlogic.androidgames.framework.Graphics;

import dortavex.game.stickarcher.Assets;

public class Number {

    public static final int BLACK = 1;
    public static final int WHITE = 2;

    Graphics g;

    int scorePosX = 0;
    int scorePosY = 0;
    int scoreValue = 0;

    public Number(Graphics g){

        this.g = g;
    }

    public void Set(int x, int y){

        this.scorePosX = x;
        this.scorePosY = y;
    }

    public void Draw(int scoreValue, int color){

        this.scoreValue = scoreValue;

        String tScore = Integer.toString(scoreValue);

        int len = tScore.length();

        int x = scorePosX;

        for(int i=0; i<len; i++){

            // Each digit's source offset is its value times 19: for 305 the columns 57, 0 and 95
            // are drawn at x, x+19 and x+38.
            int srcX = (tScore.charAt(i) - '0') * 19;
            int srcWidth = 19;

            // Any color other than WHITE selects the black strip.
            if(color == WHITE)
            g.drawPixmap(Assets.numbersWhite, x, scorePosY, srcX, 0, srcWidth, 25);
            else
            g.drawPixmap(Assets.numbersBlack, x, scorePosY, srcX, 0, srcWidth, 25);

            x = x + srcWidth;
        }
    }
}
