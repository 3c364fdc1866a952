/*
 * Runs the launch screen and decides which activity the app opens next. onCreate injects
 * dependencies, inflates the data-bound layout, builds a presenter and attaches this activity to
 * it as its view, then starts a memories sync and the title fade-in. It also stores any incoming
 * extras, refreshes the current Parse user in the background, creates the deep-link handler and
 * records the first install time. showNextScreen, the ScreenHost callback, then opens MainActivity
 * or onboarding, either at once or after a fixed delay. onStart and onNewIntent pass deep-link
 * session work to the handler.
 */
package com.hp.babyplus.baby20.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.registration.ParseConsentTasks
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.SuperScriptSpanLessBaseLineShift
import com.parse.ParseUser
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppPreferences
import unnamed.BabyDataRepository
import unnamed.BabyDatabaseManager
import unnamed.DeepLinkHandler
import androidx.core.content.res.ResourcesCompat
import unnamed.InjectionHelper
import unnamed.RootCheckPresenter
import unnamed.SavedStateHolder
import unnamed.ScreenHost
import unnamed.TitleIconBinding
import unnamed.WindowHelper
import unnamed.recordThrowable
import androidx.databinding.DataBindingUtil

class SplashScreenActivity : AppCompatActivity(), ScreenHost {

    @Inject
    lateinit var babyAppPreference: AppPreferences

    @Inject
    lateinit var applicationUtils: ApplicationUtils

    private var deepLinkHandler: DeepLinkHandler? = null

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    @Inject
    lateinit var babyRoomDatabaseManager: BabyDataRepository

    @Inject
    var databaseManager: BabyDataRepository? = null

    @Inject
    var databaseClient: BabyDatabaseManager? = null

    @Inject
    lateinit var presenter: RootCheckPresenter


    private var binding: TitleIconBinding? = null

    @Inject
    var parseConsentTasks: ParseConsentTasks? = null

    /**
     * The first baby is read from the presenter. An IllegalStateException is recorded and treated
     * as no baby, so a failed read sends the user to onboarding.
     */
    private fun navigateToNext(bundle: Bundle) {
        val firstKid = try {
            presenter.firstBaby
        } catch (illegalState: IllegalStateException) {
            recordThrowable(illegalState)
            null
        }

        // MainActivity is chosen only when a baby exists and isRootWarningSeen is false. For
        // example, a stored baby with the warning already seen still goes to OnBoardingActivity.
        val nextActivityClass =
            if (firstKid != null && !presenter.isRootWarningSeen) {
                MainActivity::class.java
            } else {
                OnBoardingActivity::class.java
            }

        val baseIntent = Intent(this, nextActivityClass)
        baseIntent.putExtras(bundle)
        // CLEAR_TASK together with NEW_TASK makes the target the only activity in a fresh task, so
        // Back cannot return to the splash screen. finish() ends this instance as well.
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(baseIntent)
        finish()
    }

    private fun applyFadeInAnimation() {
        val animation = AnimationUtils.loadAnimation(
            this@SplashScreenActivity,
            R.anim.fade_in
        )
        // Title and subtitle share one 1500 ms animation object, so they fade in together.
        animation.duration = 1500
        binding?.titleText?.animation = animation
        binding?.subtitleText?.animation = animation
    }

    override fun showNextScreen(
        bundle: Bundle,
        skipDelay: Boolean
    ) {
        // With skipDelay, navigation runs synchronously and no delayed callback is posted.
        if (skipDelay) {
            navigateToNext(bundle)
            return
        }

        Handler(Looper.getMainLooper()).postDelayed(
            {
                // If the activity is already finishing when the 3000 ms delay ends, nothing
                // happens. This covers the user leaving or navigation already having run, and
                // stops the next screen from opening over a closed splash.
                if (isFinishing) return@postDelayed
                navigateToNext(bundle)
            },
            Companion.SPLASH_DELAY_MILLIS
        )
    }




    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        // Injection runs before super.onCreate, so injected fields exist before any lifecycle work
        // that might read them.
        InjectionHelper.inject(this)
        super.onCreate(savedInstanceState)
        FirebaseInAppMessaging
            .getInstance()
            .setMessagesSuppressed(true)
        WindowHelper.applyWindowFlags(this)
        // binding is nullable because onDestroy clears it, which is why every later use goes
        // through a safe call.
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_splash_screen
            ) as TitleIconBinding?
        supportActionBar?.hide()
        binding?.root?.let { WindowHelper.applyInsets(it, true) }
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)

        (applicationContext as BabyPlusApp)
            .getComponentBuilder()
            .inject(this)

        this.presenter =
            (applicationContext as BabyPlusApp)
                .getComponentBuilder()
                .buildPresenter()
        // The presenter receives this activity as its view before any presenter work starts here,
        // so the presenter can reach showNextScreen and getContext.
        this.presenter.setView(this)
        // If the memories sync throws an IllegalStateException, it is only recorded and startup
        // continues.
        try {
            presenter.syncMemoriesIfNeeded()
        } catch (illegalState: IllegalStateException) {
            recordThrowable(illegalState)
        }
        SuperScriptSpanLessBaseLineShift().applySuperscriptAfterPlus(binding?.titleText)
        applyFadeInAnimation()
        this.window.statusBarColor =
            ResourcesCompat.getColor(
                this.resources,
                R.color.colorPrimary,
                null
            )

        val extras = intent?.extras
        // Extras are handed to SavedStateHolder only when the launch intent carries some.
        if (extras != null) {
            SavedStateHolder.INSTANCE.setSavedState(extras, this)
        }
        // This refreshes the cached Parse user without waiting. Navigation does not depend on the
        // result.
        ParseUser.getCurrentUser()?.fetchInBackground<ParseUser>()
        deepLinkHandler =
            DeepLinkHandler(WeakReference<Activity>(this),babyAppPreference,babyPlusAnalytics,applicationUtils,babyRoomDatabaseManager)
        deepLinkHandler =
            DeepLinkHandler(WeakReference<Activity>(this),babyAppPreference,babyPlusAnalytics,applicationUtils,babyRoomDatabaseManager)
        val installDate = babyAppPreference.getFirstTimeInstallDate()
        // -1 means no install date is stored yet. The current time is written once, and later
        // launches keep the first value.
        if (installDate == -1L) {
            babyAppPreference.setFirstTimeInstallDate(System.currentTimeMillis())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view hierarchy after destruction.
        binding = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so the handler and later getIntent calls see the
        // new link data. safeInitBranch is then called with true.
        setIntent(intent)
        deepLinkHandler?.safeInitBranch(true)
    }

    override fun onStart() {
        super.onStart()
        // The deep-link session is initialised on every start, with false passed.
        deepLinkHandler?.initBranchSession(false)
    }

    override fun getContext(): Context {
        return this@SplashScreenActivity
    }

    companion object  {
        private const val SPLASH_DELAY_MILLIS = 3000L
    }
}
