package dortavex.game.stickarcher;

import android.graphics.PointF;
import android.graphics.Rect;

public class Functions {

    /* Counts the points (0 to 2) that the segment a-b shares with the four
    *** edges of the rectangle and writes them to intersectionPtList[0] and [1].
     */
    public static int intersectLineRectangle(PointF a, PointF b, Rect rec, PointF[] intersectionPtList){

        PointF[] corners = { new PointF(rec.left, rec.top), new PointF(rec.right, rec.top),
                             new PointF(rec.right, rec.bottom), new PointF(rec.left, rec.bottom) };
        int count = 0;

        for(int i=0; i<4 && count<2; i++){

            PointF pt = intersectLines(a, b, corners[i], corners[(i + 1) % 4]);

            // A segment through a corner meets two edges at one point.
            if(pt != null && (count == 0 || !pt.equals(intersectionPtList[0].x, intersectionPtList[0].y))){

                intersectionPtList[count] = pt;
                count++;
            }
        }

        return count;
    }

    // The point where the segments a-b and c-d cross, or null when they don't.
    private static PointF intersectLines(PointF a, PointF b, PointF c, PointF d){

        float rX = b.x - a.x, rY = b.y - a.y;
        float sX = d.x - c.x, sY = d.y - c.y;
        float denominator = rX * sY - rY * sX;

        if(denominator == 0)
            return null;

        float t = ((c.x - a.x) * sY - (c.y - a.y) * sX) / denominator;
        float u = ((c.x - a.x) * rY - (c.y - a.y) * rX) / denominator;

        if(t < 0 || t > 1 || u < 0 || u > 1)
            return null;

        return new PointF(a.x + t * rX, a.y + t * rY);
    }
}
