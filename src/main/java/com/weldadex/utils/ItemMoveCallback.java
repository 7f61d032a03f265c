/*
 * Adapts ItemTouchHelper's callbacks to an ItemTouchHelperContract. ItemTouchHelper first asks for
 * the movement flags, then calls onMove for each swap while a row is dragged, and calls
 * onSelectedChanged and clearView when the drag starts and ends. Moves are reported for any
 * holder, but only SettingNewAdapter.ViewHolder rows are reported as selected or cleared.
 */
package com.weldadex.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.adapter.SettingNewAdapter;

/**
 * Vertical drag to reorder rows, started by a long press; swiping is off. Moves, and the start
 * and end of a drag, are passed on to the contract.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed, and no swipe directions are given, which matches
        // isItemViewSwipeEnabled returning false.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper that the move took place, so the drag carries on
        // from the target's position.
        mAdapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state marks the end of a drag and can come with a null holder, so onRowSelected
        // only hears of active states; the end of a drag is reported through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof SettingNewAdapter.ViewHolder) {
                mAdapter.onRowSelected((SettingNewAdapter.ViewHolder) viewHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The super call runs first, so the view's drag styling is reset before the contract is
        // told.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SettingNewAdapter.ViewHolder) {
            mAdapter.onRowClear((SettingNewAdapter.ViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(SettingNewAdapter.ViewHolder myViewHolder);

        void onRowClear(SettingNewAdapter.ViewHolder myViewHolder);
    }
}
