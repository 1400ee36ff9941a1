/*
 * Checks Functions.intersectLineRectangle against the rectangle spanning x 100 to 200 and y 100 to
 * 150. Every test writes into one shared two-slot output array.
 */
package dortavex.game.stickarcher;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.Rect;

import org.junit.Test;

public class FunctionsTest {
    private final Rect rec = new Rect(100, 100, 200, 150);
    private final PointF[] points = new PointF[2];

    private int intersect(float ax, float ay, float bx, float by) {
        return Functions.intersectLineRectangle(new PointF(ax, ay), new PointF(bx, by), rec, points);
    }

    @Test
    public void segmentEnteringTheRectangleCrossesOneEdge() {
        // The segment from (50,120) ends inside the rectangle at (150,120), so it crosses only the
        // left edge at (100,120).
        assertEquals(1, intersect(50, 120, 150, 120));
        assertEquals(100, points[0].x, 0.001);
        assertEquals(120, points[0].y, 0.001);
    }

    @Test
    public void segmentThroughTheRectangleCrossesTwoEdges() {
        // The vertical line x = 150 crosses the top at y 100 and the bottom at y 150. min and max
        // keep the check independent of edge order.
        assertEquals(2, intersect(150, 50, 150, 200));
        assertEquals(100, Math.min(points[0].y, points[1].y), 0.001);
        assertEquals(150, Math.max(points[0].y, points[1].y), 0.001);
    }

    @Test
    public void segmentThroughACornerSharesOnePoint() {
        // The segment ends on the corner (100,100), which lies on both the top and the left edge
        // but is counted once.
        assertEquals(1, intersect(50, 50, 100, 100));
    }

    @Test
    public void segmentMissingOrInsideTheRectangleSharesNone() {
        // The first segment stays above y 60, clear of the top edge at 100. The second lies wholly
        // inside, touching no edge.
        assertEquals(0, intersect(50, 50, 250, 60));
        assertEquals(0, intersect(120, 110, 180, 140));
    }
}
