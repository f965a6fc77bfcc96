/*
 * Feeds a ViewPager from a list of fragments filled through addFragment. Page count and page
 * lookup both read that one list, so a fragment's insertion order is its page position.
 */
package com.cyvarel.lanbaoclean;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    public final List<T> fragments = new ArrayList<>();

    public HomePagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public void addFragment(T fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException; the pager asks only for
        // positions below getCount.
        return fragments.get(position);
    }
}
