package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.GridFragment;
import com.hp.babyplus.baby20.more.appointments.AppointmentsFragment;

import java.util.ArrayList;

/**
 * The More tab of the bottom navigation: a grid of sounds, guides and appointments, each opening
 * its screen above this one.
 */
public final class MoreMenuFragment extends GridFragment {

    @Override
    public ArrayList<GridItem> getItems() {
        ArrayList<GridItem> items = new ArrayList<GridItem>();
        items.add(new GridItem(R.drawable.ic_sounds_play, R.string.sounds, view -> getScreenNavigator().showFragment(new SoundsFragment())));
        items.add(new GridItem(R.drawable.ic_guide, R.string.guides, view -> getScreenNavigator().showFragment(new BreastfeedingGuidesFragment())));
        items.add(new GridItem(R.drawable.ic_calendar, R.string.appointments, view -> getScreenNavigator().showFragment(new AppointmentsFragment())));
        return items;
    }

    @Override
    public int getTitleResId() {
        return R.string.more;
    }
}
