/*
 * Backs a ViewPager with a list supplied by the caller: getItem indexes straight into it and
 * getCount reports its size. The list is stored by reference, not copied, so the caller and the
 * adapter share it.
 */
package cn.garrarix.app.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order.
 */
public class GeneralFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public GeneralFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
