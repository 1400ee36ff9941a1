/*
 * Computer archer that enters at the right edge, walks left across its assigned ground, then
 * repeatedly draws and shoots arrows at the player archer. Draw adds Speed times the frame's delta
 * to tick; walking and bow steps happen only once tick passes 2, which resets it, so Speed sets
 * the pace. It starts not alive, so Draw does nothing until PutOnGround runs Reset, which also
 * gives it five arrows. Kill starts a blood animation whose end frees the ground, raises the score
 * and asks the world for a new enemy.
 */
package dortavex.game.stickarcher.World;

import android.graphics.Point;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.Settings;

import java.util.ArrayList;
import java.util.Random;

public class EnemyArcher {
    public static final int STOP = 6;
    public static final int WALK = 5;
    public static final int PLACE_THE_ARROW=1;
    public static final int TIGHTEN_THE_ARROW=2;
    public static final int LAUNCH_ARROW=3;
    public static final int REFRESH=4;
    public static final int  ARROW_TIGHTENED=17;
    public static final int  ARROW_PLACED=9;
    public static final int ARROW_LAUNCHED=0;
    Game game;
    ArrayList<Arrow> arrows= new ArrayList<Arrow>();
    int enemyArcherHeadFrameNumber=0;
    int enemyArcherBelowtheBelt=0;
    int touchX=0,touchY=0;
    int archerPosX=0;
    int archerPosY=0;
    int arrowPreparingStep=0;
    /**
     * Unlaunched arrows sit at indices 0 to RemainingArrow-1; launches take from the end, so
     * indices RemainingArrow to ArrowCount-1 are the ones in flight.
     */
    int RemainingArrow=0,ArrowCount=0;
    int Speed=0,onGroundID=0;
    int walkingDistance;
    int bloodFrame=0;
    int archingSpeed=1;
    boolean isAlive=false;
    boolean blood=false;
    private int targetIndex =0;
    public Point[] destinationCoords =new Point[3];
    Graphics g;
    /**
     * tick is the pacing counter shared by Walk and PrepareTheArrow.
     */
    float tick=0,angle=0;
    GameWorld world;
    int archerStatus;
    float deltaTime=0;
    float arrowUcX ,arrowUcY;

    public EnemyArcher(GameWorld world, Graphics g){
        this.g=g;
        this.world=world;
        archerStatus=WALK;
    }

    public boolean isAlive(){
        return isAlive;
    }

    public  void SetStatus(Boolean status){
        isAlive=status;
    }

    public void Draw(float deltaTimes){
        if(isAlive){
            deltaTime=deltaTimes;
            tick+=(Speed *deltaTime);

            switch (archerStatus){
                case WALK:
                    Walk();
                    break;
                // Once stopped, each frame tries to tighten and fire through LaunchArrow; the case
                // then falls through to default.
                case STOP:
                    LaunchArrow();
                    PrepareTheArrow(arrowPreparingStep );

                default:
                    break;
            }
            g.drawPixmap(Assets.walking, archerPosX+42, archerPosY + 35, enemyArcherBelowtheBelt * 28, 0, 28, 44);
            // With five arrows, Math.abs(5/2) is 2, so the second head sprite shows once two or
            // fewer remain.
            if(RemainingArrow <=Math.abs(ArrowCount /2)) {
                g.drawPixmap(Assets.enemyArcherHead2, angle,52,35, archerPosX, archerPosY, enemyArcherHeadFrameNumber * 78, 0, 78, 61);
            }else {
                g.drawPixmap(Assets.enemyArcherHead, angle,52,35, archerPosX, archerPosY, enemyArcherHeadFrameNumber * 78, 0, 78, 61);
            }
            for (int i = ArrowCount -1; i >= RemainingArrow; i--) {
                arrows.get(i).Draw();
            }
            // Re-aims every frame at the chosen player point; those points exist only after the
            // player archer's Draw has run.
            LookAtTheTarget(world.myArcher.destinationCoords[targetIndex].x,world.myArcher.destinationCoords[targetIndex].y);
            // Refilling replaces the arrow list, so arrows still in flight are no longer drawn
            // once the last one is shot.
            if(RemainingArrow == 0){
                SetArrows(5);
            }

            if(blood) {
                DrawBlood();
            }
        }

    }

    public void PrepareTheArrow(int step){
        // Acts only after tick passes 2, then resets tick whether or not a step applied.
        if(tick>2){
            if(RemainingArrow>0) {
                switch (step) {

                    case PLACE_THE_ARROW:
                        if(enemyArcherHeadFrameNumber<10){
                            enemyArcherHeadFrameNumber+=archingSpeed;
                        }
                        break;

                    case TIGHTEN_THE_ARROW:
                        if(enemyArcherHeadFrameNumber<ARROW_TIGHTENED){
                            // Lands exactly on ARROW_TIGHTENED, so the equality test in
                            // LaunchArrow can succeed.
                            if(enemyArcherHeadFrameNumber +archingSpeed>(ARROW_TIGHTENED-1)){
                                enemyArcherHeadFrameNumber=ARROW_TIGHTENED;
                            }else {
                                enemyArcherHeadFrameNumber += archingSpeed;
                            }
                        }
                        break;
                    case REFRESH:
                        Refresh();
                        break;
                }
            }
            tick=0;
        }
    }

    public void SetWalkingDistance(int distance){
        this.walkingDistance=distance;
    }

    public void Walk(){
        if(tick>2){
            // Keeps walking while archerPosX >= 480 - walkingDistance; a ground 200 px wide gives
            // 240, so it stops once x drops below 240.
            if(archerPosX >=480-walkingDistance){
                // Leg frames cycle from 1 to 10; frame 9 is held once stopped.
                if( enemyArcherBelowtheBelt ==10){
                    enemyArcherBelowtheBelt =0;
                }
                archerPosX-= Speed;
                enemyArcherBelowtheBelt++;
            }else{
                archerStatus=STOP;
                enemyArcherBelowtheBelt=9;
            }
            tick=0;
        }

    }

    public void LaunchArrow(){
        PrepareTheArrow(TIGHTEN_THE_ARROW);
        boolean isReady=(GetArowLastState() ==ARROW_TIGHTENED & RemainingArrow>0);
        if(isReady){
            if(Settings.soundEnabled)
            {
                Assets.arrowMove.play(1);
            }
            arrows.get(RemainingArrow -1).SetPosition(archerPosX + 25 +(int) (28 * Math.cos(Math.toRadians(angle))), archerPosY +33+(int) (28 * Math.sin(Math.toRadians(angle))));
            // LookAtTheTarget yields the angle from the target toward this archer, so 180 degrees
            // is added to send the arrow toward the target.
            arrows.get(RemainingArrow -1).LaunchArrow(angle+180);
            RemainingArrow--;
            if(RemainingArrow ==0){
                g.drawPixmap(Assets.enemyArcherHead2,angle,52,35,archerPosX,archerPosY,18*78,0,78,61);
                arrowPreparingStep =0;
            }
            // After each shot a random one of the player's three points becomes the next target.
            targetIndex =new Random().nextInt(3);
            LookAtTheTarget(world.myArcher.destinationCoords[targetIndex].x,world.myArcher.destinationCoords[targetIndex].y);
            Refresh();
        }
    }

    private void Refresh(){
        enemyArcherHeadFrameNumber=0;
        arrowPreparingStep=0;
    }

    public void LookAtTheTarget(int X,int Y){
        touchX = X;
        touchY = Y;

        float pivotX=(archerPosX+25)-touchX;
        float pivotY=(archerPosY+35)-touchY;

        float thetaRadians = (float) Math.atan2(pivotY,pivotX);
        float thetaDegrees = (float) Math.toDegrees(thetaRadians);
        angle=thetaDegrees;
    }

    public void setPosition(int X,int Y){
        archerPosX=X;
        archerPosY=Y;
    }

    public void SetArrows(int remaining) {
        RemainingArrow = remaining;
        ArrowCount = remaining;
        arrows.clear();
        for (int i = 0; i < remaining; i++) {
            arrows.add(new Arrow(world, g));
        }
    }
    public void SetSpeed(int speed){
        this.Speed=speed;
    }

    public Rect GetBorders() {
        // Hit box 10 px wide and 62 px tall at offset (52,7) from the sprite origin.
        return new Rect(archerPosX+52, archerPosY+7, (archerPosX+52) + 10,  archerPosY + 7 + 62);
    }

    public int GetArowLastState(){
        return enemyArcherHeadFrameNumber;
    }

    public void  PutOnGround(int groundNumber){
        onGroundID=groundNumber;
        Reset();
        archerPosX=480;
        // Stands 78 px above the ground's top; walkingDistance is the ground's width plus 40.
        archerPosY= world.grounds[onGroundID].GetBorders().top-78;
        walkingDistance= world.grounds[groundNumber].GetBorders().right- world.grounds[groundNumber].GetBorders().left+40;
        world.grounds[groundNumber].isArcherOnThis=true;
    }

    public void Kill(){
        blood=true;
    }


    public void DrawBlood(){
        if (bloodFrame < 10) {
            blood=true;
            g.drawPixmap(Assets.blood, archerPosX+15,archerPosY,bloodFrame * 80, 0, 80, 80);
            // Steps by 3, so frames 0, 3, 6 and 9 show before bloodFrame 12 ends the effect.
            bloodFrame+=3;
        } else {
            bloodFrame = 0;
            blood=false;
            // The archer dies only here, after the blood animation: the ground is freed and the
            // world scores and spawns the next enemy.
            SetStatus(false);
            world.grounds[onGroundID].isArcherOnThis=false;
            world.IncreaseScore();
            world.SetEnemyRandom();

        }
    }

    public void Reset(){
        Refresh();
        SetArrows(5);
        SetStatus(true);
        archerStatus=WALK;
    }


}
