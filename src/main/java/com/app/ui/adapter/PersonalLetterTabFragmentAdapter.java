package com.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.base.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed screen: one fragment per tab title. The titles decide how many pages there
 * are, so fragments added to the list beyond them are not shown.
 */
public class PersonalLetterTabFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[0];
    private final List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    public PersonalLetterTabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] titles, ArrayList<BaseFragment> fragments) {
        this.titles = titles != null ? titles : new String[0];
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return Math.min(titles.length, fragments.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
