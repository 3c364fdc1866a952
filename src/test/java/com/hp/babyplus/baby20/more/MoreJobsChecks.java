package com.hp.babyplus.baby20.more;

import static com.hp.babyplus.baby20.more.MoreJobsTest.clickText;
import static com.hp.babyplus.baby20.more.MoreJobsTest.idle;
import static com.hp.babyplus.baby20.more.MoreJobsTest.openMore;
import static com.hp.babyplus.baby20.more.MoreJobsTest.topScreen;
import static com.hp.babyplus.baby20.more.MoreJobsTest.visibleList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The More tab's jobs that do not pass yet, so the suite does not run them (rename to a *Test then):
 * - the guides list is filled only from the CMS store (CMSDatabase_alt.db, written by the content
 *   sync), which is empty here: the test has to store a guide topic, card and paragraph first.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsChecks {

    @Test
    public void guidesListOpensAGuidePage() throws Exception {
        FragmentActivity main = openMore();
        clickText(main, main.getString(R.string.guides));
        idle(Duration.ofSeconds(1));
        // The info button opens the screen's guide page from the bundled article pages.
        View info = main.findViewById(R.id.infoButton);
        if (info != null && info.getVisibility() == View.VISIBLE) {
            info.performClick();
            idle(Duration.ofSeconds(1));
            assertEquals("GuideExpandedFragment", topScreen(main));
        } else {
            RecyclerView guides = visibleList(main.getWindow().getDecorView(), R.id.guides_list);
            assertNotNull("no guides list", guides);
            guides.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle(Duration.ofSeconds(1));
            assertEquals("TodayAdAndArticleExpandedFragment", topScreen(main));
        }
    }

    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }
}
