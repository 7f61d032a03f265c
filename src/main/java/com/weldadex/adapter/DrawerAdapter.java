package com.weldadex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldadex.R;
import com.weldadex.model.drawer_model.DrawerItem;

import java.util.List;

/**
 * Drawer rows: each shows its item's icon and name. The row set by selectItem is drawn on the
 * accent colour; -1 selects none.
 */
public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

    private Context context;
    private int layoutResID;
    private List<DrawerItem> drawerItemList;
    private int selectedItem = -1;

    public DrawerAdapter(Context context, int layoutResourceID, List<DrawerItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.drawerItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    /**
     * Only stores the position; callers call notifyDataSetChanged to redraw the rows.
     */
    public void selectItem(int position) {
        selectedItem = position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        DrawerItemHolder drawerHolder;
        View view = convertView;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResID, parent, false);
            drawerHolder = new DrawerItemHolder();
            drawerHolder.itemName = view.findViewById(R.id.drawer_itemName);
            drawerHolder.icon = view.findViewById(R.id.drawer_icon);
            view.setTag(drawerHolder);
        } else {
            drawerHolder = (DrawerItemHolder) view.getTag();
        }

        DrawerItem dItem = drawerItemList.get(position);
        drawerHolder.icon.setImageResource(dItem.getImgResID());
        drawerHolder.itemName.setText(dItem.getItemName());
        // Both cases set the colour, so a recycled row never keeps the selected look.
        if (position == selectedItem) {
            view.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        return view;
    }

    private static class DrawerItemHolder {
        TextView itemName;
        ImageView icon;
    }
}
