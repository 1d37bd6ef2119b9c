/*
 * Holds point callbacks for new positions and for changes with the old coordinates. Copy-on-write
 * lists allow iterating while listeners are added or removed.
 */
package app.engine.callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public final List<PointListener> pointListeners = new CopyOnWriteArrayList<>();
    public final List<PointChangeListener> changeListeners = new CopyOnWriteArrayList<>();

    public interface PointListener {
        void onPoint(int x, int y);
    }

    public interface PointChangeListener {
        void onPointChanged(int oldX, int oldY);
    }
}
