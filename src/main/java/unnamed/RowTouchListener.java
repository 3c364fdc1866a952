package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row dragging in a list: once a drag has started on a row (see startDrag), each row the finger
 * moves onto is reported to the move listener as (from, to) adapter positions.
 */
public class RowTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    private OnItemMoveListener moveListener;

    private boolean dragging;

    private int lastPosition = RecyclerView.NO_POSITION;

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        moveListener = listener;
    }

    /** Starts a drag from the row at position; the adapter calls it on a long press. */
    public void startDrag(int position) {
        dragging = true;
        lastPosition = position;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (dragging) {
            onTouchEvent(recyclerView, event);
        }
        return dragging;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != lastPosition) {
                    if (moveListener != null) {
                        moveListener.onItemMove(lastPosition, position);
                    }
                    lastPosition = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                lastPosition = RecyclerView.NO_POSITION;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
