/*
 * Shows the app's alert dialogs on whichever activity was last passed to setActivity. These
 * include rate-us, feedback, permission, no-internet, database-restore, plain message, two-button
 * and item-list dialogs. Most show methods resolve string resources in showDialogWithStringRes and
 * build the dialog in showAlertDialog. There, each button is wired to a DialogNavigationListener
 * through companion helpers that call the listener and then dismiss. The feedback flow starts in
 * scheduleFeedbackPopup, which checks preferences, a one-week cooldown and a moment-count rule. It
 * then posts a delayed "enjoying the app?" prompt that branches to the rate-us or feedback dialog,
 * recording each choice in preferences and analytics.
 */
package com.hp.babyplus.baby20.navigation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.model.TrackerType
import com.hp.config.DPRemoteConfig
import kotlin.Pair
import org.joda.time.DateTime
import org.joda.time.Seconds
import unnamed.AppPreferences
import unnamed.BabyPlusAnalytics
import unnamed.CustomerSupportLauncher
import unnamed.DatabaseManager
import unnamed.LoadingDialog
import unnamed.recordThrowable

/**
 * Listener whose three callbacks do nothing; it is the default listener for dialogs whose buttons
 * only need to close them.
 */
private class EmptyDialogNavigationListener : DialogNavigator.DialogNavigationListener {
  override fun onPositive() {}
  override fun onNegative() {}
  override fun onNeutral() {}
}

/**
 * Responsible for all dialogs shown in the Activities.
 **/
class DialogNavigator(
  val applicationUtils: ApplicationUtils,
  private val babyRoomDatabaseManager: DatabaseManager,
  val babyAppPreference: AppPreferences,
  private val babyPlusAnalytics: BabyPlusAnalytics,
) {
  /**
   * Target for every dialog built here; most show methods check isInitialized and silently skip
   * when setActivity has not been called yet.
   */
  private lateinit var activity: AppCompatActivity

  /**
   * Categories of tracker that can trigger the feedback popup; showFeedbackPopupForTracker only
   * ever selects Feeding or Soothing.
   */
  enum class FeedbackPopupFlow {
    Feeding,
    Soothing,
    Diary,
    Growth,
    Nappy
  }

  /**
   * Interface for Dialog Click Listener
   */
  interface DialogNavigationListener {
    /**
     * Each callback has an empty default body, so implementers override only the buttons they use.
     */
    fun onPositive() {}

    fun onNegative() {}

    fun onNeutral() {}
  }

  companion object {
    fun createNoOpListener(): DialogNavigationListener = EmptyDialogNavigationListener()

    /**
     * Dismiss listener that does nothing; it is the default for showDialogWithStringRes.
     */
    private val ignoreDismiss: DialogInterface.OnDismissListener =
      DialogInterface.OnDismissListener { }

    /**
     * Click handler for the items dialog's cancel button; the dialog closes through AlertDialog's
     * standard button handling, so nothing else is needed.
     */
    private fun ignoreClick(
      @Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface?,
      @Suppress("UNUSED_PARAMETER") i: Int
    ) {
      // no-op
    }

    private fun showFeedbackPrompt(
      activity: Activity?,
      dialogNavigator: DialogNavigator,
      activityLauncher: ActivityLauncher
    ) {
      // The prompt runs one second after scheduling, so the activity may have finished or been
      // destroyed in the meantime; showing a dialog then is skipped.
      if (activity != null && (!activity.isFinishing && !activity.isDestroyed)) {
        dialogNavigator.showDialogWithStringRes(
          alertMessageStrId = R.string.enjoying_babyplus,
          firstButtonStrId = R.string.yes,
          secondButtonStrId = R.string.not_really,
          listener = createEnjoyingAppListener(
            dialogNavigator,
            activity,
            activityLauncher
          )
        )
      }
    }

    /**
     * Branches the enjoyment prompt: "Yes" leads to the rate-us dialog and "Not really" leads to
     * the feedback dialog, and both log the click.
     */
    private fun createEnjoyingAppListener(
      dialogNavigator: DialogNavigator,
      activity: Activity,
      activityLauncher: ActivityLauncher
    ) =
      object : DialogNavigationListener {
        override fun onPositive() {
          dialogNavigator.showRateUsDialog(activity)
          dialogNavigator.trackPopupClick("Yes", "Enjoying the app")
        }

        override fun onNegative() {
          dialogNavigator.showFeedbackDialog(activity, activityLauncher)
          dialogNavigator.trackPopupClick("Not really", "Enjoying the app")
        }

        override fun onNeutral() {}
      }

    /**
     * Notifies the listener of a positive click and dismisses the dialog
     *
     * @param dialog Dialog interface that will be dismissed
     * @param i      Button index in the dialog
     */
    private fun onPositiveClicked(
      dialogNavigationListener: DialogNavigationListener,
      dialog: DialogInterface?, i: Int
    ) {
      dialogNavigationListener.onPositive()
      dialog?.dismiss()
    }

    /**
     * Notifies the listener of a negative click and dismisses the dialog
     *
     * @param dialog Dialog interface that will be dismissed
     * @param i      Button index in the dialog
     */
    private fun onNegativeClicked(
      dialogNavigationListener: DialogNavigationListener,
      dialog: DialogInterface?, i: Int
    ) {
      dialogNavigationListener.onNegative()
      dialog?.dismiss()
    }

    /**
     * Notifies the listener of a neutral click and dismisses the dialog
     *
     * @param dialog Dialog interface that will be dismissed
     * @param i      Button index in the dialog
     */
    private fun onNeutralClicked(
      dialogNavigationListener: DialogNavigationListener,
      dialog: DialogInterface?, i: Int
    ) {
      dialogNavigationListener.onNeutral()
      dialog?.dismiss()
    }

    /**
     * Separate no-op dismiss listener used as the default by showAlertDialog, and therefore by
     * showMessageDialog.
     */
    private val ignoreDismissAlt: DialogInterface.OnDismissListener =
      DialogInterface.OnDismissListener { }
  }


  /**
   * Listener with empty callbacks; the OK button of the no-app dialog only closes it.
   */
  class NoAppFoundListener : DialogNavigationListener {
    override fun onPositive() {
    }

    override fun onNegative() {
    }

    override fun onNeutral() {
    }
  }

  /**
   * Only NURSING_FEED, SLEEPING and CRYING lead to scheduling. For any other tracker the flow is
   * null and nothing happens. The selected flow value is used only as that null check.
   */
  fun showFeedbackPopupForTracker(
    trackerType: TrackerType,
    activityLauncher: ActivityLauncher
  ) {
    val flow = when (trackerType) {
      TrackerType.NURSING_FEED -> FeedbackPopupFlow.Feeding
      TrackerType.SLEEPING, TrackerType.CRYING -> FeedbackPopupFlow.Soothing
      else -> null
    }
    if (flow != null) {
      // Uses the stored activity, so setActivity must have been called before this.
      scheduleFeedbackPopup(activity, activityLauncher)
    }
  }

  fun showNoAppFoundDialog() {
    showDialogWithStringRes(
        R.string.alert_title,
        R.string.no_suitable_app_found,
        R.string.ok,
        listener = NoAppFoundListener()
    )
  }

  fun showNoInternetDialog(dialogNavigationListener: DialogNavigationListener = EmptyDialogNavigationListener()) {
    showDialogWithStringRes(
        R.string.alert_title,
        R.string.internet_connection_not_available,
        R.string.ok,
        listener = dialogNavigationListener
    )
  }

  /**
   * Handles the three rate-us buttons. "Sure" and "Already Rated" both mark feedback as given,
   * which stops scheduleFeedbackPopup from ever prompting again. "Later" stores the dismissal
   * time, which makes isFeedbackDue return false for a week.
   */
  inner class RateUsListener(private val activity: Activity?) : DialogNavigationListener {
    override fun onPositive() {
      activity?.let { ApplicationUtils.openPlayStore(it) }
      babyAppPreference.setUserFeedbackGiven()
      trackPopupClick("Sure", "Rate Us on Store")
    }

    override fun onNegative() {
      babyAppPreference.setFeedbackPopupDismissedTimestamp()
      trackPopupClick("Later", "Rate Us on Store")
    }

    override fun onNeutral() {
      babyAppPreference.setUserFeedbackGiven()
      trackPopupClick("Already Rated", "Rate Us on Store")
    }
  }

  /**
   * The positive "contact us" button opens customer support for the current outer activity; the
   * other buttons only close the dialog.
   */
  inner class DatabaseRestoreListener(
    private val customerSupportUtils: CustomerSupportLauncher
  ) : DialogNavigationListener {
    override fun onPositive() {
      super.onPositive()
      customerSupportUtils.openSupport(activity, false, 1)

    }

    override fun onNegative() {
    }

    override fun onNeutral() {
    }

  }

  fun showDatabaseRestoreFailed(
    customerSupportUtils: CustomerSupportLauncher) {
    showDialogWithStringRes(
        R.string.database_restore_failed,
        R.string.database_restore_failed_msg,
        R.string.contact_us,
        R.string.ok,
        listener = DatabaseRestoreListener(customerSupportUtils)
    )
  }

  /**
   * Maps the permission to a readable name and formats it into the permission-required message.
   * Both storage permissions share one name, and both calendar permissions share one name. An
   * unrecognised permission formats an empty string into the message.
   */
  fun showPermissionRequiredDialog(
    permission: String,
    onNegativeButtonClicked: (Int) -> Unit = {},
    callbackValue: Int = 0
  ) {
    var str = ""
    when (permission) {
      "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" -> {
        str = activity.getString(R.string.permission_storage)
      }
      "android.permission.CAMERA" -> {
        str = activity.getString(R.string.permission_camera)
      }
      "android.permission.READ_CALENDAR",
      "android.permission.WRITE_CALENDAR" -> {
        str = activity.getString(R.string.permission_calendar)
      }
      "android.permission.POST_NOTIFICATIONS" -> {
        str = activity.getString(R.string.reminders)
      }
      else -> {
        str = ""
      }
    }
    showMessageDialog(
        R.string.alert_dilaog_title,
        String.format(
            activity.getString(R.string.permission_required_message),
            str
        ),
        R.string.ok,
        R.string.maybeLater,
        createSettingsListener(onNegativeButtonClicked, callbackValue)
    )
  }

  /**
   * The positive button opens this app's system settings page, and the negative button passes
   * callbackValue to onNegativeButtonClicked.
   */
  fun createSettingsListener(
    onNegativeButtonClicked: (Int) -> Unit,
    callbackValue: Int
  ) = object : DialogNavigationListener {
    override fun onPositive() {
      val intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      intent.data = Uri.fromParts("package", activity.packageName, null)
      // The settings screen is started only from MainActivity, with request code 1, so that
      // activity can handle the result; from any other activity the positive button only closes
      // the dialog.
      if (this@DialogNavigator::activity.isInitialized) {
        when (val activity1 = activity) {
          is MainActivity -> {
            activity1.startActivityForResult(intent, 1)
          }
          else ->{}
        }
      }
    }

    override fun onNegative() {
      onNegativeButtonClicked.invoke(callbackValue)

    }

    override fun onNeutral() {
    }
  }

  private fun showRateUsDialog(activity: Activity?) {
    showDialogWithStringRes(
        R.string.rate_us,
        R.string.rate_us_message,
        R.string.ok,
        R.string.maybeLater,
        R.string.already_rated,
        RateUsListener(activity)
    )
  }

  /**
   * Uses the same preference effects as the rate-us "Sure" and "Later" buttons. "Sure" also sends
   * the contact-us email when an activity is available.
   */
  private fun showFeedbackDialog(
    activity: Activity?,
    activityLauncher: ActivityLauncher
  ) {
    showDialogWithStringRes(
        R.string.feedback,
        R.string.please_give_feedback,
        R.string.sure,
        R.string.mayBeLater,
        listener = object : DialogNavigationListener {
          override fun onPositive() {
            babyAppPreference.setUserFeedbackGiven()
            activity?.let { applicationUtils.sendContactUsEmail(it, activityLauncher) }
            trackPopupClick("Sure", "Give Us Feedback")
          }

          override fun onNegative() {
            babyAppPreference.setFeedbackPopupDismissedTimestamp()
            trackPopupClick("Later", "Give Us Feedback")
          }

          override fun onNeutral() {}
        }
    )
  }

  fun setActivity(activity: AppCompatActivity) {
    this.activity = activity
  }

  fun showContentNotFetched() {
    showDialogWithStringRes(
        R.string.app_name,
        R.string.alert_content_not_fetched,
        R.string.ok
    )
  }

  /**
   * Logs a "Popup"/"Clicked" analytics event with the button label as Type and the dialog name as
   * Rate ID.
   */
  private fun trackPopupClick(
    type: String,
    rateId: String
  ) {
    babyPlusAnalytics.trackEvent(
        "Popup",
        "Clicked",
        Pair("Type", type),
        Pair("Rate ID", rateId)
    )
  }

  fun scheduleFeedbackPopup(
    activity: Activity?,
    activityLauncher: ActivityLauncher
  ) {
    // All three gates must pass: feedback not yet given, no dismissal within the last week, and
    // the moment count hitting a trigger value.
    if (!babyAppPreference.isUserFeedbackGiven && isFeedbackDue() && shouldShowFeedbackByFrequency()) {
      // Handler() binds to the calling thread's Looper, so this must be called on a thread that
      // has one, such as the main thread.
      Handler().postDelayed({
        showFeedbackPrompt(
            activity,
            this,
            activityLauncher
        )
      }, 1000L)
    }
  }

  fun isFeedbackDue(): Boolean {
    // Zero means no dismissal has been stored, so the cooldown check is skipped and feedback is
    // due.
    val feedbackDismissedTimestamp: Long =
      babyAppPreference.feedbackPopupDismissedTimestamp
    // 604800 seconds is one week
    if (feedbackDismissedTimestamp > 0 &&
        Seconds.secondsBetween(
            DateTime(feedbackDismissedTimestamp), DateTime.now()
        ).seconds <= 604800
    ) {
      return false
    }
    return true
  }

  fun createLoadingDialog(message: String): LoadingDialog {
    val loadingDialog = LoadingDialog(activity)
    // The message is set only when it is non-empty; otherwise LoadingDialog keeps its own text.
    if (!TextUtils.isEmpty(message)) {
      loadingDialog.setMessage(message)
    }
    return loadingDialog
  }

  /** The loading dialog under the name most callers use. */
  fun createMessageDialog(message: String): LoadingDialog = createLoadingDialog(message)

  /**
   * Reads the remote frequency (default 60) and counts moments across twelve tracker types. For
   * example, with frequency 60, a count of 5, 60 or 120 returns true and a count of 61 returns
   * false. A count of 0 always returns false.
   */
  fun shouldShowFeedbackByFrequency(): Boolean {
    val frequency = DPRemoteConfig.getInstance().getInt("FeedbackPopupFrequency", 60)
    val countMoments: Int = babyRoomDatabaseManager.countMoments(
        TrackerType.DIARY, TrackerType.GROWTH_WEIGHT, TrackerType.GROWTH_HEIGHT,
        TrackerType.GROWTH_HEAD, TrackerType.NURSING_FEED, TrackerType.EXPRESSING,
        TrackerType.BOTTLE_FEED, TrackerType.SOLID_FEED, TrackerType.SLEEPING,
        TrackerType.CRYING, TrackerType.NAPPY, TrackerType.FACE_A_DAY
    )
    return countMoments > 0 && (countMoments == 5 || countMoments % frequency == 0)
  }

  /**
   * Central builder for the listener-based dialogs. A title of 0 or below and button ids of -1 are
   * left out. Exceptions are recorded and swallowed, so callers never see a failure.
   */
  fun showAlertDialog(
    alertTitle: Int = -1,
    message: String,
    firstButtonStringId: Int,
    secondButtonStringId: Int = -1,
    thirdButtonStringId: Int = -1,
    listener: DialogNavigationListener,
    onDismissListener: DialogInterface.OnDismissListener? = ignoreDismissAlt,
    cancelable: Boolean = false,
    titleBold: Boolean = false
  ) {
    try {
      if (::activity.isInitialized) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(firstButtonStringId) { dialogInterface: DialogInterface?, i: Int ->
              onPositiveClicked(
                  listener, dialogInterface, i
              )
            }
            .setOnDismissListener(onDismissListener)
        if (alertTitle > 0) {
          // A bold title needs a custom TextView, because the plain setTitle offers no typeface
          // control.
          if (titleBold) {
            val customTitle = TextView(activity)
            customTitle.text = activity.getString(alertTitle)
            customTitle.setTextSize(20.0f)
            customTitle.setPadding(80, 80, 80, 80)
            customTitle.setTextColor(Color.BLACK)
            customTitle.setTypeface(null, Typeface.BOLD)
            builder.setCustomTitle(customTitle)
          } else {
            builder.setTitle(activity.getString(alertTitle))
          }
        }
        if (secondButtonStringId != -1) {
          builder.setNegativeButton(secondButtonStringId) { dialogInterface: DialogInterface?, i: Int ->
            onNegativeClicked(
                listener, dialogInterface, i
            )
          }
        }
        if (thirdButtonStringId != -1) {
          builder.setNeutralButton(thirdButtonStringId) { dialogInterface: DialogInterface?, i: Int ->
            onNeutralClicked(
                listener, dialogInterface, i
            )
          }
        }
        // Showing on a finishing activity is skipped, since the dialog would have no live window
        // to attach to.
        if (!activity.isFinishing) {
          builder.show()
        }
      }
    } catch (e: Exception) {
      e.recordThrowable()
    }
  }

  /**
   * Resolves the message resource on the stored activity and always builds a non-cancelable
   * dialog; when no activity has been set it does nothing.
   */
  fun showDialogWithStringRes(
    alertTitleStrId: Int = -1,
    alertMessageStrId: Int,
    firstButtonStrId: Int,
    secondButtonStrId: Int = -1,
    thirdButtonStrId: Int = -1,
    listener: DialogNavigationListener = EmptyDialogNavigationListener(),
    onDismissListener: DialogInterface.OnDismissListener? = ignoreDismiss,
    boldTitle: Boolean = false
  ) {
    if (::activity.isInitialized) {
      val alertMessage = activity.getString(alertMessageStrId)
      showAlertDialog(
          alertTitleStrId, alertMessage, firstButtonStrId,
          secondButtonStrId, thirdButtonStrId, listener, onDismissListener, false, boldTitle
      )
    }
  }

  /**
   * Takes an already formatted message and offers at most two buttons; it keeps showAlertDialog's
   * defaults for dismissal and cancelability.
   */
  fun showMessageDialog(
    alertTitleStrId: Int = -1,
    message: String,
    firstButtonStrId: Int,
    secondButtonStrId: Int = -1,
    listener: DialogNavigationListener = EmptyDialogNavigationListener(),
    boldTitle: Boolean = false
  ) {
    showAlertDialog(
        alertTitleStrId,
        message,
        firstButtonStrId,
        secondButtonStrId,
        -1,
        listener,
        titleBold = boldTitle
    )
  }

  /**
   * Shows 2 button default android alert dialog
   *
   * @param title               The title of the alert dialog.
   * @param message             The message body of the dialog.
   * @param positiveButtonTitle Positive button Title.
   * @param negativeButtonTitle Negative button Title.
   * @param posBtnOnClick       Callback interface for positive button clicks.
   * @param negativeBtnOnClick  Callback interface for negative button clicks.
   * @param cancelable Set whether the dialog is cancelable or not.  Default is `false`.
   */

  fun showTwoButtonDialog(
    title: String,
    message: String,
    positiveButtonTitle: String,
    negativeButtonTitle: String,
    posBtnOnClick: DialogInterface.OnClickListener?,
    negativeBtnOnClick: DialogInterface.OnClickListener?,
    cancelable: Boolean = false
  ) {
    // Unlike the listener-based dialogs, these button callbacks go straight to AlertDialog and may
    // be null, and the button labels are literal strings rather than resource ids.
    if (::activity.isInitialized) {
      val alertDialog: AlertDialog.Builder = AlertDialog.Builder(activity).
          setMessage(message)
          .setCancelable(cancelable)
          .setPositiveButton(positiveButtonTitle, posBtnOnClick)
      alertDialog.setTitle(title)
      alertDialog.setNegativeButton(negativeButtonTitle, negativeBtnOnClick)
      alertDialog.show()
    }
  }

  /**
   * alertMessageStrId is used as the resource for the list items, under a fixed select-photo
   * title. The dismiss listener is attached only when one is given.
   */
  fun showItemsDialog(
    alertMessageStrId: Int,
    mOnClickListener: DialogInterface.OnClickListener,
    listener: DialogInterface.OnDismissListener? = null
  ) {
    if (::activity.isInitialized) {
      val builder = AlertDialog.Builder(activity)
      builder.setTitle(R.string.select_photo).setItems(alertMessageStrId, mOnClickListener)
      builder.setPositiveButton(R.string.cancel) { dialog: DialogInterface, i: Int ->
        ignoreClick(
            dialog, i
        )
      }
      if (listener != null) {
        builder.setOnDismissListener(listener)
      }
      builder.create()
      if (!activity.isFinishing) {
        builder.show()
      }
    }
  }
}
