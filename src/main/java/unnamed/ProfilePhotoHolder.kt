/*
 * Binds the profile header row and manages the baby's avatar photo. bindProfile fills the header,
 * loads the saved photo bytes or a default icon, and attaches a click listener. A click opens a
 * dialog whose choice starts a camera or gallery crop or removes the photo. A finished crop
 * returns through onImageCropped. setPhoto is the single path that saves bytes to the repository
 * and redraws the avatar. The injected fields are lateinit, so the holder can be bound only after
 * injectComponent has filled them.
 */
package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.dao.ProfileHeaderItem
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.utils.ImageTasks
import com.parse.ParseUser
import javax.inject.Inject

class ProfilePhotoHolder(private val layoutId: Int,
                         private val layoutInflater: LayoutInflater,
                         private val parent: ViewGroup) :
    InflatingViewHolder(layoutId, layoutInflater, parent), ImageCroppedListener {

    /**
     * Starts as a one-byte array so hasPhoto is false before any bind. After binding it holds the
     * saved bytes or an empty array.
     */
    private var photoBytes: ByteArray = ByteArray(1)

    override fun injectComponent(appSubComponent: AppSubComponent) {
        appSubComponent.inject(this)
    }

    override fun onItemBound(data: Any) {
        bindProfile(data as IListItem)
    }

    fun bindProfile(item: IListItem) {
        when (item) {
            is ProfileHeaderItem -> {
                (inflated as ProfileItemViewHolder?)?.setProfile(item)
                val profileItemViewHolder = inflated as ProfileItemViewHolder?

                profileItemViewHolder?.babyBinding?.avatarView?.let { view ->
                    photoBytes = databaseManager.babyProfile.photoBytes ?: ByteArray(0)
                    if (photoBytes.isNotEmpty()) {
                        setPhoto(photoBytes)
                    }
                    else {
                        view.setImageDrawable(layoutInflater.context.resolveDrawable(R.drawable.ic_user_avatar))
                    }
                }
            }
        }

        // When a user is signed in, the login prompt and its divider are hidden. The code never
        // makes them visible again if the holder is rebound while signed out.
        if (ParseUser.getCurrentUser() != null) {
            val profileItemViewHolder = inflated as ProfileItemViewHolder?
            profileItemViewHolder?.loginContainer?.visibility = View.GONE
            profileItemViewHolder?.loginDivider?.visibility = View.GONE
        }

        val profileItemViewHolder = inflated as ProfileItemViewHolder?
        profileItemViewHolder?.babyBinding?.avatarView?.setOnClickListener { onPhotoClick(this, it) }
    }

    override fun onImageCropped(uri: Uri?, photoSource: FragmentCropImageContainer.PhotoSource) {
        // A cancelled crop may give a null uri. Whatever readBytes returns is saved, and the event
        // is then tracked as Cancelled.
        setPhoto(imageTasks.readBytes(uri))
        trackPhotoAdded(uri, photoSource.analyticsTag)
    }

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    @Inject
    lateinit var databaseManager: BabyDataRepository

    @Inject
    lateinit var imageTasks: ImageTasks

    @Inject
    lateinit var glideHelper: ImageLoader

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    companion object {

        @JvmStatic
        fun onPhotoClick(holder: ProfilePhotoHolder, view: View) {
            holder.showPhotoOptions(view)
        }

        @JvmStatic
        fun handlePhotoMenuChoice(view: View, holder: ProfilePhotoHolder, di: DialogInterface, i: Int) {
            di.dismiss()
            when (i) {
                0 -> {
                    (view.context as MainActivity).startCameraCrop(holder, AppConstants.getCropDirectory())
                }
                1 -> {
                    (view.context as MainActivity).startGalleryCrop(holder, AppConstants.getCropDirectory())
                }
                2 -> {
                    holder.setPhoto(ByteArray(0))
                    holder.babyPlusAnalytics.trackEventWithProps("Profile", "Removed",
                            "Type" to "Photo",
                            "Result" to "Succeeded")
                }
            }
        }
    }

    /**
     * Uses a size above 1 so the placeholder one-byte array counts as no photo. For example, a
     * 0-byte or 1-byte array gives false.
     */
    fun hasPhoto() = photoBytes.size > 1

    fun showPhotoOptions(view: View) {
        // Picks which menu array to show based on hasPhoto, so the remove entry is offered only
        // when a photo is present.
        dialogNavigator.showItemsDialog(if (hasPhoto()) R.array.select_photo_form_with_remove else R.array.select_photo_form,
            DialogInterface.OnClickListener { di, i -> handlePhotoMenuChoice(view, this, di, i) })
    }

    /**
     * A null uri counts as a cancelled add. The source tag comes from the crop's photo source.
     */
    fun trackPhotoAdded(uri: Uri?, source: String) {
        val resultPair = if (uri != null) {
            "Result" to "Succeeded"
        } else {
            "Result" to "Cancelled"
        }
        babyPlusAnalytics.trackEventWithProps("Profile", "Added",
                "Type" to "Photo", resultPair,
                "Source" to source)
    }

    /**
     * Saves the bytes before updating the view, so the stored photo changes even if the view is
     * missing. With no inflated avatar view, the !! then throws.
     */
    fun setPhoto(bytes: ByteArray) {
        databaseManager.updateBabyImage(bytes)
        photoBytes = bytes
        if (bytes.isNotEmpty()) {
            glideHelper.loadBytes((inflated as ProfileItemViewHolder?)
                    ?.babyBinding?.avatarView!!, photoBytes)
        }
        else {
            (inflated as ProfileItemViewHolder?)?.babyBinding?.avatarView!!
                    .setImageDrawable(layoutInflater.context.resolveDrawable(R.drawable.ic_user_avatar))
        }
    }
}
