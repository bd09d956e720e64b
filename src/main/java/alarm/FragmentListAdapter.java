/*
 * ViewPager2 adapter whose pages come from a mutable list of ready-made fragments: the page count
 * is the list's size, and each position returns the fragment stored at that index.
 */
package alarm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter
{
    /**
     * Filled by callers after construction; an empty list gives a pager with no pages.
     */
    public ArrayList<Fragment> listFragment = new ArrayList();

    /**
     * The pages, as MainActivity fills them (the same list as listFragment).
     */
    public ArrayList<Fragment> getFragments() {
        return listFragment;
    }

    @Override public Fragment createFragment(int position)
    {
        // A position outside the list throws IndexOutOfBoundsException from ArrayList.get.
        Object fragment = listFragment.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "listFragment[position]");
        return (Fragment) fragment;
    }

    @Override public int getItemCount()
    {
        return listFragment.size();
    }

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle)
    {
        super(fragmentManager, lifecycle);

        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }
}
