/*
 * Base for pickups held in SupportPool's shared list: each is a 40x40 animated sprite placed
 * lazily at x=30 and drawn every frame until the archer's vertical body line crosses its box. From
 * then on each Draw calls DoSpecialWorks, where subclasses apply their effect and remove
 * themselves from pickedSupports.
 */
package dortavex.game.stickarcher.World;

import android.graphics.PointF;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

import dortavex.game.stickarcher.Functions;

import java.util.Random;

/* Super class of all pickup items. It does not have any
*** functionality alone. to create velid pickup, it should be
*** extended.
 */
public class Support {

    protected Graphics g;
    protected GameWorld world;
    public SupportPool supportPool;
    protected boolean isSupportTaken = false; // Whether the archer has taken this pickup
    protected boolean isPossitonSet = false;
    private Pixmap supportSheet;
    protected int supportType = -1;
    private int frameNumber = 0; // sprite sheet frame number
    /**
     * -40 keeps the box off-screen until SetPossiton runs, and ResetPossition returns it there.
     */
    private int x = -40;
    private int y = -40;

    public Support(SupportPool supportPool, GameWorld world, Graphics g, Pixmap supportSheet){

        this.supportPool = supportPool;
        this.g = g;
        this.world = world;
        this.supportSheet = supportSheet;
    }

    /**
     * Placement happens on the first Draw. Once taken, the box is moved off-screen in the same
     * call and the effect runs from the next Draw.
     */
    public void Draw(){

        if(IsPossitonSet() == false)
            SetPossiton();

        if(IsSupportTaken() == false){

            // Frame n reads the 40-pixel column at n*40, so frames 0 to 22 read source x 0 to 880.
            g.drawPixmap(supportSheet, x, y, frameNumber * 40, 0, 40, 40);

            frameNumber++;

            if(frameNumber == 23)
                frameNumber = 0;

            if(IsCollideWithArcher(GetBorders()) == true){

                isSupportTaken = true;
                ResetParameters(); // Reset the requied parameters to fresh start
                ResetPossition();
            }
        }
        else
            DoSpecialWorks();
    }

    protected void DoSpecialWorks(){ }

    public boolean IsSupportTaken(){

        return isSupportTaken;
    }

    public boolean IsPossitonSet() {

        return isPossitonSet;
    }

    /**
     * Each try picks a fresh y in 0-199 at fixed x=30 and repeats until the box clears other
     * pickups and the archer.
     */
    public void SetPossiton() {

        boolean isCollide = false;

        do {
            isCollide = false;

            x = 30;

            y = new Random().nextInt(200);

            // Check the new element with other element is colliding or not.
            if (IsCollideWithOtherSupports(GetBorders()) == true)
                isCollide = true;

            // Check the new element with the archer is colliding or not
            else if (IsCollideWithArcher(GetBorders()) == true)
                isCollide = true;


        }while(isCollide == true);

        isPossitonSet = true;
    }

    public Rect GetBorders(){

        return new Rect(x,
                        y,
                        x + 40,
                        y + 40);
    }

    /**
     * Probes a short vertical segment at this box's centre, x+20 from y-1 to y+1, against each
     * other pickup's box; only pickups differing from this one in both x and y are tested.
     */
    private boolean IsCollideWithOtherSupports(Rect rec){

        boolean isCollide = false;

        for(Support support : supportPool.pickedSupports){

            Rect supportSheetBorder = support.GetBorders();

            if((support.x != this.x) && (support.y != this.y)){ // It means other element is not the current element

                // Match only X corrdinates
                PointF[] intersectionPtList = new PointF[2];
                int intersectCounts = Functions.intersectLineRectangle(new PointF(x + 20, y - 1),
                        new PointF(x + 20, y + 1),
                        supportSheetBorder, intersectionPtList);

                if(intersectCounts > 0){

                    isCollide = true;
                    break;
                }
            }
        }

        return isCollide;
    }

    /**
     * The archer counts as a vertical segment at archerPosX+26 spanning archerPosY+20 to +89; an
     * archer at (5,80) gives x=31, y 100 to 169.
     */
    private boolean IsCollideWithArcher(Rect rec){

        PointF[] intersectionPtList = new PointF[2];
        int intersectCounts = Functions.intersectLineRectangle(new PointF(world.myArcher.archerPosX + 26, world.myArcher.archerPosY + 20),
                new PointF(world.myArcher.archerPosX + 26, world.myArcher.archerPosY + 89),
                rec, intersectionPtList);

        if(intersectCounts > 0)
            return true;
        else
            return false;
    }

    private void ResetPossition(){

        x = -40;
        y = -40;
    }

    private void ResetParameters(){

        isPossitonSet = false;
        frameNumber = 0;
    }

    /**
     * Removes only the first entry with this supportType, which may be another object of the same
     * type.
     */
    protected void DeleteSupport(){

        for(int i=0; i<supportPool.pickedSupports.size(); i++){

            if(supportPool.pickedSupports.get(i).supportType == this.supportType){

                supportPool.pickedSupports.remove(i);

                break;
            }
        }
    }

    protected void Destroy(){

    }
}
