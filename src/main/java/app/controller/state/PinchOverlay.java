/*
 * Captures a pinch with a PinchModel. The model and a new PinchActionView are linked through a
 * shared ModelHolder, and the view is inserted into the host. updatePoint feeds pointer positions
 * to the model and redraws. On ACTION_UP the model gets the final point and finish() is called; if
 * the model then reports FINISHED, its four points go to the TwoFingerCallback tagged "pinch".
 * onCancel and onComplete call the finish listener directly.
 */
package app.controller.state;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.res.ViewIds;
import app.callbacks.TwoFingerCallback;
import app.input.lib.generator.model.ModelHolder;
import ease.ui.gesture.PinchModel;
import app.actions.PinchActionView;
import app.overlay.TouchOverlayView;

public class PinchOverlay extends BaseOverlay implements GestureState
{
    public final PinchActionView view;
    public final TouchOverlayView host;
    public final TwoFingerCallback pinchCallback;
    public final PinchModel recognizer;

    @SuppressLint("ClickableViewAccessibility")
    public PinchOverlay(ClosedListener finishCallback, TouchOverlayView host,
                        TwoFingerCallback pinchCallback, int zIndex)
    {
        super(finishCallback);
        this.host = host;
        this.pinchCallback = pinchCallback;
        // The holder is created first so the model can be built on it before the view exists;
        // holder.view is filled in once the view is created.
        ModelHolder holder = new ModelHolder();
        recognizer = new PinchModel(holder);
        view = new PinchActionView(host.getContext(), null);
        // After these two lines the view knows the model and the model's holder knows the view.
        view.setModel(recognizer);
        holder.view = view;
        host.insertView(view, zIndex);
        view.findViewById(ViewIds.closeButton).setOnClickListener(v -> notifyFinished());
        view.setOnTouchListener(this::onTouch);
    }

    @Override
    public void pressAt(int x, int y)
    {
    }

    @Override
    public void updatePoint(int x, int y)
    {
        recognizer.updatePoint(x, y);
        view.invalidate();
    }

    @Override
    public void tapAt(int x, int y)
    {
        view.moveTo(x, y);
    }

    @Override
    public void release()
    {
        view.settings.preferences.unregisterOnSharedPreferenceChangeListener(view);
        host.deleteView(view);
    }

    @Override
    public void onCancel()
    {
        // Cancel notifies the listener and redraws without resetting the model, unlike
        // ScrollOverlay.
        finishCallback.onFinished();
        view.invalidate();
    }

    @Override
    public void onComplete()
    {
        finishCallback.onFinished();
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The lift position is applied before finish(), so the last point counts even if no
            // updatePoint preceded it.
            recognizer.updatePoint((int) event.getRawX(), (int) event.getRawY());
            recognizer.finish();
            // If the model did not reach FINISHED, nothing is reported, but the view is still
            // redrawn.
            if (recognizer.state == PinchModel.State.FINISHED)
            {
                pinchCallback.onPoints(
                        recognizer.point1, recognizer.point2,
                        recognizer.point3, recognizer.point4, "pinch");
            }
            this.view.invalidate();
        }
        return true;
    }
}
