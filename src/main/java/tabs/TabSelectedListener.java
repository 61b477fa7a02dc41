package tabs;

import com.google.android.material.tabs.TabLayout;
import com.torrebex.banglaalphabet.LongLearn.LongLearnActivity;

/**
 * Selecting a tab moves LongLearnActivity's pager to the same page. The number names the calling
 * screen and does not change the behaviour.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final LongLearnActivity activity;
    public final int screen;

    public TabSelectedListener(LongLearnActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
