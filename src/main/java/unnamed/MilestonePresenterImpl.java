/*
 * Builds milestone lists for the current baby and works out week numbers from its birth date.
 * start caches the baby and subscribes to event 12 on the io scheduler. Each EmptyCompletable
 * received there turns every MilestoneData constant into a model, adds any stored date and id,
 * sorts the models into motor and social lists and publishes them as event 13. stop unsubscribes.
 * The constructor sets only the context, so databaseManager and eventing must be assigned before
 * start or any database-backed getter is called.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.babyplus.baby20.memories.milestone.Category;
import com.hp.babyplus.baby20.memories.milestone.MilestoneData;
import com.hp.babyplus.model.MilestoneDataModel;
import com.hp.babyplus.model.MilestoneMoment;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Weeks;
import io.reactivex.schedulers.Schedulers;

public final class MilestonePresenterImpl implements MilestonePresenter {

    public final Context context;

    public DatabaseManager databaseManager;

    public BabyProfile activeBaby;

    public RxEventing eventing;

    public MilestonePresenterImpl(@NonNull Context context) {
        this.context = context;

    }

    @Override
    public void start() {
        MilestonePresenter.DefaultImpls.start(this);
        activeBaby = databaseManager.getCurrentBaby();
        // builds the milestone lists on the io scheduler when event 12 arrives
        eventing.subscribe(12, this, Schedulers.io(), event -> buildMilestoneLists(event));
    }

    private void buildMilestoneLists(@NonNull Event event) {
        // Any other event arriving on channel 12 is ignored and nothing is published.
        if (event instanceof EmptyCompletable) {
            MilestoneListData milestoneListData = new MilestoneListData(new ArrayList<>(),new ArrayList<>());

            MilestoneMoment milestoneMoment;

            // One model per constant, in declaration order, with the week range's start and
            // inclusive end copied as startWeek and endWeek.
            for (MilestoneData milestoneData : MilestoneData.values()) {
                MilestoneDataModel milestone = new MilestoneDataModel();
                milestone.setMilestone_id(milestoneData.name());
                milestone.setDescription(context.getString(milestoneData.getDescription()));
                milestone.setShortDescription(context.getString(milestoneData.getShortDescription()));
                milestone.setCategory(milestoneData.getCategory().getCategoryName());
                milestone.setStartWeek(milestoneData.getWeekRange().getStart());
                milestone.setEndWeek(milestoneData.getWeekRange().getEndInclusive());
                milestone.setSlot(milestoneData.getSlot());

                // mask 2: the second argument takes its default value
                milestoneMoment = DatabaseManager.getMilestoneById$default(databaseManager, milestone.getMilestone_id(), 0, 2, null);

                // Without a stored moment, date and id keep the model's defaults.
                if(milestoneMoment != null) {
                    milestone.setDate(milestoneMoment.getStartdate());
                    milestone.setId(milestoneMoment.getMilestoneId());
                }

                String category = milestone.getCategory();
                // Fine and gross motor go to the motor list, and language and social go to the
                // social list. A milestone in any other category is left out of both.
                if(Objects.equals(category, Category.FINE_MOTOR.getCategoryName()) || Objects.equals(category, Category.GROSS_MOTOR.getCategoryName())) {
                    milestoneListData.getMotorList().add(milestone);
                } else if(Objects.equals(category, Category.LANGUAGE.getCategoryName()) || Objects.equals(category, Category.SOCIAL.getCategoryName())) {
                    milestoneListData.getSocialList().add(milestone);
                }
            };

            // Sent once per build, carrying both lists even when they are empty.
            eventing.publish(13, new DataLoadedEvent(milestoneListData));
        }
    }

    @Override
    public void stop() {
        MilestonePresenter.DefaultImpls.stop(this);
        eventing.unsubscribe(this);
    }

    @NonNull
    @Override
    public BabyProfile getActiveBaby() {

        // Loads the baby on demand when start has not run yet or did not set it.
        if(activeBaby == null) {
            activeBaby = databaseManager.getCurrentBaby();
        }

        return activeBaby;
    }

    @Nullable
    @Override
    public BabySettings getUserProfile() {
        return databaseManager.getBabyProfile();
    }

    @Override
    public int getWeekNumber(@NonNull DateTime tillDate) {
        // The birth date is read as epoch milliseconds, both ends are cut to midnight, and the
        // count is 1-based. A birth 10 days before tillDate gives 1 whole week, so the result is
        // week 2, and the birth day itself gives week 1.
        return Weeks.weeksBetween(new DateTime((long) getActiveBaby().getBirthdate()).withTimeAtStartOfDay(), tillDate.withTimeAtStartOfDay()).getWeeks() + 1;
    }

    @Override
    public int getCurrentWeekNumber() {
        // Uses the system clock in the default time zone, so the value steps up at local midnight.
        return getWeekNumber(DateTime.now());
    }

    public final DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    public final RxEventing getEventing() {
        return eventing;
    }



}
