/*
 * Gives the yearbook photos form typed references to its views and two bound variables: the
 * hosting fragment and the data model. The constructor fixes the views once. The variables are
 * stored only by subclasses through the abstract setters and read through the getters, which
 * return null until a setter has run.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormPhotosFragment;

/**
 * The views and variables of fragment_yearbook_form_photos (the yearbook's photos form: the
 * baby's birth photo, the parents' photo and the cover photo); YearbookPhotosBinding binds them.
 */
public abstract class YearbookFormBinding extends ViewDataBinding {
    public final TextView babyBirthPhotoText;
    public final ImageView babyPhotoImage;
    /**
     * Each photo has an image view and a default placeholder view. The baby and cover photos also
     * have a card; the parent photo has no card field.
     */
    public final View babyDefaultPhotoView;
    public final MaterialCardView babyPhotoCard;
    public final View bottomDivider;
    public final View coverDefaultPhotoView;
    public final TextView coverPhoto;
    public final MaterialCardView coverPhotoCard;
    public final ImageView coverPhotoImage;
    public final TextView nextButton;
    public final View parentDefaultPhotoView;
    public final TextView parentPhoto;
    public final ImageView parentPhotoImage;

    /**
     * Set only by a subclass's setFragment; getFragment returns it unchanged, or null before that.
     */
    protected YearbookFormPhotosFragment fragment;
    protected YearbookDataModel dataModel;

    /**
     * Subclasses must pass the views in exactly this parameter order. Swapping two views of the
     * same type, such as the three ImageViews, still compiles but binds the wrong view.
     */
    protected YearbookFormBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView babyBirthPhotoText, ImageView babyPhotoImage, View babyDefaultPhotoView,
                                  MaterialCardView babyPhotoCard, View bottomDivider, View coverDefaultPhotoView,
                                  TextView coverPhoto, MaterialCardView coverPhotoCard, ImageView coverPhotoImage,
                                  TextView nextButton, View parentDefaultPhotoView, TextView parentPhoto,
                                  ImageView parentPhotoImage) {
        // localFieldCount goes to ViewDataBinding, which uses it to size the tracking of
        // observable fields for the binding.
        super(bindingComponent, root, localFieldCount);
        this.babyBirthPhotoText = babyBirthPhotoText;
        this.babyPhotoImage = babyPhotoImage;
        this.babyDefaultPhotoView = babyDefaultPhotoView;
        this.babyPhotoCard = babyPhotoCard;
        this.bottomDivider = bottomDivider;
        this.coverDefaultPhotoView = coverDefaultPhotoView;
        this.coverPhoto = coverPhoto;
        this.coverPhotoCard = coverPhotoCard;
        this.coverPhotoImage = coverPhotoImage;
        this.nextButton = nextButton;
        this.parentDefaultPhotoView = parentDefaultPhotoView;
        this.parentPhoto = parentPhoto;
        this.parentPhotoImage = parentPhotoImage;
    }

    public YearbookFormPhotosFragment getFragment() {
        return fragment;
    }

    /**
     * Abstract: this class gives no body, so storing into the protected field is left to the
     * subclass.
     */
    public abstract void setFragment(YearbookFormPhotosFragment fragment);

    public YearbookDataModel getDataModel() {
        return dataModel;
    }

    public abstract void setDataModel(YearbookDataModel dataModel);
}
