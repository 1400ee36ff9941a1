/*
 * Support item tied to the player archer's quiver: on each special-works pass, if the archer has
 * no arrows left it gets a fresh set of 20 and this item is destroyed, then the base Support
 * behaviour runs.
 */
package dortavex.game.stickarcher.World;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

public class Ammo extends Support {

    public Ammo(SupportPool supportPool, GameWorld world, Graphics g,Pixmap spriteSheet) {
        super(supportPool, world, g,spriteSheet);
        this.supportType = SupportPool.AMMO;
    }

    @Override
    public void DoSpecialWorks(){
        if(world.myArcher.RemainingArrow==0){
            world.myArcher.SetArrows(20);
            Destroy();
        }
        super.DoSpecialWorks();
    }

    @Override
    protected  void Destroy(){
        DeleteSupport();
        super.Destroy();
    }
}
