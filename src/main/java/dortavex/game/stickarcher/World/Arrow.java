/*
 * One flying arrow, used by both the player and the enemy archers. After LaunchArrow sets its
 * angle, each Draw moves it 30 px along that angle and tests the segment from its tail (x,y) to
 * its head against the shield, grounds, enemies, screen edges, bottom ground and the player,
 * reacting to what it hits. Once stopped it is only redrawn in place.
 */
package dortavex.game.stickarcher.World;

import android.graphics.PointF;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Graphics;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.Functions;
import dortavex.game.stickarcher.Settings;

public class Arrow {
    float x=0,y=0;
    /**
     * Head point, 32 px ahead of (x,y) along the angle; it is the far end of the segment IsCollide
     * tests.
     */
    float arrowUcX=0,arrowUcy=0;

    Graphics g;
    float angle=0;

    private Boolean isArrwowRuning=true;
    GameWorld world;


    public Arrow(GameWorld world, Graphics g){
        this.g=g;
        this.world = world;
    }

    public void SetPosition(int x,int y){
        this.x=x;
        this.y=y;
    }

    public void Stop(){
        isArrwowRuning =false;
    }

    public void Draw(){
        if(isArrwowRuning){
            x+=(float)(30*Math.cos(Math.toRadians(angle)));
            y+=(float)(30*Math.sin(Math.toRadians(angle)));

            // For the shield the head is computed from a point 30 px further on, so the tested
            // segment reaches about 62 px ahead and catches the shield one step early.
            SetArrowUcununCoordinates(x+ (float)(30*Math.cos(Math.toRadians(angle))), y+ (float)(30*Math.sin(Math.toRadians(angle))));
            if(IsCollide(world.elevator.GetArmorBorders())){
                if(Settings.soundEnabled)
                {
                    Assets.arrowHitShield.play(1);
                }
                Stop();
                x=-40;
                y=-40;
                // Each blocked arrow narrows the shield by one pixel; Elevator drops the shield
                // when the width reaches 0, so a full shield absorbs 20 hits.
                if(world.elevator.armorWidht>0){
                    world.elevator.armorWidht--;
                }
            }
            SetArrowUcununCoordinates(x,y);
            for (Ground g : world.grounds) {
                if(IsCollide(g.GetBorders())){
                    if(Settings.soundEnabled)
                    {
                        Assets.arrowHitShield.play(1);
                    }
                    Stop();
                    break;
                }
            }
            for (EnemyArcher a : world.enemyArchers) {
                if (a.isAlive() && IsCollide(a.GetBorders())) {
                    if(Settings.soundEnabled)
                    {
                        Assets.enemyDie.play(1);
                    }
                    a.Kill();
                    x=-40;
                    y=-40;
                    break;
                }
            }
            // These bounds take the screen as 480x320; only the first matching case in the chain
            // acts.
            if(IsCollide(new Rect(479,0,480,320))){
                Stop();
            }else if(IsCollide(new Rect(0,0,480,5))){
                Stop();
            }else if(IsCollide(new Rect(0,0,0,320))){
                Stop();
            }else if(IsCollide( world.buttomGround.GetBorders())){
                Stop();
            }else if(IsCollide(world.myArcher.GetBorders())){
                if(Settings.soundEnabled)
                {
                    Assets.myArcherHurt.play(1);
                }
                world.myArcher.ExplodeBlod();
                world.health.ReduceHealth();
                Stop();
            }
            g.drawPixmap(Assets.arrow,angle,0,0,x,y);
        }else{
            g.drawPixmap(Assets.arrow,angle,0,0,x,y);
        }

    }

    public boolean IsCollide(Rect rec){

        PointF[] intersectionPtList=new PointF[2];
        boolean isColide=false;
        // A positive count is treated as a hit, and the first point filled into the array is used
        // to pull the tail back toward the contact before drawing; so each test that hits also
        // moves the arrow.
        int interSectionCount=  Functions.intersectLineRectangle(new PointF(x,y), new PointF(arrowUcX, arrowUcy), rec, intersectionPtList);
        if(interSectionCount>0){

            x-=(float)((arrowUcX-intersectionPtList[0].x)*Math.cos(Math.toRadians(angle)));
            y-=(float)((arrowUcy-intersectionPtList[0].y)*Math.sin(Math.toRadians(angle)));
            g.drawPixmap(Assets.arrow,angle,0,0,x,y);
            isColide=true;
        }
        return isColide;
   }

    public void SetArrowUcununCoordinates(float x,float y){
        arrowUcX=(x+(int)(32*Math.cos(Math.toRadians(angle))));
        arrowUcy=(y+(int)(32*Math.sin(Math.toRadians(angle))));
    }
    public void LaunchArrow(float angle){
        this.angle=angle;
        Draw();
    }
}
