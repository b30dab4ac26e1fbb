package touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks the touched view a little while it is pressed; a release inside the view is a click and
 * goes to the listener.
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    public final Context context;
    public final View.OnClickListener listener;

    public TouchFeedbackListener(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                return true;
            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);
                if (event.getX() >= 0 && event.getX() <= v.getWidth() && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                    listener.onClick(v);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                return true;
            default:
                return true;
        }
    }
}
