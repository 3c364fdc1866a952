/*
 * Handles taps on Face-a-Day items by matching the tapped text view's label against string
 * resources and routing to a photo-source dialog, video playback or video sharing. Playback and
 * sharing both read the grid fragment's adapter selection, take its first entry as a VideoInfo and
 * parse its videoKey into a Uri. dialogNavigator and shareTask are lateinit, so they must be
 * assigned before the dialog or share paths run.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.memories.faceaday.BaseFaceADayFragment
import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment
import com.hp.babyplus.baby20.memories.faceaday.VideoPlayerActivity
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ShareHelper

class FaceADayItemController(
        val title: String?,
        val subtitle: String?,
        private val gridFragment: BaseFaceADayFragment,
        private val interactionListener: FaceADayFragment
) {

    /**
     * Reading this or shareTask before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dialogNavigator: DialogNavigator
    lateinit var shareTask: ShareHelper

    fun onViewClick(view: View) {
        // The !! makes a view with no R.id.text child throw NullPointerException instead of being
        // ignored.
        val textView = view.findViewById<TextView>(R.id.text)!!
        val context = textView.context
        val text = textView.text

        // Dispatch compares the displayed, localized text, so any label other than take_photo or
        // share does nothing.
        when (text) {
            context.getString(R.string.take_photo) -> showPhotoOptions(textView)
            context.getString(R.string.share) -> shareVideo(context)
        }
    }

    fun showPhotoOptions(view: TextView) {
        // Position 0 starts a gallery crop and 1 a camera crop, both square with
        // interactionListener receiving the result; other positions only dismiss. The parent's
        // context must be a MainActivity or the cast throws.
        dialogNavigator.showItemsDialog(R.array.select_photo_form, mOnClickListener = { dialog, position ->
            dialog.dismiss()
            val parent = view.parent as ViewGroup
            when (position) {
                0 -> (parent.context as MainActivity).startGalleryCrop(interactionListener, AppConstants.CROP_SQUARE, true)
                1 -> (parent.context as MainActivity).startCameraCrop(interactionListener, AppConstants.CROP_SQUARE, true)
            }
        })
    }

    fun onPlayClicked(textView: View) {
        val textView = textView as TextView
        val context = textView.context
        // Only the play_movie label starts playback; other labels are ignored.
        if (textView.text == context.getString(R.string.play_movie)) {
            playVideo(context)
        }
    }

    fun playVideo(context: Context) {
        val selection = gridFragment.getAdapterSelection()
        // A null or empty selection does nothing, and with several items selected only the first
        // is used.
        if (selection != null && !selection.isEmpty()) {
            // A first entry that is not a VideoInfo throws ClassCastException here.
            val firstVideo = selection.get(0) as VideoInfo
            val playVideoIntent = Intent(context, VideoPlayerActivity::class.java)
            // The stored videoKey string is parsed as a Uri and passed under the "uri" extra.
            playVideoIntent.putExtra("uri",
                    Uri.parse(firstVideo.videoKey))
            context.startActivity(playVideoIntent);
        }
    }

    fun shareVideo(context: Context) {
        val selection = gridFragment.getAdapterSelection()
        if (selection != null && !selection.isEmpty()) {
            val firstVideo = selection.get(0) as VideoInfo
            // Passes the app name, the video Uri, the chooser title and the FACEADAY_VIDEO_SHARE
            // launch type.
            shareTask.shareVideo(context,
                    context.getString(R.string.baby_plus_application),
                    Uri.parse(firstVideo.videoKey),
                    context.getString(R.string.share_video_intent_title),
                    ActivityLauncher.LaunchType.FACEADAY_VIDEO_SHARE)
        }
    }
}
