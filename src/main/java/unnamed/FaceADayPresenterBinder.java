/*
 * Injects a FaceADayMoviesDataProvider by writing the fragment's field directly, replacing any
 * earlier value.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.faceaday.FaceADayMoviesFragment;

public abstract class FaceADayPresenterBinder {
    public static void setDataProvider(FaceADayMoviesFragment fragment, FaceADayMoviesDataProvider dataProvider) {
        fragment.faceADayMoviesDataProvider = dataProvider;
    }
}
