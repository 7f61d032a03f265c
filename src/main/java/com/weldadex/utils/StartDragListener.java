/*
 * One callback, requestDrag, that receives a RecyclerView row's ViewHolder for a drag.
 */
package com.weldadex.utils;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {

    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
