package app.jalretec;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Tab pager whose pages are supplied in order through addFragment. Callers must call notify (l())
 * after changing the list.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // 1: only the current fragment is resumed
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map directly onto the insertion order from addFragment.
        return fragments.get(position);
    }

    // A page is known by its fragment, not its position: the Invite and Devices tabs both page
    // in a pager_view on the activity's fragment manager, and must not take each other's pages.
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void clearFragments() {
        fragments.clear();
    }

    // -2: no page keeps its position, so all pages are rebuilt on refresh
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }
}
