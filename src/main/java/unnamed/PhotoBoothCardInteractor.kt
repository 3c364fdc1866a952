/*
 * Responds to taps on the photo booth hero card by logging the click and offering a dialog to pick
 * a cover photo from the gallery, take one with the camera, or remove the current one. Gallery and
 * camera hand the data provider to MainActivity's crop flow with a fixed hero-card crop. Removal
 * clears the current baby's stored image, pushes an empty byte array to the provider and logs a
 * tracking event.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.utils.ImageTasks

class PhotoBoothCardInteractor(
    private val screenNavigator: ScreenNavigator,
    private val dialogNavigator: DialogNavigator,
    private val databaseManager: DatabaseManager,
    private val analytics: BabyPlusAnalytics,
    private val imageTasks: ImageTasks
) : ViewClickHandler {

    /**
     * While this is null, a tap records analytics but shows no dialog.
     */
    var heroCardDataProvider: HeroCardDataProvider? = null

    override fun onViewClick(view: View) {
        showPhotoOptions(view)
        analytics.trackViewClick(view)
    }

    fun showPhotoOptions(view: View?) {
        // Captured once so the crop callbacks get the provider that was set when the dialog
        // opened.
        val dataProvider = heroCardDataProvider ?: return
        // Only the with_remove array is expected to offer a third entry, which is what makes
        // position 2 (remove) reachable when a cover photo exists.
        val photoFormArray = if (dataProvider.hasCoverPhoto()) {
            R.array.select_photo_form_with_remove
        } else {
            R.array.select_photo_form
        }

        dialogNavigator.apply {
            // Binds the navigator to the screen's current activity before the dialog is built.
            setActivity(screenNavigator.activity)
            showItemsDialog(photoFormArray, DialogInterface.OnClickListener { dialog, position ->
                dialog.dismiss()
                val cropScreenType = ImageCroppedListener.CropScreenType.FIXED_CROP_HERO_CARD
                when (position) {
                    0 -> (screenNavigator.activity as MainActivity).startGalleryCrop(dataProvider, AppConstants.CROP_SQUARE, false, cropScreenType)
                    1 -> (screenNavigator.activity as MainActivity).startCameraCrop(dataProvider, AppConstants.CROP_SQUARE, false, cropScreenType)
                    2 -> {
                        databaseManager.updateBabyImageForTracker(null, databaseManager.getCurrentBaby().getPid())
                        // Reads the field again, so if it was cleared while the dialog was open
                        // the database is still updated but no provider is notified.
                        heroCardDataProvider?.updateCoverImage(ByteArray(0))
                        analytics.trackEventWithPairs(
                                "Tracking",
                                "Removed",
                                "Type" to "Photo",
                                "Placement ID" to "Hero Card"
                        )
                    }
                }
            }, DialogInterface.OnDismissListener {
                // Re-enable the clicked view once the dialog is gone
                view?.isEnabled = true
            })
        }
    }
}
