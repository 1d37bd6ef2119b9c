package app.callbacks;

import android.graphics.PointF;

/**
 * Receives the start and end screen points of two fingers, with the name of the action.
 */
public interface TwoFingerCallback
{
    /**
     * origin1 pairs with destination1 and origin2 with destination2, one per finger.
     */
    void onPoints(PointF origin1, PointF origin2, PointF destination1, PointF destination2,
                  String action);
}
