/*
 * A screen shows a chosen photo, or a default avatar, and lets the user place one sticker over it,
 * picked in a child StickersFragment. Sticker picks and drawer toggles arrive as RxEventing
 * events, which are subscribed in onStart and dropped in onStop. submitResult draws the container
 * into a bitmap and compresses it to JPEG, lowering quality while it is too large. It then stores
 * the bytes, the sticker tag and the photo source in PendingArguments and navigates back.
 */
package com.hp.babyplus.baby20.memories.diary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.PhotoUtils
import com.hp.babyplus.utils.ImageTasks

import java.io.ByteArrayOutputStream

import me.isming.sticker.library.StickerView

import unnamed.AppSubComponent
import unnamed.ChartBase
import unnamed.DrawableProvider2
import unnamed.Event
import unnamed.ExtendedValue
import unnamed.FragmentAddDiaryPhotoBinding
import unnamed.ImageLoader
import unnamed.MvpFragment
import unnamed.RxEventing
import unnamed.StickerSelectedEvent
import unnamed.StickersFragment
import unnamed.AutoTransitionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.FragmentManagerExtensionsKt
import unnamed.resolveDrawable
import unnamed.PendingArguments
import androidx.databinding.DataBindingUtil

/**
 * The fragment is its own presenter and contract view, so createPresenter and createContractView
 * both return this.
 */
internal class FragmentAddDiaryPhoto : MvpFragment<Lifecycle2, ChartBase>(), Lifecycle2,
    ChartBase {

    /**
     * Both fields are filled by appSubComponent.inject in createContractView, which must run
     * before onStart, onViewCreated or getCompressedImage use them.
     */
    lateinit var rxEventing: RxEventing
    lateinit var imageTasks: ImageTasks

    /**
     * Built in onViewCreated over imageFirst; its tag carries the selected badge name that
     * submitResult reads.
     */
    private var stickerView: StickerView? = null
    private var delegate: ImageLoader? = null
    fun getViewModelVariableId() = 8

    override fun createPresenter(appSubComponent: AppSubComponent): Lifecycle2 = this

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        appSubComponent.inject(this)
        return this
    }


    override fun getTitleRes() = R.string.add_sticker
    override fun getLayoutId() = R.layout.fragment_add_diary_photo


	private var binding: FragmentAddDiaryPhotoBinding? = null

	/**
	 * Until this runs, binding is null, so every binding?. block in the class does nothing.
	 */
	override fun inflateView(inflater: LayoutInflater): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_diary_photo, null, false)
		binding?.setFragment(this)
		return binding?.root
	}
    override fun isBackEnabled() = true

    /**
     * The sticker view is removed from frameFirst and added again before the bitmap is loaded; if
     * loadBitmap returns null, no watermark is set, but the drawer may still toggle.
     */
    fun addStickerFromPath(path: String) {
		binding?.apply {

			imageFirst.visibility = View.VISIBLE
			val params = ConstraintLayout.LayoutParams(
				ConstraintLayout.LayoutParams.WRAP_CONTENT,
				ConstraintLayout.LayoutParams.WRAP_CONTENT
			)
			frameFirst.removeView(stickerView)
			stickerView?.d()
			frameFirst.addView(stickerView, params)
			DrawableProvider2.loadBitmap(
				context,
				path
			)?.let {
				stickerView?.setShowDrawController(true)
				stickerView?.setWaterMark(it, bottomLayout)
			}
			if (drawerPosition == StickerDrawerPosition.Y_MAX) {
				toggleDrawer()
			}
		}
    }

    /**
     * Uses the HIERARCHY_LEVEL argument, else the index field, which is 4 unless createFragment
     * set it.
     */
    override fun getHierarchyLevel(): Int {
        return arguments?.getInt("HIERARCHY_LEVEL", index) ?: index
    }

    override fun onStart() {
        super.onStart()
        // From the initial Y_MAX, this first call anchors frameSecond below container and stores
        // Y_MIN; each later onStart flips it again.
        toggleDrawer()

        rxEventing.subscribe(
            ExtendedValue::class.java, this, AndroidSchedulers.mainThread()
        ) { km -> onDrawerEvent(this, km) }

        rxEventing.subscribeToCode(
            14,
            this, AndroidSchedulers.mainThread()
        ) { km ->
            onStickerEvent(this, km)
        }

    }

    override fun onStop() {
        super.onStop()
        // Dropping the subscriptions here stops a restart from stacking a second set.
        rxEventing.unsubscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentManagerExtensionsKt.replaceFragment(childFragmentManager, R.id.stickersContainer, StickersFragment())

        // When the URI is absent, the avatar drawable is shown instead of a compressed photo.
        val photoUri =
            arguments?.getParcelable<Uri>("IMAGE_SELECTED_URI")
		binding?.apply {
			photoUri?.let {
				imageSecond.setImageBitmap(imageTasks.compressImageTo(it.path, ByteArrayOutputStream()))
			} ?: run {
				val imageResourceId = R.drawable.ic_user_avatar
				imageSecond.setImageDrawable(view.context.resolveDrawable(imageResourceId))
			}
			stickerView = StickerView(view.context, imageFirst)
		}
    }


	/**
	 * Chooses the branch of the next argument-less toggleDrawer call, and that branch stores the
	 * opposite value.
	 */
	private var drawerPosition: StickerDrawerPosition = StickerDrawerPosition.Y_MAX

    // Moves the sticker drawer handle to the other position and remembers the new one.
    fun toggleDrawer(position: StickerDrawerPosition? = null) {
		binding?.let { binding ->
			val goalPosition = position ?: drawerPosition
			val top = when (goalPosition) {
				StickerDrawerPosition.Y_MAX -> {
					drawerPosition = StickerDrawerPosition.Y_MIN
					binding.container?.id
				}
				StickerDrawerPosition.Y_MIN -> {
					drawerPosition = StickerDrawerPosition.Y_MAX
					binding.guideline?.id
				}
			}

			val constraintSet = ConstraintSet()
			AutoTransitionUtils.beginAutoTransition(TransitionManager(), binding.bottomLayout, 100)
			constraintSet.clone(binding.bottomLayout)
			// If the chosen view id is null, the constraint is left alone, but drawerPosition has
			// already flipped.
			top?.let {
				constraintSet.connect(
					binding.frameSecond.id,
					ConstraintSet.TOP,
					top,
					ConstraintSet.BOTTOM,
					0
				)
			}
			constraintSet.applyTo(binding.bottomLayout)
		}
    }


    fun getBindingVariableId() = 8


    private fun onDrawerEvent(photo: FragmentAddDiaryPhoto, km: Event) {
        photo.toggleDrawer()
    }

    /**
     * Events on code 14 that are not StickerSelectedEvent are ignored; the tag is set before the
     * sticker is added, so submitResult sees the name.
     */
    private fun onStickerEvent(photo: FragmentAddDiaryPhoto, km: Event) {
        if (km is StickerSelectedEvent) {
            photo.stickerView?.tag = km.getBadge().getBadgeName()
            photo.addStickerFromPath(km.getImagePath())
        }
    }


    private var index = 4

    /**
     * The view must already be measured, since Bitmap.createBitmap throws for a width or height of
     * 0. imageFirst and the draw controller are hidden first, so they are not captured.
     */
    fun getCompressedImage(): ByteArray {
		binding?.apply {

			imageFirst.visibility = View.GONE
			stickerView?.setShowDrawController(false)
			val width = container.measuredWidth
			val height = container.measuredHeight
			val value = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(value)
			container.draw(canvas)
			canvas.drawBitmap(value, 0f, 0f, null)
			return ByteArrayOutputStream().apply {
				value.compress(Bitmap.CompressFormat.JPEG, 100, this)
				// Lowers the JPEG quality step by step until the image fits the size limit.
				if (this.toByteArray().size > 128000) {
					var progress = 99f
					while (this.toByteArray().size > 135 * 1024) {
						this.reset()
						value.compress(Bitmap.CompressFormat.JPEG, progress.toInt(), this)
						// Each pass lowers the quality by one, starting from 99.
						progress--
					}
				}
			}.toByteArray()
		}
		return ByteArray(0)
    }

    /**
     * With no sticker, STICKER_ADDED is an empty string. The bundle goes into the PendingArguments
     * singleton before goBack, so the previous screen can read it there.
     */
    fun submitResult() {
        Bundle().apply {
            this.putString(
                "STICKER_ADDED",
                (stickerView?.tag as? String?) ?: ""
            )
            this.putByteArray("IMAGE_SELECTED", getCompressedImage())
            this.putSerializable("PHOTO_SOURCE", PhotoUtils.getPhotoSource(arguments))
            PendingArguments.getInstance().bundle = this
        }

        screenNavigator.goBack()
    }

    companion object {
        /**
         * Puts the URI, photo source and hierarchy level in the arguments that onViewCreated,
         * submitResult and getHierarchyLevel read.
         */
        fun createFragment(
            sourceUri: Uri?,
            index: Int,
            photoSource: FragmentCropImageContainer.PhotoSource
        ) = FragmentAddDiaryPhoto().apply fragment@{
            Bundle().apply {
                this.putParcelable("IMAGE_SELECTED_URI", sourceUri)
                this.putSerializable("PHOTO_SOURCE", photoSource)
                this.putInt("HIERARCHY_LEVEL", index)
                this@fragment.arguments = this
            }
            // Kept in a field and in the arguments; getHierarchyLevel returns it.
            this.index = index
        }
    }

    /**
     * Y_MAX makes the next toggle anchor frameSecond under container, and Y_MIN makes it anchor
     * under guideline.
     */
    enum class StickerDrawerPosition {
        Y_MAX,
        Y_MIN,
    }
}
