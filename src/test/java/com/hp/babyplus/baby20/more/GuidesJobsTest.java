package com.hp.babyplus.baby20.more;

import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static com.hp.babyplus.baby20.more.MoreJobsTest.openMore;
import static com.hp.babyplus.baby20.more.MoreJobsTest.visibleList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CmsModule;
import unnamed.LiveCardList;

/**
 * The guides from the More tab: the content sync the main screen starts fetches the guides from the
 * CMS (the stand-in stubs/cms-server, started by build/services.sh), the guides list shows them by
 * topic, and a tap opens the article page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidesJobsTest {

    @Test
    public void guidesListOpensAnArticlePage() throws Exception {
        FragmentActivity main = openMore();
        awaitGuides();
        AppStartTest.clickText(main, main.getString(R.string.guides));
        assertEquals("BreastfeedingGuidesFragment", topScreen(main));
        RecyclerView guides = visibleList(main.getWindow().getDecorView(), R.id.guides_list);
        assertNotNull("no guides list", guides);
        assertEquals(2, guides.getAdapter().getItemCount());
        assertNotNull(findText(guides, "Daytime naps"));

        AppStartTest.clickText(main, "Safe sleep");
        assertEquals("TodayAdAndArticleExpandedFragment", topScreen(main));
        assertNotNull(findText(main.getWindow().getDecorView(),
                "Lay your baby on their back to sleep, in a cot with a firm flat mattress and nothing else in it."));
    }

    /** Waits (up to 20 s) for the sync to have stored both guides with their topic and paragraph. */
    private static void awaitGuides() throws InterruptedException {
        for (int i = 0; i < 200 && storedGuides() < 2; i++) {
            Thread.sleep(100);
            idle(Duration.ofMillis(100));
        }
        assertEquals("guides synced", 2, storedGuides());
    }

    /** The guides the store holds by topic, as the guides screen reads them. */
    private static int storedGuides() {
        Object byTopic = CmsModule.Companion.getInstance().getLocalContentRepository()
                .fillTopicsMap("Guide", new LiveCardList()).getValue();
        int count = 0;
        if (byTopic != null) {
            for (Object cards : ((Map<?, ?>) byTopic).values()) {
                count += ((List<?>) cards).size();
            }
        }
        return count;
    }

    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }
}
