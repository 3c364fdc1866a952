/*
 * Runs a yearbook form step where the user picks, replaces or removes three photos: baby birth,
 * parent and cover. Each photo is held as a byte array in an observable field, and an empty array
 * means the slot has no photo. When the view is created, the stored file paths in dataModel are
 * read into those fields and drawn with Glide. Each field's change callback shows or hides its
 * image view, and clears the cached path once the bytes become empty. A tap records the view id
 * and opens an options dialog; a finished crop is routed by that id, saved to disk, and its path
 * goes into cachedDataModel, which onNextClick hands to the sections step.
 */
package com.hp.babyplus.baby20.memories.yearbook.forms

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.utils.ImageTasks
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.AppSubComponent
import androidx.databinding.DataBindingUtil
import unnamed.ChartBase
import unnamed.YearbookBaseFragment
import unnamed.YearbookFormBinding

class YearbookFormPhotosFragment :
    YearbookBaseFragment(),
    ImageCroppedListener {

    override fun getHierarchyLevel(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_yearbook_form_photos

    @Inject
    lateinit var imageTasks: ImageTasks

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    /**
     * Set to true for a slot when a crop replaces its photo or the dialog removes it.
     */
    private var babyBirthChanged = false
    private var parentChanged = false
    private var coverChanged = false

    private var binding: YearbookFormBinding? = null

    /**
     * Starts as an empty array, so the slot counts as having no photo until a path is loaded or a
     * crop arrives.
     */
    private val babyBirthPhoto = ObservableField<ByteArray>(byteArrayOf())

    private val parentPhoto = ObservableField<ByteArray>(byteArrayOf())

    private val coverPhoto = ObservableField<ByteArray>(byteArrayOf())

    /**
     * Matches either the slot's placeholder view or its image view, so a tap on either one selects
     * the same photo. While binding is null, every comparison is false.
     */
    private fun Int.isBabyBirthView(): Boolean =
        binding?.babyDefaultPhotoView?.id == this
                || binding?.babyPhotoImage?.id == this

    // A null photo also counts as present; only an empty array means none
    private val hasBabyBirthPhoto: Boolean
        get() = babyBirthPhoto.get()?.isEmpty() != true

    private fun Int.isCoverView(): Boolean =
        binding?.coverDefaultPhotoView?.id == this
                || binding?.coverPhotoImage?.id == this

    private val hasCoverPhoto: Boolean
        get() = coverPhoto.get()?.isEmpty() != true

    private fun Int.isParentView(): Boolean =
        binding?.parentDefaultPhotoView?.id == this
                || binding?.parentPhotoImage?.id == this

    private val hasParentPhoto: Boolean
        get() = parentPhoto.get()?.isEmpty() != true

    /**
     * Holds the id of the last tapped photo view. onImageCropped reads it later to pick the slot.
     */
    private var selectedViewId: Int = -1

    init {
        // The callbacks fire on every set, including loads from setPhotoFromPath, so view
        // visibility tracks the bytes. Clearing the cached path on empty means a removed photo's
        // file reference is dropped before onNextClick.
        babyBirthPhoto.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (hasBabyBirthPhoto) {
                    binding?.babyPhotoImage?.visibility = View.VISIBLE
                } else {
                    binding?.babyPhotoImage?.visibility = View.GONE
                    cachedDataModel?.babyBirthImage = ""
                }
            }
        })

        parentPhoto.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (hasParentPhoto) {
                    binding?.parentPhotoImage?.visibility = View.VISIBLE
                } else {
                    binding?.parentPhotoImage?.visibility = View.GONE
                    cachedDataModel?.parentImage = ""
                }
            }
        })

        coverPhoto.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (hasCoverPhoto) {
                    binding?.coverPhotoImage?.visibility = View.VISIBLE
                } else {
                    binding?.coverPhotoImage?.visibility = View.GONE
                    cachedDataModel?.coverImage = ""
                }
            }
        })
    }

    /**
     * The cached model, carrying the paths written by crops and removals, becomes dataModel and is
     * passed to the sections step.
     */
    fun onNextClick() {
        cachedDataModel.apply {
            dataModel = this
        }
        screenNavigator.navigateTo(YearbookFormSectionsFragment.newInstance(dataModel))
    }

    fun onPhotoClick(view: View) {
        selectedViewId = view.id
        // There is no else branch, so a view id that matches none of the three slots opens no
        // dialog.
        when {
            selectedViewId.isBabyBirthView() -> showPhotoOptions(
                hasBabyBirthPhoto,
                babyBirthPhoto, selectedViewId
            )
            selectedViewId.isCoverView() -> showPhotoOptions(
                hasCoverPhoto,
                coverPhoto, selectedViewId
            )
            selectedViewId.isParentView() -> showPhotoOptions(
                hasParentPhoto,
                parentPhoto, selectedViewId
            )
        }
    }

    private fun showPhotoOptions(
        hasPickedPhoto: Boolean,
        selectedImage: ObservableField<ByteArray>,
        viewId: Int
    ) {
        // The remove entry is offered only when the slot has a photo. For example, an empty cover
        // slot gets select_photo_form, so a dialog index of 2 can arise only from the longer
        // array.
        val selectionResId = if (hasPickedPhoto) {
            R.array.select_photo_form_with_remove
        } else {
            R.array.select_photo_form
        }
        dialogNavigator.showItemsDialog(selectionResId, { dialog: DialogInterface, which: Int ->
            onPhotoDialogChoice(viewId, selectedImage, dialog, which)
        })
    }

    private fun onPhotoDialogChoice(
        viewId: Int,
        selectedImage: ObservableField<ByteArray>,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        when (which) {
            // Passing this as the listener makes the crop result come back through onImageCropped.
            0 -> (context as MainActivity).startCameraCrop(
                this,
                "landscapeOnly"
            )
            1 -> (context as MainActivity).startGalleryCrop(
                this,
                "landscapeOnly"
            )
            // Remove the current photo
            2 -> {
                // The changed flag is set first. The empty array set next fires the slot's
                // callback, which hides the image and blanks the cached path.
                when {
                    viewId.isBabyBirthView() -> {
                        babyBirthChanged = true
                    }
                    viewId.isCoverView() -> {
                        coverChanged = true
                    }
                    viewId.isParentView() -> {
                        parentChanged = true
                    }
                }
                selectedImage.set(byteArrayOf())
            }
        }
    }

    /**
     * A null path throws at the !!. An empty path skips the read, leaving the field empty and the
     * view's visibility as the layout set it.
     */
    private fun setPhotoFromPath(filePath: String?, photo: ObservableField<ByteArray>, imageView: ImageView?) {
        if (filePath!!.isNotEmpty()) {
            // Setting the field fires its callback, which shows the image view before Glide draws
            // the bytes into it.
            photo.set(imageTasks.readImageBytes(filePath))
            imageView?.let {
                Glide.with(this)
                    .load(photo.get())
                    .into(imageView)
            }
        }
    }

    /**
     * Reads paths from dataModel, not from cachedDataModel, so it shows what was stored when the
     * step opened.
     */
    private fun bindPhotos() {
        val sourceModel = dataModel
        val babyBirthImage = sourceModel.babyBirthImage
        val parentImage = sourceModel.parentImage
        val coverImage = sourceModel.coverImage
        // The baby's name fills the format placeholder of the label string.
        binding?.babyBirthPhotoText?.text =
            getString(R.string.baby_birth_photo).format(sourceModel.babyName.get())
        setPhotoFromPath(babyBirthImage, babyBirthPhoto, binding?.babyPhotoImage)
        setPhotoFromPath(parentImage, parentPhoto, binding?.parentPhotoImage)
        setPhotoFromPath(coverImage, coverPhoto, binding?.coverPhotoImage)
    }

    /**
     * An empty array gives an empty path without writing anything. If saveImageOnDisk returns
     * null, the result is also an empty path. A null field value would throw at the !!.
     */
    private suspend fun savePhotoInFile(photo: ObservableField<ByteArray>): String {
        return when {
            photo.get()?.isEmpty()!! -> {
                ""
            }
            else -> {
                imageTasks.saveImageOnDisk(
                    photo.get()!!,
                    ImageTasks.ImageFileType.YEARBOOK
                ) ?: ""
            }
        }
    }

    /**
     * Unlike setPhotoFromPath, this neither reads nor sets bytes. It only draws the field's
     * current value.
     */
    private fun loadImageInto(photoField: ObservableField<ByteArray>, imageView: ImageView?) {
        imageView?.let {
            Glide.with(this)
                .load(photoField.get())
                .into(imageView)
        }
    }

    /**
     * The crop result carries no slot, so selectedViewId from onPhotoClick decides which photo
     * it fills. The bytes are set first, so the callback shows the view, then drawn, then written
     * to a file, and the stored path is replaced.
     */
    override fun onImageCropped(uri: Uri?, photoSource: FragmentCropImageContainer.PhotoSource) {
        // Runs in lifecycleScope because savePhotoInFile suspends, so the work is tied to the
        // fragment's lifecycle. Each slot's view ids are distinct, so the order of these branches
        // does not change which slot matches.
        lifecycleScope.launch {
            when {
                selectedViewId.isBabyBirthView() -> {
                    babyBirthChanged = true
                    babyBirthPhoto.set(imageTasks.readUriBytes(uri))
                    loadImageInto(babyBirthPhoto, binding?.babyPhotoImage)
                    cachedDataModel?.babyBirthImage =
                        savePhotoInFile(babyBirthPhoto)
                }
                selectedViewId.isParentView() -> {
                    parentChanged = true
                    parentPhoto.set(imageTasks.readUriBytes(uri))
                    loadImageInto(parentPhoto, binding?.parentPhotoImage)
                    cachedDataModel?.parentImage =
                        savePhotoInFile(parentPhoto)
                }
                selectedViewId.isCoverView() -> {
                    coverChanged = true
                    coverPhoto.set(imageTasks.readUriBytes(uri))
                    loadImageInto(coverPhoto, binding?.coverPhotoImage)
                    cachedDataModel?.coverImage =
                        savePhotoInFile(coverPhoto)
                }
            }
        }
    }

    /**
     * Binds the inflated layout and gives it the model from the arguments, along with this
     * fragment for its click handlers.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = DataBindingUtil.bind(inflatedView)
        binding?.apply {
            dataModel = loadDataModelFromArgs()
            fragment = this@YearbookFormPhotosFragment
        }
    }

    /**
     * Injection fills imageTasks and dialogNavigator. These must be set before any tap or
     * bindPhotos uses them.
     */
    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        appSubComponent.inject(this)
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onViewInflated has set binding, so the label and the image views can be
        // reached.
        bindPhotos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With binding cleared, later callbacks and crop results skip all view updates through
        // their ?. calls.
        binding = null
    }

    companion object {

        /**
         * Packs the model into the fragment arguments as a Serializable under YEARBOOK_DATA_MODEL,
         * so it survives the fragment being re-created.
         */
        fun newInstance(yearbookDataModel: YearbookDataModel): YearbookFormPhotosFragment {
            return YearbookFormPhotosFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("YEARBOOK_DATA_MODEL", yearbookDataModel)
                }
            }
        }
    }
}
