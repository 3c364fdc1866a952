/*
 * Abstract data-binding base for a memories add and edit layout. It keeps fourteen views passed to
 * its constructor in final fields: text views, constraint and linear layouts, a guideline, a
 * divider, the photo image and card, and an add image. The view model and the fragment are held in
 * plain fields that this class never writes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyplus.baby20.memories.memories.MemoriesAddEditFragment;

public abstract class MemoriesEditBinding extends ViewDataBinding {

    /**
     * Written by nothing in this class; it holds whatever a subclass's setViewModel stores.
     */
    public MemoriesAddEditViewModel viewModel;

    public MemoriesAddEditFragment fragment;


    public MemoriesEditBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, LinearLayout tagsLayout, Guideline guideline, TextView dateText, View divider, ConstraintLayout photoLayout, ImageView photoImage, MaterialCardView photoCard, ImageView addImage, TextView emptyText, TextView countText, ConstraintLayout footerLayout, TextView saveText) {
        // localFieldCount passes straight to ViewDataBinding and sets how many observable slots it
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagsLayout = tagsLayout;
        this.guideline = guideline;
        this.dateText = dateText;
        this.divider = divider;
        this.photoLayout = photoLayout;
        this.photoImage = photoImage;
        this.photoCard = photoCard;
        this.addImage = addImage;
        this.emptyText = emptyText;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.saveText = saveText;
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout photoLayout;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final MaterialCardView photoCard;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView saveText;

    /**
     * Both setters are abstract, so storing these variables and any rebinding happen entirely in
     * the subclass.
     */
    public abstract void setViewModel(@Nullable MemoriesAddEditViewModel viewModel);

    public abstract void setFragment(@Nullable MemoriesAddEditFragment fragment);
}
