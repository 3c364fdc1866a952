/*
 * Holds the layout's eleven views as final public fields, set once in the constructor, and three
 * public variables for the click handler, click listener and view model. All three setters are
 * abstract and are implemented by the generated subclass. The variable fields are not final and
 * start null, so code that reads them directly before a setter runs gets null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.customviews.CircleImageView;

/**
 * Views and variables of tell_a_friend_layout; TellFriendBinding fills it. The constructor takes
 * the views in the order TellFriendBinding passes them (the email text, binding_2, comes first and
 * the share text, binding_1, last).
 */
public abstract class TellFriendBaseBinding extends ViewDataBinding {
    public final TextView emailContentTextView;
    public final EditText linkEditText;
    public final ImageView actionImageView;
    public final ImageView firstListenerImageView;
    public final ImageView headerImageView;
    public final CircleImageView profileImageView;
    public final CircleImageView logoImageView;
    public final ImageView secondListenerImageView;
    public final TextView labelTextView;
    public final TextView descriptionTextView;
    public final TextView actionTextView;

    /**
     * These stay null until assigned, so the layout's click bindings have nothing to call until
     * the screen sets them.
     */
    public TellFriendClickHandler clickHandler;
    public View.OnClickListener onClickListener;
    public TellFriendViewModel viewModel;

    /**
     * Each argument is stored in the field of the same position. Several neighbours share a type
     * (ImageView, CircleImageView, TextView), so passing two of them in the wrong order still
     * compiles but wires the wrong view to each field.
     */
    public TellFriendBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView emailContentTextView, EditText linkEditText, ImageView actionImageView,
            ImageView firstListenerImageView, ImageView headerImageView, CircleImageView profileImageView,
            CircleImageView logoImageView, ImageView secondListenerImageView, TextView labelTextView,
            TextView descriptionTextView, TextView actionTextView) {
        super(bindingComponent, root, localFieldCount);
        this.emailContentTextView = emailContentTextView;
        this.linkEditText = linkEditText;
        this.actionImageView = actionImageView;
        this.firstListenerImageView = firstListenerImageView;
        this.headerImageView = headerImageView;
        this.profileImageView = profileImageView;
        this.logoImageView = logoImageView;
        this.secondListenerImageView = secondListenerImageView;
        this.labelTextView = labelTextView;
        this.descriptionTextView = descriptionTextView;
        this.actionTextView = actionTextView;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setClickHandler(TellFriendClickHandler clickHandler);

    public abstract void setViewModel(TellFriendViewModel viewModel);
}
