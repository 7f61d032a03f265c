package com.weldadex.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldadex.R;

import java.util.List;

/**
 * The share sheet's grid of installed apps. Each item is a package name (getItem returns it, and
 * the sheet's click handlers read it with toString()); each cell shows that app's icon and label.
 */
public class ItemAdapter extends BaseAdapter {

    private Context context;
    private List<String> stringList;

    public ItemAdapter(Context context, List<String> list) {
        this.context = context;
        this.stringList = list;
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.share_app_item, parent, false);
        }
        ImageView appIcon = view.findViewById(R.id.share_app_icon);
        TextView appName = view.findViewById(R.id.share_app_name);

        PackageManager packageManager = context.getPackageManager();
        // A package removed since the list was built shows its package name and no icon.
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(stringList.get(position), 0);
            appIcon.setImageDrawable(packageManager.getApplicationIcon(applicationInfo));
            appName.setText(packageManager.getApplicationLabel(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appIcon.setImageDrawable(null);
            appName.setText(stringList.get(position));
        }
        return view;
    }
}
