/*
 * Black rectangle used for the ledges and floor: Set stores position and size, Draw paints it,
 * GetBorders reports its bounds, and isArcherOnThis marks occupancy.
 */
package dortavex.game.stickarcher.World;

import android.graphics.Color;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;

public class Ground {

    private int x=0, y=0, width=0, height=0;
    private Game game;
    public Boolean isArcherOnThis = false;

    public Ground(Game game){

        this.game = game;
    }

    public void Set(int x, int y, int width, int height){

        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void Draw(){

        Graphics g = game.getGraphics();

        g.drawRect(x, y, width, height, Color.BLACK);
    }

    /**
     * Right and bottom are x+width and y+height, so Set(430,70,50,5) yields the Rect
     * (430,70,480,75).
     */
    public Rect GetBorders(){

        return new Rect(x,
                        y,
                        x + width,
                        y + height);
    }

    public Boolean IsArcherOnThis(){

        if(isArcherOnThis == true)
            return true;
        else
            return false;
    }
}
