/*
 * Builds the profile screen as a list: a header with the user's name and photo, menu links,
 * support entries, one row per stored baby, editable account fields, data actions and, when logged
 * in, an account footer. createListItems loads the profile from BabyDataRepository and the current
 * ParseUser. Edits come back through onFieldChanged into profileData and parseUserFieldMap and set
 * profileChanged. saveProfileChanges writes those edits on pause unless LogoutManager reports a
 * logout in progress. Most navigation clicks go through ClickHandler, which shows an error dialog
 * instead while the first name is blank; createContractView must run first, since it injects the
 * fields and builds udiLauncher.
 */
package com.hp.babyplus.baby20.profile

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.databinding.ObservableField

import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.BabyAudioManager
import com.hp.babyplus.baby20.dao.BaseListItem
import com.hp.babyplus.baby20.dao.EditableListItem
import com.hp.babyplus.baby20.dao.ProfileHeaderItem
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.dao.ProfileFooterItem
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment
import com.hp.babyplus.baby20.registration.ParseTasks
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.CoreRelationship
import com.hp.babyplus.baby20.utils.LogoutManager
import com.hp.babyplus.baby20.utils.RelationshipLocalizationKt.getCoreRelationshipName
import com.hp.babyplus.baby20.utils.RelationshipLocalizationKt.getLocalizedRelationship
import com.hp.babyplus.events.AwsEvent
import com.hp.dpanalytics.DPAnalytics
import com.parse.LogOutCallback
import com.parse.ParseUser
import com.philips.dpudicomponent.ParseUDIFlow
import com.philips.dpudicomponent.UDILauncher
import com.philips.dpudicomponent.UdiLoginHandler
import com.philips.synccomponent.S3SyncHelper

import java.io.File

import javax.inject.Inject

import unnamed.AppConstants
import unnamed.AppPreferences
import unnamed.AppSubComponent
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BabyDataRepository
import unnamed.BabyProfile
import unnamed.BaseSimpleListFragment
import unnamed.SimpleListContract
import unnamed.AuthScopes
import unnamed.CustomerSupportLauncher
import unnamed.DataExporter
import unnamed.DataManagementFragment
import unnamed.DateTimeUtils
import unnamed.LoadingDialog
import unnamed.PasswordValidator
import unnamed.UdiPreferences
import unnamed.UserDataUtils
import unnamed.BabySettings
import unnamed.isNetworkConnected

class ProfileFragment : BaseSimpleListFragment() {

    override fun getTitleResId(): Int =
        R.string.profile

    companion object {

        /**
         * position becomes the hierarchy level, which nextPosition adds one to for screens
         * opened from here.
         */
        fun newInstance(position: Int): ProfileFragment {
            // The hierarchy level must be set before the fragment is shown, because every
            // navigation from this screen passes nextPosition, which is derived from it.
            val fragment = ProfileFragment()
            fragment.setHierarchyLevel(position)
            return fragment
        }
    }

    @Inject
    lateinit var babyAppPreference: AppPreferences

    @Inject
    lateinit var databaseManager: BabyDataRepository

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    @Inject
    lateinit var parseTasks: ParseTasks

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    @Inject
    lateinit var s3SyncHelper: S3SyncHelper

    @Inject
    lateinit var babyAudioManager: BabyAudioManager

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    @Inject
    lateinit var customerSupportUtils: CustomerSupportLauncher

    /**
     * Not injected: createContractView builds it and registers it as a lifecycle observer, so it
     * stays uninitialized until that call, and onDestroyView and saveProfileChanges both read it.
     */
    lateinit var udiLauncher: UDILauncher

    @Inject
    lateinit var applicationUtils: ApplicationUtils

    @Inject
    lateinit var logOutUtils: LogoutManager

    /**
     * Shared by reset, export and logout; each of those replaces it with a new dialog, and onStart
     * shows whatever instance is stored here while a logout is running.
     */
    private var progressDialog: LoadingDialog? = null
    private var profileData: BabySettings? = null
    /**
     * Set to true by every field setter and cleared only after saveProfileChanges has stored
     * profileData, so it marks edits not yet written to the database.
     */
    private var profileChanged: Boolean = false
    /**
     * Rebuilt from scratch on each createListItems call; setFirstName relies on the profile header
     * being element 0.
     */
    private lateinit var profileOptionsList: ArrayList<IListItem>
    /**
     * Collects edited user fields keyed by ParseUserFields. It is replaced only in
     * createListItems, so entries stay and are sent again on each saveProfileChanges until the
     * list is rebuilt.
     */
    private lateinit var parseUserFieldMap: HashMap<ParseTasks.ParseUserFields, String?>
    private var currentUser: ParseUser? = null
    private var sessionId: Int = DPAnalytics.getInstance().sessionId
    /**
     * These string resource ids serve two roles: they label the editable rows and, passed to
     * createFieldCallback, they are the ids that onFieldChanged switches on.
     */
    private val firstNameStringId = R.string.first_name
    private val lastNameStringId = R.string.last_name
    private val relationshipStringId = R.string.user_relationship
    private val profileStringId = R.string.profile

    /**
     * For example, a fragment created with newInstance(1) opens child screens at level 2.
     */
    private val nextPosition: Int
        get() = hierarchyLevel + 1

    /**
     * A blank first name, including one made only of spaces, keeps the user on this screen and
     * shows the empty-name dialog; returning true stops the base class from handling back.
     */
    override fun onBackPressed(): Boolean {
        if (isFirstNameEmpty()) {
            showErrorDialog()
            return true
        }

        return super.onBackPressed()
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    /**
     * The super call comes before injection and injection before UdiPreferences is built, because
     * babyAppPreference is only set by inject(this). Returning the fragment itself makes it the
     * list contract.
     */
    override fun createContractView(appSubComponent: AppSubComponent): SimpleListContract {
        super.createContractView(appSubComponent)
        appSubComponent.inject(this)

        val udiComponentInterface = UdiPreferences(babyAppPreference)
        udiLauncher = UDILauncher(
            context,
            udiComponentInterface,
            ParseUDIFlow.LOGIN,
            UdiLoginHandler(null, udiComponentInterface),
            AuthScopes.redirectUri
        )
        // Registered here and removed in onDestroyView, so the launcher follows this fragment's
        // lifecycle only while its view exists.
        lifecycle.addObserver(udiLauncher)

        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(udiLauncher)
    }

    override fun onPause() {
        super.onPause()
        // During logout the profile is not saved, so edits made just before logging out are not
        // written.
        if (!logOutUtils.isLoggingOut()) {
            saveProfileChanges()
        }
    }

    override fun onStart() {
        super.onStart()
        // While a logout is in progress the waiting dialog is shown again if one exists and is
        // hidden; a null dialog compares as null, not false, so nothing is shown. A user refresh
        // with an UPLOAD event is then requested.
        if (logOutUtils.isLoggingOut()) {
            if (progressDialog?.isShowing == false) {
                progressDialog?.show()
            }
            val refreshRequest = ParseTasks.RefreshUserRequest(AwsEvent.EventType.UPLOAD, null, false, null)
            parseTasks.refreshUser(refreshRequest)
        }
    }

    override fun onFieldChanged(id: Int, value: Any?) {
        // Ids other than the four field ids fall through and are ignored.
        when (id) {
            firstNameStringId -> {
                setFirstName(value)
            }

            relationshipStringId -> {
                setRelationship(value)
            }

            lastNameStringId -> {
                setLastName(value)
            }

            profileStringId -> {
                setProfilePhoto(value)
            }
        }
    }

    /**
     * Each call starts from empty collections and reloads the stored profile and the current Parse
     * user, so edits not yet saved are dropped when the list is rebuilt.
     */
    override fun createListItems(): ArrayList<IListItem> {
        profileOptionsList = ArrayList()
        parseUserFieldMap = HashMap<ParseTasks.ParseUserFields, String?>()

        profileData = databaseManager.getUserProfile()
        currentUser = ParseUser.getCurrentUser()

        // Must stay the first element: setFirstName casts element 0 to ProfileHeaderItem.
        profileOptionsList.add(createProfileHeaderItem(profileData))
        // Add Normal Non editable items
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.CATEGORY_HEADER,
                getAppString(R.string.menu), 0, "", false, null, 0
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.settings), 0, "", false,
                getSettingsClickListener(),
                R.drawable.setting
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.tell_a_friend), 0, "", false,
                getTellFriendClickListener(),
                R.drawable.tell_friend
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.rate_us), 0, "", false,
                getRateUsClickListener(),
                R.drawable.ic_rate_us
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.about_us), 0, "", false,
                getAboutUsClickListener(),
                R.drawable.ic_about_us
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.our_other_apps), 0, "", false,
                getCrossPromotionClickListener(),
                R.drawable.ic_our_other_apps
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.term_of_use), 0, "", false,
                getLinkClickListener(
                    R.string.term_of_use,
                    appContext.getString(R.string.url_terms_of_use_elua)
                ),
                R.drawable.ic_terms_privacy_credits_thanks
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.privacy_policy), 0, "", false,
                getLinkClickListener(
                    R.string.privacy_policy,
                    appContext.getString(R.string.url_privacy_policy)
                ),
                R.drawable.ic_terms_privacy_credits_thanks
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.credits), 0, "", false,
                getLinkClickListener(
                    R.string.credits,
                    AppConstants.getCreditsUrl()
                ),
                R.drawable.ic_terms_privacy_credits_thanks
            )
        )
        profileOptionsList.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.special_thanks), 0, "", false,
                getLinkClickListener(
                    R.string.special_thanks,
                    applicationUtils.formatStaticHtmlUrl(ApplicationUtils.StaticHtmlContentType.SPECIAL_THANKS)
                ),
                R.drawable.ic_terms_privacy_credits_thanks
            )
        )

        // Support Links
        addCategoryHeader(getAppString(R.string.support), profileOptionsList)
        // With contact support enabled a single Contact Us row is shown, gated by the first-name
        // check; otherwise Help Centre and Contact Us rows are shown whose plain listeners run
        // without that check.
        if (applicationUtils.isContactSupportEnabled()) {
            profileOptionsList.add(
                BaseListItem(
                    IListItem.Type.LIST_ITEM,
                    getAppString(R.string.contact_us), 0, "", false,
                    getContactUsClickListener(),
                    R.drawable.ic_contact_us
                )
            )
        } else {
            profileOptionsList.add(
                BaseListItem(
                    IListItem.Type.LIST_ITEM, getAppString(R.string.help_centre),
                    0, "", false, View.OnClickListener { view -> onHelpCentreClick(view) }, R.drawable.ic_help_centre
                )
            )

            profileOptionsList.add(
                BaseListItem(
                    IListItem.Type.LIST_ITEM, getAppString(R.string.contact_us),
                    0, "", false, View.OnClickListener { view -> onContactUsClick(view) }, R.drawable.ic_new_support_request
                )
            )
        }

        // Add a list of all baby profiles next
        addCategoryHeader(getAppString(R.string.children), profileOptionsList)
        addChildItems(profileOptionsList)

        // Add EditText Items
        addCategoryHeader(
            getAppString(R.string.account),
            profileOptionsList
        )

        profileOptionsList.add(
            EditableListItem(
                IListItem.Type.LIST_ITEM_EDIT_TEXT,
                getAppString(firstNameStringId),
                R.drawable.ic_first_last_name,
                ObservableField(profileData?.firstName),
                createFieldCallback(firstNameStringId), ObservableField<Any>(), null, 0, R.string.type_here
            )
        )
        profileOptionsList.add(
            EditableListItem(
                IListItem.Type.LIST_ITEM_EDIT_TEXT,
                getAppString(lastNameStringId),
                R.drawable.ic_first_last_name,
                ObservableField(profileData?.lastName),
                createFieldCallback(lastNameStringId), ObservableField<Any>(), null, 0, R.string.type_here
            )
        )

        // A profile with no stored relationship falls back to the Mother core name before
        // localization.
        var relationship = profileData?.relationship ?: CoreRelationship.Mother.coreName

        // Check if relationship could be converted to a localized name.
        // If not, the stored value is replaced by its core name.
        val localizedRelationship = getLocalizedRelationship(appContext, relationship)
        if (localizedRelationship == null) {
            this.profileData?.let {
                it.relationship = getCoreRelationshipName(appContext, relationship)
                databaseManager.saveProfile(it)
            }
        }
        // The row shows the localized name when one exists, otherwise the stored value as read,
        // even when the code above has just replaced the stored value with its core name.
        relationship = localizedRelationship ?: relationship

        // set the relationship user has selected
        val selectedRelationship: ObservableField<String?> = ObservableField()
        selectedRelationship.set(relationship)

        profileOptionsList.add(
            EditableListItem(
                IListItem.Type.LIST_ITEM_SPINNER,
                getAppString(relationshipStringId),
                R.drawable.ic_relationship,
                selectedRelationship,
                createFieldCallback(relationshipStringId), ObservableField<Any>(), null,
                R.array.relation_with_child, R.string.type_here
            )
        )

        // Data Items
        val title: String = getAppString(R.string.data)
        addCategoryHeader(title, profileOptionsList)

        // Reset appears only when logged out, data management only when logged in, and export
        // always, so these three calls yield two rows in either state.
        addResetItem(profileOptionsList)
        addExportItem(profileOptionsList)
        addDataManagementItem(profileOptionsList)

        // The footer is added last and only for a logged-in Parse user.
        val userAccountItem = createUserAccountItem()
        if (userAccountItem != null) {
            profileOptionsList.add(userAccountItem)
        }

        return profileOptionsList
    }

    private fun createProfileHeaderItem(profile: BabySettings?): ProfileHeaderItem {
        val headerTitle = ObservableField<String?>()
        headerTitle.set(profile?.firstName)
        // An empty array is used when no profile photo is stored
        val photo = if (profile?.profilePic != null && profile.profilePic!!.isNotEmpty()) {
            profile.profilePic
        } else {
            ByteArray(0)
        }
        // The header is wired with createFieldCallback(profileStringId), so photo changes reach
        // setProfilePhoto through onFieldChanged.
        val headerItem = ProfileHeaderItem(
            IListItem.Type.PROFILE_HEADER, headerTitle,
            ObservableField<String?>(), ObservableField(photo), BabyProfile(), createFieldCallback(profileStringId)
        )
        // The header's click listener goes through the first-name check like the other navigation
        // rows.
        headerItem.clickListener = getOnboardingClickListener()
        return headerItem
    }

    /**
     * Returns null when no Parse user is logged in. The footer label comes from getAccountLabel
     * and the version from the first value of the pair returned by getAppVersionInfo; tapping it
     * starts the logout flow.
     */
    private fun createUserAccountItem(): ProfileFooterItem? {
        val currentUser = ParseUser.getCurrentUser()
        return if (currentUser != null) {
            val userName = applicationUtils.getAccountLabel(currentUser)
            val appVersion = applicationUtils.getAppVersionInfo().first
            val accountItem = ProfileFooterItem(userName, appVersion)
            accountItem.clickListener = getLogoutClickListener()
            accountItem
        } else {
            null
        }
    }

    /**
     * Wraps an action so that, while isFirstNameEmpty is true, a click shows the empty-name dialog
     * instead of running the action.
     */
    private fun getClickHandler(action: ProfileFragment.ClickAction): View.OnClickListener {
        return createClickHandler(this::isFirstNameEmpty, this::showErrorDialog, action)
    }

    private fun createClickHandler(
        preCondition: () -> Boolean, preConditionAction: () -> Unit,
        action: ClickAction
    ): ClickHandler {
        return ClickHandler(preCondition, preConditionAction, action)
    }

    private fun showErrorDialog() {
        // Only a positive button is given; -1 is passed where the other dialogs here pass a
        // negative button label.
        dialogNavigator.showDialogWithStringRes(
            R.string.generic_baby_title,
            R.string.empty_first_name,
            R.string.ok, -1, listener = ProfileFragment.EmptyFirstNameDialogListener()
        )
    }

    /**
     * Used both for existing babies and for the placeholder profile built in addChildItems to add
     * a new child.
     */
    internal fun getChildClickHandler(b: BabyProfile): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                screenNavigator.navigate(
                    ChildProfileFragment.newInstance(
                        b,
                        nextPosition
                    )
                )
            }
        })
    }

    private fun getAboutUsClickListener(): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                screenNavigator.navigate(
                    AboutUsFragment.newInstance(nextPosition)
                )
            }
        })
    }

    internal fun getSettingsClickListener(): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                screenNavigator.navigate(
                    SettingsFragment.create(
                        nextPosition
                    )
                )
            }
        })
    }

    private fun getOnboardingClickListener(): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                // The view id picks the flow: btn_login opens LOGIN, btn_signup opens JOIN, and a
                // null view or any other id navigates nowhere. The target index comes from the
                // navigator's current index plus one rather than from nextPosition.
                var flow: OnBoardingBaseFragment.Flow? = null
                if (view != null && view.id == R.id.btn_login) {
                    flow = OnBoardingBaseFragment.Flow.LOGIN
                } else if (view != null && view.id == R.id.btn_signup) {
                    flow = OnBoardingBaseFragment.Flow.JOIN
                }
                if (flow != null) {
                    screenNavigator.navigate(
                        OnBoardingBaseFragment.createFragment(
                            flow, screenNavigator.getCurrentIndex() + 1, false
                        )
                    )
                }
            }
        })
    }

    // ***********************
    // Menu overflow clicks
    // ***********************

    private fun getLinkClickListener(titleResId: Int, url: String): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                // Special thanks and FAQs are opened even without a network connection
                if (view?.context != null && view.context.isNetworkConnected()) {
                    navigateToUrl(titleResId, url)
                } else if (titleResId == R.string.special_thanks || titleResId == R.string.faqs) {
                    navigateToUrl(titleResId, url)
                } else {
                    dialogNavigator.showNoInternetDialog()
                }
            }
        })
    }

    /**
     * Stops all audio before the back stack is reset.
     */
    private fun clearAudioState() {
        babyAudioManager.stopAll()
        screenNavigator.resetBackStack()
    }

    private fun getTellFriendClickListener(): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                screenNavigator.navigate(
                    TellAFriendFragment.newInstance(
                        nextPosition
                    )
                )
            }
        })
    }

    private fun getExportClickListener(): View.OnClickListener {
        return View.OnClickListener { view -> onExportClick(view) }
    }

    internal fun getResetClickListener(): View.OnClickListener {
        return View.OnClickListener { view -> onResetClick(view) }
    }

    private fun getRateUsClickListener(): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                // Tracking and opening the store both happen only while the fragment is attached
                // to an activity.
                val context = activity
                if (context != null) {
                    babyPlusAnalytics.trackEvent("Profile", "Clicked", "Type" to "Rate Us")
                    ApplicationUtils.openPlayStore(context)
                }
            }
        })
    }

    private fun getContactUsClickListener(): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                val context = activity
                // A detached fragment ignores the click.
                if (context != null)
                    applicationUtils.sendContactUsEmail(context, activityLauncher)
            }
        })
    }

    private fun getCrossPromotionClickListener(): View.OnClickListener {
        return getClickHandler(object : ClickAction {
            override fun handleClick(view: View?) {
                babyPlusAnalytics.trackEvent(
                    "Support", "Clicked",
                    "Type" to "Cross-Promotion", "App" to "Health & Parenting Application Store"
                )

                // Opens the store URL with ACTION_VIEW and leaves the choice of handler to the
                // system.
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(
                    AppConstants.getPlayStoreUrl()
                )
                startActivity(browserIntent)
            }
        })
    }


    // ***********************
    // Actions
    // ***********************

    private fun resetApplication() {
        // The early return needs a non-null context that reports no network. A null context gives
        // null, which is not equal to false, so the confirm dialog is still shown.
        val context = context
        if (context?.isNetworkConnected() == false) {
            dialogNavigator.showNoInternetDialog()
            return
        }

        dialogNavigator.showDialogWithStringRes(
            R.string.reset_application_title,
            R.string.reset_application,
            R.string.reset_app_cap,
            R.string.cancel,
            listener = object : DialogNavigator.DialogNavigationListener {

                override fun onPositive() {
                    // Steps in order: clear the user and management databases, delete the yearbook
                    // PDF in the external files directory, track the reset, then stop audio and
                    // reset the back stack before the waiting dialog is created.
                    val recordingFile =
                        File("${BabyPlusApp.getExternalFilesDirectory()}/YearBook.pdf")
                    applicationUtils.clearUserAndMgmtDb()
                    recordingFile.delete()

                    babyPlusAnalytics.trackEvent("Profile", "Reset", "Type" to "App")

                    clearAudioState()

                    progressDialog =
                        dialogNavigator.createMessageDialog(getAppString(R.string.pleaseWait))

                    // The reset only runs when a waiting dialog could be created.
                    // ApplicationUtils.clearCookies runs after deleteUserAndReset returns, whether or
                    // not that dialog existed.
                    progressDialog?.let {
                        UserDataUtils.deleteUserAndReset(
                            false, it,
                            babyAppPreference,
                            screenNavigator,
                            dialogNavigator,
                            databaseManager,
                            false,
                            s3SyncHelper,
                            applicationUtils,
                            babyPlusAnalytics,
                            null
                        )
                    }

                    ApplicationUtils.clearCookies()
                }
            }
        )
    }

    private fun onExportClick(view: View) {
        // The new waiting dialog is handed to the exporter; export only starts when
        // createMessageDialog returns a dialog.
        progressDialog =
            dialogNavigator.createMessageDialog(getAppString(R.string.pleaseWait))
        progressDialog?.let {
            DataExporter(
                activity, dialogNavigator, babyPlusAnalytics, applicationUtils,
                activityLauncher
            ).exportAsync(it, databaseManager)
        }
    }

    private fun onResetClick(view: View) {
        resetApplication()
    }

    fun onDataManagementClick(view: View) {
        screenNavigator.navigate(DataManagementFragment())
    }

    /**
     * Opens support with false and the next hierarchy level; onContactUsClick makes the same call
     * with true.
     */
    private fun onHelpCentreClick(view: View) {
        customerSupportUtils.openSupport(
            activity, false,
            hierarchyLevel + 1
        )
        trackClick(appContext.getString(R.string.help_centre))
    }

    private fun trackClick(type: String) {
        // Goes through babyPlusScreensAnalytics rather than the injected babyPlusAnalytics used
        // elsewhere in this class.
        babyPlusScreensAnalytics.analyticsTracker.trackEvent("Profile", "Clicked", "Type" to type)
    }

    fun onContactUsClick(view: View) {
        customerSupportUtils.openSupport(
            activity, true,
            hierarchyLevel + 1
        )
        trackClick(appContext.getString(R.string.contact_us))
    }

    private fun onLogoutClick(view: View) {
        // Without a network connection only the no-internet dialog is shown and the logout dialog
        // never opens.
        if (!view.context.isNetworkConnected()) {
            this.dialogNavigator.showNoInternetDialog()
        } else {
            showLogOutDialog()
        }
    }

    private fun getLogoutClickListener(): View.OnClickListener {
        return View.OnClickListener { view -> onLogoutClick(view) }
    }

    private fun showLogOutDialog() {
        dialogNavigator.showDialogWithStringRes(R.string.alert_dilaog_title,
            R.string.are_you_sure_want_to_logout, R.string.yes,
            R.string.cancel,
            listener = object : DialogNavigator.DialogNavigationListener {
                // The waiting dialog is shown before logout starts and is dismissed from the
                // LogOutCallback. While LogoutManager reports a logout, onPause skips saving and
                // onStart shows the dialog again.
                override fun onPositive() {
                    progressDialog = screenNavigator.dialogNavigator.createMessageDialog(
                        appContext.getString(
                            R.string.pleaseWait
                        )
                    )
                    progressDialog?.show()
                    logOutUtils.startLogout(
                        this@ProfileFragment.screenNavigator.activity,
                        LogOutCallback {
                            progressDialog?.dismiss()
                        }
                    )
                }
            }
        )
    }

    private interface ClickAction {
        fun handleClick(view: View?)
    }

    /**
     * Runs preConditionAction instead of action whenever preCondition returns true, so action runs
     * only when it returns false.
     */
    private class ClickHandler(private val preCondition: () -> Boolean, private val preConditionAction: () -> Unit, private val action: ClickAction) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            if (preCondition.invoke()) {
                preConditionAction.invoke()
            } else {
                action.handleClick(v)
            }
        }
    }

    /**
     * Overrides nothing, so closing the empty-name dialog adds no behavior of its own here.
     */
    private class EmptyFirstNameDialogListener : DialogNavigator.DialogNavigationListener

    private fun setFirstName(o1: Any?) {
        // The new name goes to three places: profileData for the local save, parseUserFieldMap for
        // the Parse upload, and the header title.
        profileChanged = true
        val stringValue: String? = PasswordValidator.asString(o1)
        profileData?.firstName = stringValue
        parseUserFieldMap[ParseTasks.ParseUserFields.FIRST_NAME] = stringValue
        // Index 0 is always the profile header added first in createListItems, so the name typed
        // here also updates the header title at once. Adding any item before the header would make
        // this cast throw ClassCastException.
        val firstField = (profileOptionsList[0] as ProfileHeaderItem).headerTitle
        firstField?.set(stringValue)
    }

    private fun setLastName(o1: Any?) {
        // Unlike the first name, the last name has no header field to refresh.
        profileChanged = true
        val stringValue: String? = PasswordValidator.asString(o1)
        profileData?.lastName = stringValue
        parseUserFieldMap[ParseTasks.ParseUserFields.LAST_NAME] = stringValue
    }

    private fun setProfilePhoto(o1: Any?) {
        // The value must be a non-null ByteArray; the cast accepts nothing else. No Parse field is
        // queued, so the photo is only saved locally.
        profileChanged = true
        profileData?.profilePic = o1 as ByteArray
    }

    private fun setRelationship(o1: Any?) {
        // A null value still marks the profile as changed, but leaves the relationship, the Parse
        // map and analytics untouched.
        profileChanged = true
        if (o1 != null) {
            // The spinner supplies a localized name, which is turned back into its core name so
            // the stored, uploaded and analytics values do not depend on the UI language.
            val relationshipName =
                getCoreRelationshipName(appContext, PasswordValidator.asString(o1))
            profileData?.relationship = relationshipName

            parseUserFieldMap[ParseTasks.ParseUserFields.RELATIONSHIP] = relationshipName
            val value = CoreRelationship.Companion.fromCoreName(relationshipName).analyticsTag
            babyPlusAnalytics.setUserProperty2("user", "relationship", value)
        }
    }

    /**
     * Null, empty and whitespace-only names all count as empty; for example "  " gives true.
     */
    private fun isFirstNameEmpty(): Boolean {

        val fName: String? = profileData?.firstName
        return fName == null || fName.isBlank()
    }

    internal fun saveProfileChanges() {
        // A null profileData, or one with a null or empty first name, saves nothing and sends no
        // Parse fields.
        if (profileData?.firstName == null || profileData?.firstName?.isEmpty() == true) {
            return
        }
        if (profileChanged) {

            // Disconnecting the PARSE WRAPPER UDI when details are changed...
            if (babyAppPreference.loginType == AppConstants.getParseLoginType()) {
                // Only for the Parse login type, the UDI auth service is disposed before the
                // changed profile is stored.
                udiLauncher.udiConnector?.disposeAuthService()
            }

            profileData?.let { databaseManager.saveProfile(it) }
            profileChanged = false
        }
        // Runs whether or not profileChanged was set, sending every field collected since the last
        // createListItems.
        parseTasks.saveUserFields(parseUserFieldMap, null)
    }

    private fun addChildItems(list: ArrayList<IListItem>) {
        val babyList = databaseManager.getBabyProfiles()
        for (b in babyList) {

            var name = b.name

            // The active baby's row label is built from the baby_active format string with the
            // name and the active marker; other babies show the name as is.
            if (b.pid == databaseManager.getBabyId()) {
                name = String.format(
                    appContext.getString(R.string.baby_active),
                    name, getAppString(R.string.active_text)
                )
            }
            list.add(
                BaseListItem(
                    IListItem.Type.LIST_ITEM,
                    name, 0, "", false,
                    getChildClickHandler(b),
                    R.drawable.ic_children
                )
            )
        }

        // add a list item while fewer than three babies exist
        val babyProfile = BabyProfile()
        // The placeholder has empty names and the current time as its birth date, and it is opened
        // through the same child screen as existing babies.
        babyProfile.name = ""
        babyProfile.lastname = ""
        babyProfile.birthdate = DateTimeUtils.currentTimeMillis().toDouble()
        // For example, with 2 stored babies the add row appears; with 3 or more it does not.
        if (babyList.size < 3) {
            list.add(
                BaseListItem(
                    IListItem.Type.LIST_ITEM,
                    getAppString(R.string.add_another_child), 0, "", false,
                    getChildClickHandler(babyProfile),
                    R.drawable.ic_plus_button
                )
            )
        }
    }

    // ***********************
    // Profile option items
    // ***********************
    private fun addDataManagementItem(list: ArrayList<IListItem>) {
        // Shown only while a Parse user is logged in.
        val currentUser = ParseUser.getCurrentUser()
        if (currentUser != null) {
            list.add(
                BaseListItem(
                    IListItem.Type.LIST_ITEM,
                    getAppString(R.string.data_management), 0, "", false,
                    getDataManagementClickListener(),
                    R.drawable.ic_data_management
                )
            )
        }
    }

    private fun addExportItem(list: ArrayList<IListItem>) {
        list.add(
            BaseListItem(
                IListItem.Type.LIST_ITEM,
                getAppString(R.string.export_all_data), 0, "", false,
                getExportClickListener(),
                R.drawable.ic_export_all_data
            )
        )
    }

    private fun addResetItem(list: ArrayList<IListItem>) {
        // Shown only when no Parse user is logged in; its plain listener skips the first-name
        // check.
        if (ParseUser.getCurrentUser() == null) {
            list.add(
                BaseListItem(
                    IListItem.Type.LIST_ITEM,
                    getAppString(R.string.restore_default_settings), 0, "", false,
                    getResetClickListener(),
                    R.drawable.ic_reset_app_keep_account
                )
            )
        }
    }

    private fun getDataManagementClickListener(): View.OnClickListener {
        return View.OnClickListener { view -> onDataManagementClick(view) }
    }
}
