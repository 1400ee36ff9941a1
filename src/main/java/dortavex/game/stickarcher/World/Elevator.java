/*
 * Lift on the left side that carries the player archer and its shield. Dragging moves the lift,
 * the shield and the archer's y together, and a double tap in the left 100 px toggles the shield
 * while it has width left. Draw grows a raised shield and, while it is up, restores one health
 * point per second; the width, worn down by Arrow hits, turns the shield off at zero.
 */
package dortavex.game.stickarcher.World;

import android.graphics.Color;
import android.graphics.Rect;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;

import dortavex.game.stickarcher.Assets;
import dortavex.game.stickarcher.Settings;

import java.util.List;

public class Elevator {

    int elevatorPosX=0;
    int elevatorPosY=0;
    public final static int SHIELDWIDTH=20;
    /**
     * armorHeight is 0 while the shield is down, which gives GetArmorBorders a zero-height
     * rectangle.
     */
    public int armorWidht=SHIELDWIDTH,armorHeight=0,armorX=0,armorY=0;
    public boolean isArmorUsed=false;
    private long lastHealthIcreaseTime = -1;

    Graphics g ;
    GameWorld world;
    public Elevator(GameWorld world,Graphics g){
        this.g=g;
        this.world= world;
    }



    public void  Set(int x,int y){
        elevatorPosX=x;
        elevatorPosY=y;
    }

    public void Draw(){
        g.drawPixmap(Assets.elevator,elevatorPosX,elevatorPosY);

        if(armorWidht!=0){
            if(isArmorUsed){
                DrawArmor();
                IncreaseHealth();
            }else {
                armorHeight=0;
            }
        }else{
            // A worn-out shield is moved off screen and lowered.
            armorX=-100;
            isArmorUsed=false;
        }



    }

    public Rect GetBorders() {
        return new Rect(elevatorPosX,elevatorPosY,elevatorPosX + 70,elevatorPosY+225);
    }

    public Rect GetArmorBorders() {
        return new Rect(armorX,armorY,armorX + armorWidht,armorY+armorHeight);
    }

    public  void CheckTouchEvents(List<Input.TouchEvent> touchEvents){
        Input.TouchEvent event;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                // Accepts drags with y from 81 to 299 left of the lift's right edge; the archer
                // sits 80 px above the touch and the shield top 90 px above the lift, matching the
                // full height of 100 set in DrawArmor.
                if((event.y-80)>0 && event.y<300 && event.x<elevatorPosX+70){
                    Set(elevatorPosX,event.y);
                    armorY=elevatorPosY-90;
                    armorX=elevatorPosX+50;
                    world.myArcher.archerPosY=event.y-80;
                }
            }
            if (event.type == Input.TouchEvent.TOUCH_DOUBLE_TAP) {
                if(event.x<100 && armorWidht>0) {
                        if (Settings.soundEnabled) {
                            Assets.shieldOpen.play(1);
                        }
                        if (isArmorUsed) {
                            isArmorUsed = false;
                        } else {
                            isArmorUsed = true;
                        }
                }
            }
        }
    }

    public void IncreaseHealth() {
        long thisTime = System.currentTimeMillis();
        // at most one health point per second
        if(thisTime - lastHealthIcreaseTime > 1000)
        {
            lastHealthIcreaseTime = thisTime;
            if (world.health.healthValue<Health.HEALTHVALUE) {
                world.health.healthValue++;
            }
        }
    }

    public void DrawArmor(){
        armorX=elevatorPosX+50;
        // Grows 20 px per frame while under 90 (20, 40, 60, 80, 100), then holds at 100, extending
        // upward from elevatorPosY+10.
        if(armorHeight<90){
            armorY=elevatorPosY+10;
            armorHeight+=20;
            armorY-=armorHeight;
        }
        g.drawRect(armorX,armorY,armorWidht,armorHeight, Color.BLACK);
    }
}
