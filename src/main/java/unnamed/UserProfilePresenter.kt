/*
 * Validates a profile form, normalizes its units and relationship, and saves it to the local
 * repository. For a signed-in Parse user it then copies names and fields to that user and saves it
 * in the background before opening baby onboarding. onItemSelected drives the whole path. A blank
 * or invalid first name stops it with a validation dialog, and a failed local or remote save shows
 * an error dialog.
 */
package unnamed

import android.content.Context
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment
import com.hp.babyplus.baby20.registration.ParseTasks
import com.hp.babyplus.baby20.utils.CoreRelationship
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.baby20.utils.RelationshipLocalizationKt.getCoreRelationshipName
import com.parse.ParseException
import com.parse.ParseUser
import com.philips.dpudicomponent.UDIInterface

/**
 * Updates user information in Parse backend.
 */
class UserProfilePresenter(
    private val babyRoomDatabaseManager: BabyDataRepository,
    private val screenNavigator: ScreenNavigator,
    private val dialogNavigator: DialogNavigator,
    private val parseTasks: ParseTasks,
    private val context: Context,
    private val babyAppPreference: AppPreferences,
    private val unitConverter: UnitConverter
) : OnBoardingListener {

    /**
     * Must be assigned before onItemSelected reaches a successful local save, or
     * trackUserAttributes throws UninitializedPropertyAccessException.
     */
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    // Defaults to the login flow
    var selectedFlow: OnBoardingBaseFragment.Flow = OnBoardingBaseFragment.Flow.LOGIN

    override fun onFlowSelected(flow: OnBoardingBaseFragment.Flow) {
        this.selectedFlow = flow
    }

    override fun start() {
        super.start()
    }

    override fun stop() {
        super.stop()
    }

    /**
     * A null user means nobody is signed in, which sends onItemSelected straight to onboarding
     * with no remote save.
     */
    private fun currentUser(): ParseUser? {
        return ParseUser.getCurrentUser()
    }

    private fun navigateToOnboardingBaby() {
        screenNavigator.showFragment(OnboardingBabyFragment.newInstance(2, true))
    }

    /**
     * Fills first and last name only when blank, so values typed in the form win. Email and user
     * name are always overwritten from the user.
     */
    private fun populateUserFields(user: ParseUser?, settings: BabySettings) {
        val firstName = ParseTasks.ParseUserFields.FIRST_NAME.fieldName
        if (settings.firstName.isNullOrEmpty()) {
            if (!user?.getString(firstName).isNullOrEmpty()) {
                settings.firstName = user?.getString(firstName)
            }
        }

        val lastName = ParseTasks.ParseUserFields.LAST_NAME.fieldName
        if (settings.lastName.isNullOrEmpty()) {
            if (!user?.getString(lastName).isNullOrEmpty()) {
                settings.lastName = user?.getString(lastName)
            }
        }

        settings.emailAddress = user?.email
        settings.userName = user?.username

    }

    override fun onItemSelected(userDataModel: BabySettings) {

        // Trimming first means a name of only spaces, e.g. "  ", becomes empty and hits the
        // empty-name dialog.
        userDataModel.firstName = userDataModel.firstName?.trim()

        if (userDataModel.firstName.isNullOrEmpty()) {
            dialogNavigator.showDialogWithStringRes(R.string.baby_title, R.string.empty_first_name_validation, R.string.ok, -1, listener = EmptyFirstNameDialogListener())
            return
        }

        // A non-blank name must still pass isValidName; both checks return before anything is
        // stored.
        if (!PasswordValidator.isValidName(userDataModel.firstName)) {
            dialogNavigator.showDialogWithStringRes(R.string.baby_title, R.string.please_enter_valid_first_name, R.string.ok, -1, listener = EmptyFirstNameDialogListener())
            return
        }

        val user = currentUser()
        // Each missing unit falls back to a metric default (Celsius, cm, kg, ml) before conversion
        // to its constant form.
        userDataModel.temperatureUnit = unitConverter.toConstantUnit(userDataModel.temperatureUnit ?: UnitConverter.Units.CELSIUS.constantUnit)
        userDataModel.lengthUnit = unitConverter.toConstantUnit(userDataModel.lengthUnit ?: UnitConverter.Units.CM.constantUnit)
        userDataModel.weightUnit = unitConverter.toConstantUnit(userDataModel.weightUnit ?: UnitConverter.Units.KG.constantUnit)
        userDataModel.liquidUnit = unitConverter.toConstantUnit(userDataModel.liquidUnit ?: UnitConverter.Units.ML.constantUnit)
        userDataModel.relationship = getCoreRelationshipName(context, userDataModel.relationship ?: "")
        // theme receives the Parse objectId, or an empty string when no user is signed in.
        userDataModel.theme = user?.objectId ?: ""

        // The stored copy has temperature turned back to its display unit, while userDataModel
        // keeps the constant unit for the Parse and analytics steps.
        val savedSettings = userDataModel.copy()
        savedSettings.temperatureUnit = savedSettings.temperatureUnit?.let { unitConverter.toDisplayUnit(it) }
        val numberOfUpdatedRows = babyRoomDatabaseManager.saveProfile(savedSettings)

        // The saved row count gates the rest: zero rows shows the update error and skips both the
        // remote save and analytics.
        if (numberOfUpdatedRows > 0) {
            if (user == null) {
                navigateToOnboardingBaby()
            } else {
                if (babyAppPreference.loginType == AppConstants.parseLoginType()) {
                    UDIInterface.create(context, AuthScopes.redirectUri,
                        UdiPreferences(babyAppPreference)).updateNameToUdi()
                }
                // Blank names are filled from the user before saveUserFields sends them, and the
                // user save then runs asynchronously.
                populateUserFields(user, userDataModel)
                saveUserFields(userDataModel)
                user.saveInBackground { e -> handleSaveResult(e) }
            }
            // Analytics run right after the local save, without waiting for the background user
            // save to finish.
            trackUserAttributes(userDataModel)
        } else {
            showUpdateErrorDialog()
        }
    }

    /**
     * Runs from the saveInBackground callback; a null exception means success and moves on to
     * onboarding.
     */
    private fun handleSaveResult(e: ParseException?) {
        if (e == null) {
            navigateToOnboardingBaby()
        } else {
            showUpdateErrorDialog()
        }
    }

    /**
     * Relationship is reported as the analytics tag of its core name and the units as stored.
     * Temperature is sent only when non-null, via toTemperatureUnit.
     */
    private fun trackUserAttributes(settings: BabySettings) {
        babyPlusAnalytics.setUserProperty2(
                "user",
                "relationship",
                CoreRelationship.Companion.fromCoreName(settings.relationship).analyticsTag
        )

        babyPlusAnalytics.setUserProperty2("user", "weight_unit_of_measurement", settings.weightUnit)
        babyPlusAnalytics.setUserProperty2("user", "length_unit_of_measurement", settings.lengthUnit)
        settings.temperatureUnit?.let { babyPlusAnalytics.setUserProperty2("user", "temperature_unit_of_measurement", unitConverter.toTemperatureUnit(it)) }
        babyPlusAnalytics.setUserProperty2("user", "liquid_unit_of_measurement", settings.liquidUnit)
    }

    /**
     * Offers OK and Cancel, unlike the one-button validation dialogs.
     */
    private fun showUpdateErrorDialog() {
        dialogNavigator.showDialogWithStringRes(R.string.dialog_title, R.string.error_updating_data,
                R.string.ok, R.string.cancel, listener = EmptyFirstNameDialogListener())
    }

    private fun saveUserFields(settings: BabySettings) {
        // Only first name and relationship are sent, with nulls replaced by empty strings.
        val fieldsToUpdate = HashMap<ParseTasks.ParseUserFields, String>()
        fieldsToUpdate.put(ParseTasks.ParseUserFields.FIRST_NAME, settings.firstName ?: "")
        fieldsToUpdate.put(ParseTasks.ParseUserFields.RELATIONSHIP, settings.relationship ?: "")

        parseTasks.saveUserFields(fieldsToUpdate, null)
    }
}
