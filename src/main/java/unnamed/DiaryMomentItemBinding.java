/*
 * Data-binding base for a diary moment item that holds the item's layouts, card, photo and text
 * views. Subclasses decide how a DiaryMoment and a DiaryExpandedFragment presenter are applied
 * through setMoment and setPresenter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyplus.baby20.memories.diary.DiaryExpandedFragment;
import com.hp.babyplus.model.DiaryMoment;

public abstract class DiaryMomentItemBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    /**
     * This field and diaryMoment are not final and the constructor never sets them, so they stay
     * null until something assigns them.
     */
    public DiaryExpandedFragment diaryPresenter;
    public final ConstraintLayout footerLayout;
    public DiaryMoment diaryMoment;
    public final MaterialCardView cardView;
    public final TextView ageText;
    public final ImageView photoView;
    public final ConstraintLayout rootLayout;
    public final TextView dateText;
    public final TextView noteText;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The arguments after fieldCount are the views in their storage order; component, root view
     * and fieldCount pass unchanged to ViewDataBinding.
     */
    public DiaryMomentItemBinding(Object component, View rootView, int fieldCount, ConstraintLayout rootLayout, TextView titleText, ConstraintLayout contentLayout, ImageView photoView, MaterialCardView cardView, TextView dateText, TextView subtitleText, TextView ageText, ConstraintLayout footerLayout, TextView noteText) {
        super(component, rootView, fieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.photoView = photoView;
        this.cardView = cardView;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.ageText = ageText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
    }

    public abstract void setMoment(DiaryMoment moment);

    public abstract void setPresenter(DiaryExpandedFragment presenter);
}
