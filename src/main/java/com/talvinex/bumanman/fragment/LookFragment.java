/*
 * Builds a tabbed news screen from a fixed list of twelve categories, creating one NewsFragment
 * per category keyed by the record's count value. initView looks up the TabLayout and ViewPager
 * and loads the category list, and preparingData relies on that having run first: it builds the
 * pages, attaches the adapter, links the tabs to the pager and replaces each tab with a custom
 * title view. A selection listener then restyles the title text whenever the chosen tab changes.
 */
package com.talvinex.bumanman.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseFragment;
import app.rank.model.RankRecord;

import com.baidu.mobads.MobadsPermissionSettings;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LookFragment extends BaseFragment {
    public static final String TAG = "LookFragment";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Category records in tab order; index i supplies both the title and the fragment argument for
     * page i.
     */
    public List<RankRecord> newsTabBeans;
    public RelativeLayout haveContent;
    public LinearLayout noContent;
    public TextView clickRepeat;
    public boolean isLoadingEnd = false;
    public int refreshNum = 1001;

    @Override
    public int initLayout() {
        return R.layout.look_fragment;
    }

    @Override
    public void destroy() {

    }

    /**
     * Serves prebuilt fragments and their titles by position, so fragmentList and mTitles must be
     * the same length and in the same order.
     */
    class MyVpAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragmentList;
        public List<RankRecord> mTitles;

        public MyVpAdapter(FragmentManager fm, List<Fragment> fragmentList, List<RankRecord> mTitles) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mTitles = mTitles;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout reads this title when it creates tabs, which is what tab.getText() later
            // returns.
            return mTitles.get(position).name;
        }

    }

    /**
     * Order here fixes page order; each count is passed unchanged to NewsFragment.getFuYong, and
     * the ninth record (count 1043) is the page preloaded as current.
     */
    private List<RankRecord> data() {
        List<RankRecord> list = new ArrayList<>();
        RankRecord rankRecord = new RankRecord();
        rankRecord.name = "推荐";
        rankRecord.count = 1022;
        list.add(rankRecord);

        RankRecord rankRecord1 = new RankRecord();
        rankRecord1.name = "娱乐";
        rankRecord1.count = 1001;
        list.add(rankRecord1);

        RankRecord rankRecord3 = new RankRecord();
        rankRecord3.name = "体育";
        rankRecord3.count = 1002;
        list.add(rankRecord3);

        RankRecord rankRecord4 = new RankRecord();
        rankRecord4.name = "图片";
        rankRecord4.count = 1068;
        list.add(rankRecord4);

        RankRecord rankRecord5 = new RankRecord();
        rankRecord5.name = "视频";
        rankRecord5.count = 1057;
        list.add(rankRecord5);

        RankRecord rankRecord6 = new RankRecord();
        rankRecord6.name = "手机";
        rankRecord6.count = 1005;
        list.add(rankRecord6);

        RankRecord rankRecord7 = new RankRecord();
        rankRecord7.name = "财经";
        rankRecord7.count = 1006;
        list.add(rankRecord7);

        RankRecord rankRecord8 = new RankRecord();
        rankRecord8.name = "汽车";
        rankRecord8.count = 1007;
        list.add(rankRecord8);

        RankRecord rankRecord9 = new RankRecord();
        rankRecord9.name = "健康";
        rankRecord9.count = 1043;
        list.add(rankRecord9);

        RankRecord rankRecord10 = new RankRecord();
        rankRecord10.name = "军事";
        rankRecord10.count = 1012;
        list.add(rankRecord10);

        RankRecord rankRecord11 = new RankRecord();
        rankRecord11.name = "生活";
        rankRecord11.count = 1035;
        list.add(rankRecord11);

        RankRecord rankRecord12 = new RankRecord();
        rankRecord12.name = "音乐";
        rankRecord12.count = 1058;
        list.add(rankRecord12);
        return list;
    }

    private View getTabView(int position) {
        // Inflating with a null parent means the root's XML layout parameters are not applied; the
        // tab sets its own sizing.
        View tabView = LayoutInflater.from(context).inflate(R.layout.content_tab, null);
        TextView textView = tabView.findViewById(R.id.name);
        textView.setText(newsTabBeans.get(position).name);
        return tabView;
    }

    /**
     * Posted so it runs after the TabLayout has been laid out and its tab strip exists as child 0.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // Reads each tab view's private mTextView field by reflection; if the
                        // field is absent or inaccessible, the exception is only printed and the
                        // remaining tabs are left untouched.
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // A text view not yet laid out reports width 0, so it is measured with
                        // unspecified specs to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with the given padding as
                        // left and right margins.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.vp_look);
        newsTabBeans = data();
        // The ripple shown when a tab is pressed uses the gray_white3 colour resource.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.gray_white3)));
    }

    @Override
    public void preparingData() {

        MobadsPermissionSettings.a = true;

        List<Fragment> fragmentLists = new ArrayList<>();

        // One fragment per category is built up front; with twelve records this makes twelve
        // pages.
        for (int i = 0; i < newsTabBeans.size(); i++) {
            fragmentLists.add(NewsFragment.getFuYong(newsTabBeans.get(i).count));
        }

        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not destroy and rebuild news pages.
        viewPager.setOffscreenPageLimit(fragmentLists.size());

        MyVpAdapter myVpAdapter = new MyVpAdapter(getChildFragmentManager(), fragmentLists, newsTabBeans);
        viewPager.setAdapter(myVpAdapter);
        // Index 8 selects the ninth category (count 1043); it is set before linking the tabs so
        // the TabLayout picks that tab as its initial selection.
        viewPager.setCurrentItem(8);
        // Linking rebuilds the tabs from the adapter titles, so custom views must be attached
        // after this call or they would be replaced.
        this.tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            Log.i(TAG, "initView: "+tab);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener below fires only on later changes, so the initially selected tab is styled
        // by hand here.
        updateTabTextView(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Selected tabs get bold green text; unselected tabs get normal dark gray text. The text is
     * reset from tab.getText() either way.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {
            // Relies on every tab having the content_tab custom view set in preparingData, which
            // holds the R.id.name text view.
            TextView textView = tab.getCustomView().findViewById(R.id.name);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(Color.parseColor("#00C77E"));
            textView.setText(tab.getText());
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.name);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(tab.getText());
        }
    }

}
