package dortavex.game.stickarcher.World;

import com.badlogic.androidgames.framework.Graphics;

import dortavex.game.stickarcher.Assets;

import java.util.ArrayList;
import java.util.Random;

// This class use to manage all the support parameter like number of bows in the screen, support types etc.
public class SupportPool {

    Graphics g;

    GameWorld world;

    /**
     * Holds at most one support per type, because AddSupport drops duplicates.
     */
    ArrayList<Support> pickedSupports = new ArrayList<Support>();

    /**
     * These values match Support.supportType. PickSupport draws only HEALTH or SHIELD, while AMMO
     * is added when arrows run out.
     */
    public static final int HEALTH = 0;
    public static final int SHIELD = 1;
    public static final int AMMO = 2;

    public boolean isSupportTaken = false;

    public boolean Is_AmmoOver_MessageSent = false; // To check if "Ammo Over" message is sent to player.

    private int tScore = 0;

    public int count = 0;

    /* Every time you achieve 10 score, put support */
    public static final int REQUIRED_COUNT_TO_PICK_SUPPORT = 10;

    public SupportPool(GameWorld world, Graphics g){

        this.g = g;
        this.world = world;
    }

    public void DrawSupports(){

        if(IsTimeToPutSpecialBows() == true)
            PickSupport();

        // Checked every frame while RemainingArrow is 0. AddSupport ignores the new Ammo when one
        // of its type is already listed.
        if(IsAmmoOver() == true){

            // Add ammo support
            AddSupport(new Ammo(this, world, g, Assets.ammo));
        }

        Draw();
    }

    private void Draw(){

        // An index loop lets a support's Draw remove entries from this list during iteration
        // without an exception.
        for(int i=0; i<pickedSupports.size(); i++){

            pickedSupports.get(i).Draw();
        }
    }

    private boolean IsAmmoOver(){

        if(world.myArcher.RemainingArrow == 0)
            return true;
        else
            return false;

    }

    /**
     * count rises once per observed score change, not per point. After 10 changes it resets and
     * returns true once.
     */
    private boolean IsTimeToPutSpecialBows(){

        boolean isTimeToPutSupport = false;

        if(tScore != world.score){

            tScore = world.score;

            count++;
        }

        if(count == REQUIRED_COUNT_TO_PICK_SUPPORT){

            count = 0;

            isTimeToPutSupport = true;
        }

        return isTimeToPutSupport;
    }

    private void PickSupport(){

        Random rnd = new Random();

        // nextInt(2) yields only HEALTH or SHIELD. The pickup is added only if that stat is below
        // full; otherwise this turn adds nothing.
        int supportType = rnd.nextInt(2);

        switch(supportType){

            case HEALTH:
                if(world.health.healthValue < Health.HEALTHVALUE)
                AddSupport(new HealthSupport(this, world, g, Assets.healthSupport));
                break;
            case SHIELD:
                if(world.elevator.armorWidht < Elevator.SHIELDWIDTH)
                AddSupport(new ShieldSupport(this, world, g, Assets.shieldSupport));
                break;
        }

    }

    // Only one support of each type is on the screen at a time.
    private void AddSupport(Support support){

        boolean isSupportOnTheScreen = false;

        for(Support t_support : pickedSupports){

            if(t_support.supportType == support.supportType){

                isSupportOnTheScreen = true;

                break;
            }
        }

        if(isSupportOnTheScreen == false){ // If there isn't any previous instances of this support

            pickedSupports.add(support);
        }
    }
}
