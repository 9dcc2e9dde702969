package com.telrenix.rxw.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    public final List<String> mFragmentsTitles = new ArrayList<>();
    /**
     * Set to the page count on each notifyDataSetChanged. Each getItemPosition call uses one, so
     * at most that many calls return POSITION_NONE.
     */
    private int mChildCount = 0;

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void notifyDataSetChanged() {
        // Captured before calling super, so the counter is ready for any getItemPosition calls
        // that follow.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be recreated once after notifyDataSetChanged
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * @return the number of views available.
     */
    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    /**
     * Only this overload adds titles. Mixing it with addFragment(Fragment) leaves fewer titles
     * than pages, and getPageTitle throws IndexOutOfBoundsException.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentsTitles.add(title);
    }

    /**
     * This method returns the title of the tab at the specified position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentsTitles.get(position);
    }

    public void cleanAll() {
        mFragmentsTitles.clear();
        mFragments.clear();
    }

    /**
     * Leaves exactly two titles, whatever the fragment count.
     */
    public void setName(String title1, String title2) {
        mFragmentsTitles.clear();
        mFragmentsTitles.add(title1);
        mFragmentsTitles.add(title2);

    }
}
