package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The editor's panel stack: tool panels are added into the editor screen's panel container on the
 * back stack, and going back pops the top one.
 */
public final class FragmentNavigator {

    /** The few back-stack questions the bottom bars ask. */
    public final class Manager {
        public int getBackStackCount() {
            return fragmentManager.getBackStackEntryCount();
        }

        public void popBackStack() {
            fragmentManager.popBackStackImmediate();
        }

        public Fragment findFragment(String tag) {
            return fragmentManager.findFragmentByTag(tag);
        }
    }

    private static FragmentNavigator instance;

    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;
    public int containerId;
    public final Manager manager = new Manager();

    public static synchronized FragmentNavigator getInstance() {
        if (instance == null) instance = new FragmentNavigator();
        return instance;
    }

    /** Binds the navigator to the editor screen's fragment manager and panel container. */
    public void init(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void addFragment(Fragment fragment, String tag) {
        transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    /** Shows the top panel again if it was hidden. */
    public void showExisting() {
        Fragment top = fragmentManager.findFragmentById(containerId);
        if (top != null && top.isHidden()) {
            fragmentManager.beginTransaction().show(top).commit();
        }
    }

    public void goBack() {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }
}
