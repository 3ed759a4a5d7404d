package cz.norsavo.sizeidapp.carousel;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.event.MeasureChange;
import cz.norsavo.sizeidapp.logic.Measure;

import java.util.List;

/**
 * Missing measure carousel: one MeasureFragment per measure of list. Also the pager's
 * page-change listener: every page change posts MeasureChange. A state adapter, so the adapter
 * built anew each time the list shrinks shows the new list on the same pager. startlist (the
 * list as it was at the start) is not needed for the pages.
 */
public class MeasureFragmentAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    private App app;
    private ViewPager pager;
    private List<Measure> list;

    public MeasureFragmentAdapter(Activity activity, FragmentManager fragmentManager, ViewPager pager, List<Measure> list, List<Measure> startlist) {
        super(fragmentManager);
        this.app = (App) activity.getApplication();
        this.pager = pager;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        Measure measure = list.get(position);
        return MeasureFragment.newInstance(position, measure.getImageSmall(), measure.getName());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Moves one page to the left. The pager keeps the position within the list.
     */
    public void left() {
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    /**
     * Moves one page to the right. The pager keeps the position within the list.
     */
    public void right() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /**
     * Moves to the tapped page.
     */
    public void onClick(int position) {
        pager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        app.getBus().post(new MeasureChange());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
