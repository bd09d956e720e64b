/*
 * Supplies ViewPager2 pages from the fragments list: the page count is the list size, and each
 * position returns the fragment stored at that index.
 */
package app.ui.songlist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    public FragmentListPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public Fragment createFragment(int position) {
        // The stored instance is returned, not a new one; a position past the end of the list
        // throws IndexOutOfBoundsException.
        Fragment fragment = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "listFragment[position]");
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
