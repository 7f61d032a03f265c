/*
 * Feeds a FragmentPagerAdapter that maps tabs to pages by position alone. getItem builds a fresh
 * GeneralFragment for position 0 and a fresh SettingFragment for position 1, and returns null for
 * any other position. getCount reports whatever tab count the constructor received.
 */
package com.weldadex.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldadex.fragment.GeneralFragment;
import com.weldadex.fragment.SettingFragment;

public class PagerAdapter extends FragmentPagerAdapter {
    private int tabCount;

    public PagerAdapter(FragmentManager fm,int tabCount) {
        super(fm);
        this.tabCount=tabCount;
        Log.d("pagerAdapter", "getTab: "+tabCount);
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("pagerAdapter", "getItem: "+position);
        // A new fragment instance is built on each call, and FragmentPagerAdapter calls getItem
        // only when it holds no fragment for that position yet.
        switch (position){
            case 0:
                GeneralFragment generalFragment=new GeneralFragment();
                return generalFragment;
            case 1:
                SettingFragment settingFragment=new SettingFragment();
                return settingFragment;

                default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
