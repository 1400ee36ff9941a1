/*
 * Player-controlled archer: touch events aim it and move it through a bow-drawing animation held
 * in frameNumber, and a release launches the next pre-built Arrow from its list. Draw advances
 * that animation according to arrowPreparingStep, draws body, head and each launched arrow, and
 * refreshes three target points that enemy archers aim at. SetArrows has to run before any launch,
 * since it builds the list and the counters LaunchArrow consumes, and a raised elevator shield
 * blocks launching.
 */
package dortavex.game.stickarcher.World;

import android.graphics.Point;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.Settings;

import java.util.ArrayList;
import java.util.List;

public class Archer {

    public static final int PLACE_THE_ARROW=1;
    public static final int TIGHTEN_THE_ARROW=2;
    public static final int LAUNCH_ARROW=3;
    public static final int REFRESH=4;
    /**
     * Head frame at which the bow is fully drawn; LaunchArrow fires only when frameNumber equals
     * exactly this value.
     */
    public static final int  ARROW_TIGHTENED=17;
    public static final int  ARROW_PLACED=2;
    public static final int ARROW_LAUNCHED=0;


    Game game;
    ArrayList<Arrow> arrows= new ArrayList<Arrow>();
    int frameNumber=0;
    int touchX=0,touchY=0;
    int archerPosX=0;
    int archerPosY=0;
    int arrowPreparingStep=0;
    /**
     * RemainingArrow counts arrows not yet launched and arrowCount the size given to SetArrows;
     * arrowNumber indexes the next arrow to launch, so arrowNumber plus RemainingArrow equals
     * arrowCount.
     */
    int RemainingArrow=0,arrowCount=0;
    int archerSpeed=1;
    int arrowNumber=0;
    int bloodFrame=0;
    boolean blood=false;
    boolean isAlive=true;
    Graphics g;
    float angle=0;
    GameWorld world;
    public Point[] destinationCoords =new Point[3];

    public Archer(GameWorld world, Graphics g){
        this.g=g;
        this.world=world;
    }

    public void Draw(){
        if(isAlive){

            // The animation only advances while arrows remain, so after the last launch
            // frameNumber stays at ARROW_TIGHTENED+1 even though a release sets the REFRESH step.
            if(RemainingArrow>0){
                switch (arrowPreparingStep){

                    case PLACE_THE_ARROW:
                        PlaceTheArrow(archerSpeed);
                        break;

                    case TIGHTEN_THE_ARROW:
                        TightenTheArrow(archerSpeed);
                        break;

                    case REFRESH:
                        frameNumber=0;
                        arrowPreparingStep=0;
                        break;

                }
            }
            g.drawPixmap(Assets.archerBelowtheBelt,archerPosX+10,archerPosY+35);
            // Integer half of the set size: with 20 arrows the second head sprite appears once 10
            // or fewer remain.
            if(RemainingArrow <=Math.abs(arrowCount/2)){
                g.drawPixmap(Assets.archerHead2, angle,25,35, archerPosX, archerPosY, frameNumber * 78, 0, 78, 61);
            }else{
                g.drawPixmap(Assets.archerHead,angle,25,35,archerPosX,archerPosY,frameNumber*78,0,78,61);
            }
            for (int i = 0; i < arrowNumber; i++) {
                arrows.get(i).Draw();
            }
            destinationCoords[0]=new Point(archerPosX+25,archerPosY+29);
            destinationCoords[1]=new Point(archerPosX+25,archerPosY+53);
            destinationCoords[2]=new Point(archerPosX+25,archerPosY+69);
            if(blood) {
                DrawBlood();
            }
        }
    }

    public void TightenTheArrow(int speed){
        if(frameNumber<ARROW_TIGHTENED){
            // Clamps onto ARROW_TIGHTENED instead of overshooting; with speed 1 the frame climbs
            // 0, 1, … 16 and then lands on 17.
            if(frameNumber +speed>(ARROW_TIGHTENED-1)){
                frameNumber=ARROW_TIGHTENED;
            }else {
                frameNumber += speed;
            }
        }
    }
    public void PlaceTheArrow(int speed){
        if(frameNumber<10){
            frameNumber+=speed;
        }
    }
    public void PrepareTheArrow(int step){
        arrowPreparingStep=step;
    }

    public void LaunchArrow(){
        boolean isReady=(GetArowLastState() ==ARROW_TIGHTENED & RemainingArrow>0);
        if(isReady){
            // The arrow starts 28 px out along the aim from the pivot (archerPosX+25,
            // archerPosY+33); at angle 0 that is (archerPosX+53, archerPosY+33).
            arrows.get(arrowNumber).SetPosition(archerPosX+25+(int)(28*Math.cos(Math.toRadians(angle))),archerPosY+33+(int)(28*Math.sin(Math.toRadians(angle))));
            arrows.get(arrowNumber).LaunchArrow(angle);
            arrowNumber++;
            RemainingArrow--;
            if(RemainingArrow==0){
                // One past the tightened frame marks an empty quiver; it fails the isReady test,
                // so no further launch happens.
                frameNumber=ARROW_TIGHTENED+1;
                arrowPreparingStep=0;
            }
        }
    }

    public void LookAtTheTarget(int X,int Y){
        touchX = X;
        touchY = Y;

        float pivotX=(archerPosX+25)-touchX;
        float pivotY=(archerPosY+35)-touchY;

        // Only touches more than 35 px right of archerPosX change the aim, since touchX -
        // archerPosX + 25 > 60 means touchX > archerPosX + 35.
        if((touchX-archerPosX+25)>60){
            // pivot minus touch points away from the touch, so adding 180 degrees turns it toward
            // it: pivot (25,135) and touch (125,135) give atan2(0,-100) = 180, hence angle 360,
            // straight right.
            float thetaRadians = (float) Math.atan2(pivotY,pivotX);
            float thetaDegrees = (float) Math.toDegrees(thetaRadians);
            angle=thetaDegrees+180;
        }
    }

    public void setPosition(int X,int Y){
        archerPosX=X;
        archerPosY=Y;
    }

    public void SetArrows(int count){
        arrows.clear();
        arrowNumber=0;
        for (int i = 0; i <count ; i++) {
            arrows.add(new Arrow(world,g));
        }
        RemainingArrow=count;
        arrowCount=RemainingArrow;
        frameNumber=0;

    }

    public  void CheckTouchEvents(List<Input.TouchEvent> touchEvents){
        Input.TouchEvent event;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            if(event.x>100){
                if(event.type == Input.TouchEvent.TOUCH_DOWN){
                    LookAtTheTarget(event.x,event.y);
                    PrepareTheArrow(PLACE_THE_ARROW);
                    // The second call overrides the first, so a press leaves the step at
                    // TIGHTEN_THE_ARROW.
                    PrepareTheArrow(TIGHTEN_THE_ARROW);

                }
                if(!world.elevator.isArmorUsed){
                    if(event.type == Input.TouchEvent.TOUCH_UP){
                        if(Settings.soundEnabled)
                        {
                            Assets.arrowMove.play(1);
                        }
                        LaunchArrow();
                        PrepareTheArrow(REFRESH);
                    }
                }
                if(event.type == Input.TouchEvent.TOUCH_DRAGGED){
                    LookAtTheTarget(event.x,event.y);
                }
            }

        }
    }

    public void ExplodeBlod(){
        blood=true;
    }

    private void DrawBlood(){
        // Ten 50 px frames from the blood sheet, one per Draw; then the effect switches off and
        // bloodFrame resets for the next hit.
        if (bloodFrame < 10) {
            blood=true;
            g.drawPixmap(Assets.bloodSmall, archerPosX+2,archerPosY+15,bloodFrame * 50, 0, 50, 50);
            bloodFrame++;
        } else {
            bloodFrame = 0;
            blood=false;
        }
    }

    public int GetArowLastState(){
        return frameNumber;
    }


    public Rect GetBorders() {
        return new Rect(0,  archerPosY+20, (archerPosX+26), archerPosY + 89);

    }

}
