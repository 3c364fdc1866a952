/*
 * Serves as the common parent for the app's screens. onCreate applies the theme, inflates the
 * subclass layout, has the subclass inject itself from the activity component, then hands the
 * screen id to the injected navigator and registers shared helpers. Back presses and the toolbar
 * home button both go to the navigator first. Permission requests run in two steps:
 * requestPermissionsWithListener stores a listener, which is either called at once when everything
 * is already granted or notified and then cleared when the system result arrives in
 * onRequestPermissionsResult.
 */
package com.hp.babyplus.baby20.navigation

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.ActivityLauncher
import javax.inject.Inject
import unnamed.AccountDeleteAnalytics
import unnamed.ActivityHelper
import unnamed.AppSubComponent
import unnamed.BabyPlusGraph
import unnamed.DataCenterHolder
import unnamed.GuideBinding
import unnamed.PermissionResultListener
import unnamed.ScreenNavigator
import unnamed.UserAccountHelper

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    @Inject
    lateinit var dataCenterDependencyImpl: UserAccountHelper

    @Inject
    lateinit var dataCenterAnalyticsImpl: AccountDeleteAnalytics

    val baseWidth = 1920
    val baseYear = 2020

    private var permissionResultListener: PermissionResultListener? = null
    private lateinit var permissionResults: IntArray

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun getScreenId(): Int

    /**
     * Called in onCreate before any injected field is read. A subclass that does not inject this
     * activity leaves the lateinit fields unset, so the navigator calls that follow would throw.
     */
    abstract fun injectDependencies(appComponent: AppSubComponent)

    fun getAppTheme(): Int {
        return R.style.AppThemeBlue
    }

    /**
     * Before API 27 the navigation bar takes the status bar color, and the divider color is
     * applied only from API 28. The divider defaults to the status bar color, so
     * customizeOSBarsColor(red, blue) on API 28 gives a red status bar, a blue navigation bar and
     * a red divider.
     */
    fun customizeOSBarsColor(
        statusBarColor: Int,
        navigationBarColor: Int,
        navigationBarDividerColor: Int = statusBarColor
    ) {
        window.statusBarColor = statusBarColor

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = navigationBarColor
        } else {
            window.navigationBarColor = statusBarColor
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = navigationBarDividerColor
        }
    }

    /**
     * Only permissions not yet granted are sent to the system. For [CAMERA, RECORD_AUDIO] with
     * CAMERA already granted, the dialog asks for RECORD_AUDIO alone. When none are missing, no
     * dialog appears and the stored listener, if any, is called straight away with the full list.
     */
    fun requestMissingPermissions(permissionsList: Array<String>, requestCode: Int) {
        permissionResults = IntArray(permissionsList.size)
        val deniedPermissionsList = ArrayList<String>()
        var allPermissionsGranted = true
        for (i in permissionsList.indices) {
            if (ContextCompat.checkSelfPermission(this,permissionsList[i]) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false
                deniedPermissionsList.add(permissionsList[i])
            } else {
                permissionResults[i] = PackageManager.PERMISSION_GRANTED
            }
        }

        val missingPermissions = deniedPermissionsList.toTypedArray()
        if (allPermissionsGranted) {
            permissionResultListener?.onPermissionsGranted(requestCode,permissionsList,permissionResults)
        } else {
            ActivityCompat.requestPermissions(this, missingPermissions, requestCode)
        }
    }

    fun requestPermissionsWithListener(permissionsList: Array<String>, requestCode: Int , permissionResultListener: PermissionResultListener) {
        this.permissionResultListener = permissionResultListener
        requestMissingPermissions(permissionsList,requestCode)
    }

    fun setupToolbar(binding: GuideBinding?) {
        val toolbar = binding?.toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                title = getString(R.string.app_name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(getAppTheme())
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        // Throws if the application does not implement BabyPlusGraph or returns no component.
        // Injection has to finish before the navigator and helpers below are used.
        val appComponent = (applicationContext as BabyPlusGraph).getActivityComponent(this)!!
        injectDependencies(appComponent)

        screenNavigator.initialize(this, getScreenId())
        screenNavigator.applyNavigationBarColors()

        ActivityHelper.attach(this)

        DataCenterHolder.INSTANCE.setDataCenter(dataCenterDependencyImpl, dataCenterAnalyticsImpl)

        lifecycle.addObserver(activityLauncher)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(activityLauncher)
    }

    override fun onResume() {
        screenNavigator.setContainerId(getScreenId())
        super.onResume()
    }

    override fun onBackPressed() {
        // The navigator gets the first chance to consume back. The default behaviour runs only
        // when the navigator reports that it did not handle it.
        if (!screenNavigator.isBackHandled()) {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single DENIED entry marks the whole request as denied. An empty grantResults array
        // counts as denied.
        var allPermissionsGranted = grantResults.isNotEmpty()
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                allPermissionsGranted = false
                break
            }
        }
        if (allPermissionsGranted) {
            permissionResultListener?.onPermissionsGranted(requestCode, permissions, grantResults)
        } else {
            permissionResultListener?.onPermissionsDenied(requestCode, permissions)
        }
        // Clearing after each result keeps one request's listener from also receiving a later
        // request's outcome. For requests made by requestMissingPermissions, the arrays here hold
        // only the permissions the system was asked for, not the full list.
        permissionResultListener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow follows the same path as the back key, including the navigator
        // check.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
