/*
 * Shows a full-screen force-update screen that hides the toolbar, navigation, background and
 * progress indicator. newInstance stores the update event type in the fragment arguments.
 * onViewCreated reads that type back into the presenter, logs the screen as a soft or hard
 * upgrade, sets the stop-database-sync preference and turns the bracketed part of the pop-up text
 * into a customer-support link. Field injection happens in createContractView. The presenter comes
 * from the app sub-component. Pressing back finishes the whole activity.
 */
package com.hp.babyplus.baby20

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.events.ForceUpdateEvent
import javax.inject.Inject
import unnamed.AppSubComponent
import unnamed.BackHandlingFragment
import unnamed.BaseForceUpdateBinding
import unnamed.ChartBase
import unnamed.CustomerSupportLauncher
import unnamed.MvpFragment
import unnamed.AnalyticsScreen
import androidx.databinding.DataBindingUtil

/**
 * The fragment is also its own contract view: createContractView returns this after injection.
 */
class ForceUpdateFragment : MvpFragment<ForceUpdateScreen, ChartBase>(), ChartBase, BackHandlingFragment {


    private var context: Context? = null
    private var applicationUtils: ApplicationUtils? = null
    private var binding: BaseForceUpdateBinding? = null
    /**
     * Set by appSubComponent.inject in createContractView; being lateinit, reading it before that
     * call throws.
     */
    @Inject
    lateinit var customerSupportUtils: CustomerSupportLauncher

    companion object {
        /**
         * The event type is stored as a Serializable under "EVENT_TYPE", the key onViewCreated
         * reads back.
         */
        fun newInstance(eventType: ForceUpdateEvent.EventType): Fragment {
            val forceUpdateFragment = ForceUpdateFragment()
            val bundle = Bundle().apply {
                putSerializable("EVENT_TYPE", eventType)
            }
            forceUpdateFragment.arguments = bundle
            return forceUpdateFragment
        }
    }


    override fun getToolbarVisibility(): Int {
        return View.GONE
    }

    override fun getNavigationVisibility(): Int {
        return View.GONE
    }

    override fun onViewInflated(inflatedView: View) {
        // binding stays null until this runs, so linkifyContactUs uses safe calls and does nothing
        // before then.
        binding = DataBindingUtil.bind(inflatedView)
        binding?.setViewModel(presenter)
    }

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        appSubComponent.inject(this)
        return this
    }

    override fun getTitleResId(): Int {
        return R.string.app_name
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_force_update
    }

    /**
     * Returns true so the back press is consumed, and finishes the activity rather than returning
     * to an earlier screen.
     */
    override fun onBackPressed(): Boolean {
        screenNavigator.finishActivity()
        return true;
    }

    override fun shouldShowProgress(): Boolean {
        return false
    }

    override fun createPresenter(appSubComponent: AppSubComponent): ForceUpdateScreen {
        presenter = appSubComponent.forceUpdatePresenter()
        return presenter
    }


    // Makes the text between the brackets a link to customer support
    fun linkifyContactUs() {
        binding?.fullPopUp?.let {
            val text: CharSequence = it.text ?: ""
            if (text.isNotEmpty()) {
                // The span starts one past "(" and ends at ")", so only the text inside the
                // brackets is clickable; for "Update (Contact us) now", "(" is at 7 and ")" at 18,
                // and the span covers indices 8 to 17, "Contact us".
                val cic = text.indexOf("(")
                val mSpannableString = SpannableString(text)
                mSpannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        babyPlusScreensAnalytics.analyticsTracker.trackEvent(
                                "Popup",
                                "Clicked",
                                Pair("Type", "Contact Us"))
                        customerSupportUtils.openSupport(activity, true, hierarchyLevel + 1)
                    }
                }, cic + 1, text.indexOf(")"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.text = mSpannableString
                // LinkMovementMethod makes taps on the ClickableSpan reach onClick, and the
                // transparent highlight hides the tap colour.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }


    }

    fun trackForceUpdateShown() {
        // shouldShowPopup true gives "Soft Forced Upgrade", false gives "Hard Forced Upgrade"; the
        // same string is the screen name and the "Type" value.
        val type = if (presenter.shouldShowPopup()) "Soft Forced Upgrade" else "Hard Forced Upgrade"
        babyPlusScreensAnalytics.logScreen(AnalyticsScreen(type, listOf("Type" to type)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or non-matching argument falls back to HARD_FORCE_UPDATE. It is set before
        // trackForceUpdateShown, which asks the presenter for the popup state.
        presenter.eventType = arguments?.get("EVENT_TYPE") as? ForceUpdateEvent.EventType
                ?: ForceUpdateEvent.EventType.HARD_FORCE_UPDATE
        trackForceUpdateShown()
        (presenter as ForceUpdatePresenter).babyAppPreference.setStopDatabaseSync(true)

        linkifyContactUs()
    }

    override fun getBackgroundVisibility(): Int {
        return View.GONE
    }


}
