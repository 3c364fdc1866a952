/*
 * Builds a single profile header card showing today's date, a relative day label, the user's and
 * the baby's avatars and two action buttons. The constructor and each buildCards call run
 * refreshDate, which reloads the current time and both profiles from the database manager and
 * rebuilds the date header. buildCards then assembles the card model from those fields. Database
 * failures and fields that were never set are recorded through CrashlyticsKt and leave the last
 * built card in place.
 */
package unnamed;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.philips.cardsfeed.component.model.ObservableCardData;
import com.philips.cardsfeed.component.model.Sequence;
import com.philips.uicomponent.widgets.DPUIButton;

import java.util.HashMap;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;

public final class IconsHeaderCard extends BaseCardProvider {
    public final Context context;
    public final ProfileClickHandler iconsHeaderInteractor;
    public final DatabaseManager babyRoomDatabaseManager;
    public String dateToday;
    public HeroCardHeader headerCardModelDateToday;
    public BabySettings userProfile;
    public BabyProfile babyProfile;
    public ProfileHeaderCardModel cardModel;
    public DateTime now;

    public IconsHeaderCard(Context context, ProfileClickHandler iconsHeaderInteractor, DatabaseManager babyRoomDatabaseManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(iconsHeaderInteractor, "iconsHeaderInteractor");
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        this.context = context;
        this.iconsHeaderInteractor = iconsHeaderInteractor;
        this.babyRoomDatabaseManager = babyRoomDatabaseManager;

        DateTime now = DateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.now = now;

        refreshDate();
    }

    /**
     * Needs refreshDate to have set dateToday first; relativeDayLabel is computed from the same
     * now value so both texts describe one moment.
     */
    private final HeroCardHeader buildHeaderCardModel() {
        String str = this.dateToday;
        if (str == null) {
            // This call always throws, so the assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("dateToday");
            str = null;
        }
        String relativeDayLabel = DateUtilsKt.getRelativeDayLabel(this.now, this.context);
        TextContent textContent = new TextContent(str, relativeDayLabel);
        return new HeroCardHeader(new CardTextModel(textContent, null, null, 6, null), 0, 0, 0, 0, 30, null);
    }

    /**
     * Order matters: now is refreshed before dateToday and the header are derived from it, and the
     * header is built last because it reads dateToday.
     */
    private final void refreshDate() {
        DateTime now = DateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.now = now;

        try {
            this.babyProfile = this.babyRoomDatabaseManager.getCurrentBaby();
        } catch (IllegalStateException dbm) {
            // On failure babyProfile keeps its previous value, null on the first run, and
            // buildCards then throws for it and records that too.
            CrashlyticsKt.recordThrowable(dbm);
        }

        // Unlike the call above, exceptions here are not caught, so they propagate out of the
        // constructor or buildCards.
        this.userProfile = this.babyRoomDatabaseManager.getBabyProfile();
        DateTime withTimeAtStartOfDay = this.now.withTimeAtStartOfDay();
        Intrinsics.checkNotNullExpressionValue(withTimeAtStartOfDay, "withTimeAtStartOfDay(...)");

        // Formats midnight of today with full weekday name, day of month and full month name.
        this.dateToday = String.valueOf(DateUtilsKt.formatDateTime$default(withTimeAtStartOfDay, "EEEE, d MMMM", null, false, 6, null));

        this.headerCardModelDateToday = buildHeaderCardModel();
    }

    @Override
    public List buildCards(
            DateTime dateTime,
            ObservableCardData observableCardData,
            Sequence sequence, int i, int i2) {
        // These three arguments are only null-checked; the two int arguments are passed straight
        // into the card model.
        Intrinsics.checkNotNullParameter(dateTime, "referenceDate");
        Intrinsics.checkNotNullParameter(observableCardData, "observableCardData");
        Intrinsics.checkNotNullParameter(sequence, "sequence");

        refreshDate();
        // The primary button carries the edit click listener and the secondary one the add click
        // listener, both with empty label text.
        HashMap<DPUIButton.Type, DPUIButton> actButtons = new HashMap<>();
        DPUIButton.Type type = DPUIButton.Type.Primary;
        DPUIButton pUIButton = new DPUIButton(
                new ObservableField<>(""), null,
                this.iconsHeaderInteractor.getOnEditClickListener(), 2, null);
        actButtons.put(type, pUIButton);
        DPUIButton.Type type2 = DPUIButton.Type.Secondary;
        DPUIButton pUIButton2 = new DPUIButton(
                new ObservableField<>(""), null, this.iconsHeaderInteractor.getOnAddClickListener(), 2, null);
        actButtons.put(type2, pUIButton2);
        List<ProfileHeaderCardModel> list = null;
        try {
            HeroCardHeader headerCardModelDateToday = this.headerCardModelDateToday;
            if (headerCardModelDateToday == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerCardModelDateToday");
                headerCardModelDateToday = null;
            }

            BabySettings userProfile = this.userProfile;
            if (userProfile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                userProfile = null;
            }
            ImageRes userAvatar = createAvatarModel(userProfile.getProfilePic());

            BabyProfile babyProfile = this.babyProfile;
            if (babyProfile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("babyProfile");
                babyProfile = null;
            }
            ImageRes babyAvatar = createAvatarModel(babyProfile.getPhoto());

            // Only assigned when every field is present and no IllegalStateException occurs;
            // otherwise cardModel keeps whatever an earlier call built.
            cardModel = new ProfileHeaderCardModel(
                    headerCardModelDateToday,
                    userAvatar,
                    babyAvatar, i2,
                    actButtons, i, null, 64, null);
        } catch (IllegalStateException dbm) {
            CrashlyticsKt.recordThrowable(dbm);
        } catch (UninitializedPropertyAccessException uninitialized) {
            CrashlyticsKt.recordThrowable(uninitialized);
        }

        // The click handler is set on the current cardModel, even one kept from an earlier call.
        ProfileHeaderCardModel it = this.cardModel;
        if (it != null) {
            it.setClickHandler(this.iconsHeaderInteractor);
        }
        ProfileHeaderCardModel model = this.cardModel;
        // Returns a one-element list, or null when no card has ever been built.
        return model != null ? CollectionsKt.listOf(new ProfileHeaderCardModel[]{model}) : list;
    }

    /**
     * Starts from the default avatar drawable and replaces it with the bytes only when they are
     * non-null and non-empty.
     */
    public final ImageRes createAvatarModel(byte[] bArr) {
        ImageRes imageRes = new ImageRes(R.drawable.ic_user_avatar, "");
        if (bArr != null && (!(bArr.length == 0))) {
            imageRes.setIconDrawableAsByteArray(bArr);
        }
        return imageRes;
    }
}
