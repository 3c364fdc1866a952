/*
 * Supplies the four tiles and the title that the GridFragment base asks for; each tile pairs a
 * drawable and a string resource with a click lambda that pushes a screen through
 * getScreenNavigator().
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.GridFragment;
import com.hp.babyplus.baby20.memories.diary.DiaryFragment;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment;
import com.hp.babyplus.baby20.memories.memories.MemoriesFragment;
import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment;

import java.util.ArrayList;

/**
 * The Memories tab of the bottom navigation: a grid of the memory keepers (moments, diary,
 * face-a-day, yearbook), each opening its screen above this one.
 */
public final class MemoriesMenuFragment extends GridFragment {

    @Override
    public ArrayList<GridItem> getItems() {
        ArrayList<GridItem> items = new ArrayList<GridItem>();
        // Each lambda creates its fragment only when the tile is clicked, and a new instance on
        // every click.
        items.add(new GridItem(R.drawable.ic_yearbook_moments, R.string.moments, view -> getScreenNavigator().showFragment(new MemoriesFragment())));
        items.add(new GridItem(R.drawable.ic_empty_diary, R.string.diary, view -> getScreenNavigator().showFragment(new DiaryFragment())));
        // Face-a-day is built through its FACTORY with argument 0, not with a constructor like the
        // other three.
        items.add(new GridItem(R.drawable.ic_face_a_day_icon, R.string.face_a_day, view -> getScreenNavigator().showFragment(FaceADayFragment.FACTORY.newInstance(0))));
        items.add(new GridItem(R.drawable.ic_yearbook_default, R.string.yearbook, view -> getScreenNavigator().showFragment(new YearbookFragment())));
        return items;
    }

    @Override
    public int getTitleResId() {
        // The title is a string resource id, not text.
        return R.string.memories;
    }
}
