package unnamed;

import androidx.fragment.app.Fragment;

import java.util.function.Supplier;

/**
 * The Tracking menu's way to the Nappy tracker: get() builds the screen to navigate to, with no
 * arguments, so the tracker opens on its default tab.
 */
public final class TrackingMenuFragmentDirections$ActionTrackingMenuFragmentToNappyFragment implements Supplier<Fragment> {
    @Override
    public Fragment get() {
        return new NappyFragment();
    }
}
