/*
 * Pager adapter for a fixed number of pages. Each page is a new Page fragment that carries only
 * its index, and it looks up its text in the static LongLearnContent.titles when its view is
 * created. LongLearnContent must therefore be filled first, with at least count titles.
 */
package pager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import data.LongLearnContent;

/**
 * One page a tab of LongLearnActivity, each showing that tab's text from LongLearnContent.titles.
 */
public class LongLearnPagerAdapter extends FragmentStatePagerAdapter {

    public final int count;

    public LongLearnPagerAdapter(FragmentManager fm, int count) {
        // Only the visible page is resumed. Neighbouring pages are created but held at a lower
        // lifecycle state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The index travels in the arguments so a fragment the system recreates after state loss
        // still knows its page.
        args.putInt("page", position);
        Fragment page = new Page();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Static, with the default constructor, so the fragment framework can recreate it.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(requireContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(96);
            textView.setText(LongLearnContent.titles[requireArguments().getInt("page")]);
            return textView;
        }
    }
}
