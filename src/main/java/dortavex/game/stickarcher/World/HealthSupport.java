/*
 * Pickup that, once taken, sets the health bar back to full width and removes itself from the
 * pool's list.
 */
package dortavex.game.stickarcher.World;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

// Use this support to refull the health.
public class HealthSupport extends Support {

    public HealthSupport(SupportPool supportPool, GameWorld world, Graphics g, Pixmap supportSheet) {
        super(supportPool, world, g, supportSheet);

        this.supportType = SupportPool.HEALTH;
    }

    /**
     * Runs on each Draw after the pickup is taken; Destroy drops the HEALTH entry from
     * pickedSupports.
     */
    @Override
    protected void DoSpecialWorks() {

        world.health.healthValue = Health.HEALTHVALUE;

        Destroy();

        super.DoSpecialWorks();
    }

    @Override
    protected void Destroy() {

        DeleteSupport();

        super.Destroy();
    }
}
