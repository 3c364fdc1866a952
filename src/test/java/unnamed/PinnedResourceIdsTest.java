/*
 * Compares the ids held in StringResources, DrawableResourceIds, DrawableIds2 and RobotoFontIds
 * with the generated R class, or with the resource type and name that Resources reports for them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import com.hp.babyapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The holder classes hard-code resource ids; res/values/public.xml pins them so that R and the holders agree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourceIdsTest {

    @Test
    public void holderIdsResolveToTheResourcesTheyName() {
        Resources res = RuntimeEnvironment.getApplication().getResources();

        // Each holder is checked either against R directly or, through entry, against the
        // type/name pair its id resolves to. The getString check also confirms that cancel reads
        // Cancel.
        assertEquals(R.string.delete_account_title, StringResources.delete_account_title);
        assertEquals("Cancel", res.getString(StringResources.cancel));
        assertEquals("string/ok_i_understand", entry(res, StringResources.ok_i_understand));

        assertEquals(R.drawable.baby_icon, DrawableResourceIds.baby_icon);
        assertEquals("drawable/dpui_ic_play", entry(res, DrawableIds2.dpui_ic_play));

        assertEquals(R.font.dpui_roboto_medium, RobotoFontIds.dpui_roboto_medium);
        assertEquals("font/dpui_roboto_bold", entry(res, RobotoFontIds.dpui_roboto_bold));
    }

    /**
     * Builds "type/name", for example "string/ok_i_understand". An id with no resource makes
     * Resources throw NotFoundException, which fails the test.
     */
    private static String entry(Resources res, int id) {
        return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
    }
}
