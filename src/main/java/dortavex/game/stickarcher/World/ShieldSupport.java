/*
 * Pickup that, once taken, restores the elevator's armorWidht to Elevator.SHIELDWIDTH and removes
 * itself from the pool's list.
 */
package dortavex.game.stickarcher.World;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

// Use this support to repair the archer shield.
public class ShieldSupport extends Support {

    public ShieldSupport(SupportPool supportPool, GameWorld world, Graphics g, Pixmap supportSheet) {
        super(supportPool, world, g, supportSheet);

        this.supportType = SupportPool.SHIELD;
    }

    /**
     * Runs on each Draw after the pickup is taken; Destroy drops the SHIELD entry from
     * pickedSupports.
     */
    @Override
    protected void DoSpecialWorks() {

        world.elevator.armorWidht = Elevator.SHIELDWIDTH;

        Destroy();

        super.DoSpecialWorks();
    }

    @Override
    protected void Destroy() {

        DeleteSupport();

        super.Destroy();
    }
}
