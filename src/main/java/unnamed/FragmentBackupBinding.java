/*
 * Data-binding holder for the backup screen. It keeps final references to the screen's layouts,
 * guidelines, text views, plain views and a RichPathView, plus a view model slot. The constructor
 * hands the root view and local field count to ViewDataBinding, then stores each view argument in
 * the field of the same name. The view model can be set only through the abstract setViewModel,
 * which a concrete subclass must implement.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.richpath.RichPathView;

public abstract class FragmentBackupBinding extends ViewDataBinding {
    /**
     * The numeric suffixes only tell views of the same type apart; nothing in this class depends
     * on their numbering.
     */
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final RichPathView richPathView;
    public final TextView textView;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    /**
     * This is the only non-final field. This class never assigns it, so it stays null until
     * setViewModel in a subclass, or other code, sets it.
     */
    public BackupViewModel viewModel;
    public final View view;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;

    /**
     * The arguments arrive in a different order from the field declarations (constraintLayout,
     * guideline, linearLayout, constraintLayout2, ...), so callers must follow this parameter
     * order. Many arguments share a type, so swapping two of them still compiles and binds the
     * wrong view without any error.
     */
    public FragmentBackupBinding(Object dataBindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, Guideline guideline, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView, View view, View view2, Guideline guideline2, TextView textView2, View view3, TextView textView3, View view4, View view5, View view6, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, RichPathView richPathView, ConstraintLayout constraintLayout3, TextView textView11, TextView textView12, Guideline guideline3, TextView textView13, ConstraintLayout constraintLayout4, Guideline guideline4, LinearLayout linearLayout2, TextView textView14, TextView textView15) {
        // A Java constructor must call super first, so the view fields are set only after
        // ViewDataBinding has been given the root and the local field count.
        super(dataBindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
        this.constraintLayout2 = constraintLayout2;
        this.textView = textView;
        this.view = view;
        this.view2 = view2;
        this.guideline2 = guideline2;
        this.textView2 = textView2;
        this.view3 = view3;
        this.textView3 = textView3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.richPathView = richPathView;
        this.constraintLayout3 = constraintLayout3;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.guideline3 = guideline3;
        this.textView13 = textView13;
        this.constraintLayout4 = constraintLayout4;
        this.guideline4 = guideline4;
        this.linearLayout2 = linearLayout2;
        this.textView14 = textView14;
        this.textView15 = textView15;
    }

    public abstract void setViewModel(BackupViewModel viewModel);
}
