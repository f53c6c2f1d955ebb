/*
 * Turns a list of course entries into view pager pages: each page is a question fragment built
 * from the entry's cid and titled with its name. The adapter keeps the caller's list, not a copy,
 * so count, pages and titles all reflect its current contents.
 */
package com.smart.sxb.module_question.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.smart.sxb.bean.QuestionData;
import com.smart.sxb.module_question.QuestionChildFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Shared with the caller; change it on the main thread, then call notifyDataSetChanged.
     */
    private List<QuestionData.CourselistData> titles;

    public QuestionPagerAdapter(FragmentManager fm, List<QuestionData.CourselistData> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The cid is passed to the fragment as a string; position must lie in 0..getCount()-1,
        // otherwise List.get throws.
        return QuestionChildFragment.newInstance(String.valueOf(titles.get(position).cid));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).name;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged and
        // rebuild each one from the current list.
        return POSITION_NONE;
    }
}
