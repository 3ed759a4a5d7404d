package cz.norsavo.sizeidapp.carousel;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.event.SizeChange;
import cz.norsavo.sizeidapp.logic.RecommendSizeModel;

import java.util.List;

/**
 * Size carousel: one SizeFragment per recommended size, the size at position selected marked as
 * the best one. Also the pager's page-change listener: every page change posts SizeChange.
 * A state adapter, so a new adapter set on the same pager shows its own pages.
 */
public class SizeFragmentAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    private App app;
    private ViewPager pager;
    private List<RecommendSizeModel> list;
    private int selected;

    public SizeFragmentAdapter(Activity activity, FragmentManager fragmentManager, ViewPager pager, List<RecommendSizeModel> list, int selected) {
        super(fragmentManager);
        this.app = (App) activity.getApplication();
        this.pager = pager;
        this.list = list;
        this.selected = selected;
    }

    @Override
    public Fragment getItem(int position) {
        RecommendSizeModel size = list.get(position);
        return SizeFragment.newInstance(position, size.getLabel(), size.getSublabel(), position == selected);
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
        app.getBus().post(new SizeChange());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
