/*
 * ItemTouchHelper callback for WelcomeAdapter rows, using the drag and swipe directions given to
 * its constructor. Completed swipes and every direction conversion are reported to SwipeListener.
 * Drawing and clearing are delegated to the default UI helper on the row's view, with the swipe
 * translation capped. onSelectedChanged casts to WelcomeViewHolder, so this callback works only
 * with that adapter's holders.
 */
package welcome;

import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Receives swipe and direction events; it must be non-null, since both are forwarded without
     * checks.
     */
    public SwipeListener dragListener;

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs, SwipeListener dragListener) {
        super(dragDirs, swipeDirs);
        this.dragListener = dragListener;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when a gesture ends, so only the start of a drag or swipe marks the
        // message layout as selected.
        if (viewHolder != null) {
            final RelativeLayout foregroundView = ((WelcomeAdapter.WelcomeViewHolder) viewHolder).messageLayout;
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the holder's adapter position at the moment the swipe completes.
        dragListener.onItemSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public interface SwipeListener {
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int index);

        void onDirectionChanged(int direction, int layoutDirection);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // Accepts every drop target; nothing in this class reorders the adapter's data.
        return true;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View v = viewHolder.itemView;
        getDefaultUIUtil().onDrawOver(c, recyclerView, v, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View v = viewHolder.itemView;
        // The default draw sets the translation, and the next statement overrides it. For example,
        // dX -400 becomes -260 and dX -100 stays -100, while a rightward dX of 50 stays 50, so
        // only leftward travel is capped.
        getDefaultUIUtil().onDraw(c, recyclerView, v, dX, dY, actionState, isCurrentlyActive);
        // Keep the item from sliding further than 260 px
        v.setTranslationX(-Math.min(-dX, 260));
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View foregroundView =  viewHolder.itemView;
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public int convertToAbsoluteDirection(int direction, int layoutDirection) {
        new StringBuilder().append("convertToAbsoluteDirection : ").append(direction).append(" layoutDirection : ").append(layoutDirection);
        // Called each time the helper resolves a relative direction, so the listener can fire many
        // times during one gesture.
        dragListener.onDirectionChanged(direction, layoutDirection);

        return super.convertToAbsoluteDirection(direction, layoutDirection);
    }
}
