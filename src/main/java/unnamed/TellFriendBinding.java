/*
 * Binds the tell-a-friend layout with two-way text for the share link. Dirty bits are 0x1 for a
 * change to the linkToShare field, 0x2 for clickHandler, 0x4 for onClickListener, 0x8 for
 * viewModel and 0x10 for full invalidation. executeBindings uses masks over these bits: 0x18
 * refreshes the email text, 0x19 re-reads and re-registers the link field, and 0x10 attaches click
 * listeners and the text watcher. Edits in linkEditText flow back through clipboardCallback into
 * the view model's field. The four click callbacks read clickHandler or onClickListener only at
 * click time, so bits 0x2 and 0x4 cause no view update.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.customviews.CircleImageView;

public class TellFriendBinding extends TellFriendBaseBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.img_tell_friend, 7);
        sViewsWithIds.put(com.hp.babyapp.R.id.tv_label_tell_friend, 8);
        sViewsWithIds.put(com.hp.babyapp.R.id.tv_tell_friend_description, 9);
        sViewsWithIds.put(com.hp.babyapp.R.id.iv_hp_logo_bg, 10);
        sViewsWithIds.put(com.hp.babyapp.R.id.img_user_tell_a_friend, 11);
    }
    public final ConstraintLayout rootLayout;
    // listeners
    public InverseBindingListener clipboardCallback = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Writes the edited link back into viewModel.linkToShare
            String text = TextViewUtils.getText(TellFriendBinding.this.linkEditText);
            // Reads viewModel once; if it or its linkToShare field is null, the edit is dropped.
            // Setting the field can come back through onFieldChange as bit 0x1 and trigger a
            // rebind of linkEditText.
            TellFriendViewModel viewModel = TellFriendBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getLinkToShare();
                if (field != null) {
                    field.set(text);
                }
            }
        }

    };

    // Used for invalidateAll()
    public long mDirtyFlags = -1L;

    public TellFriendBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 covers the highest slot read, views[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TellFriendBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 1
                , (TextView) views[2]
                , (EditText) views[3]
                , (ImageView) views[6]
                , (ImageView) views[4]
                , (ImageView) views[7]
                , (CircleImageView) views[11]
                , (CircleImageView) views[10]
                , (ImageView) views[5]
                , (TextView) views[8]
                , (TextView) views[9]
                , (TextView) views[1]
        );
        this.actionTextView.setTag(null);
        this.linkEditText.setTag(null);
        this.actionImageView.setTag(null);
        this.firstListenerImageView.setTag(null);
        // rootLayout is views[0] and is kept in this class, not in the superclass.
        this.rootLayout = (ConstraintLayout) views[0];this.rootLayout.setTag(null);
        this.secondListenerImageView.setTag(null);
        this.emailContentTextView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new ClickCallbackListener(this, 4);
        // Flag values map to views as follows: callback1 (4) on actionImageView, callback2 (2) on
        // firstListenerImageView, callback3 (3) on secondListenerImageView, and callback4 (1) on
        // actionTextView. onItemClick dispatches on these numbers.
        callback2 = new ClickCallbackListener(this, 2);
        callback3 = new ClickCallbackListener(this, 3);
        callback4 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, dropping other bits. This is enough because 0x10 alone passes
                // every mask in executeBindings; for example, 0x10 & 0x19 and 0x10 & 0x18 are both
                // nonzero.
                this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the linkToShare ObservableField registered in executeBindings; changes
        // from other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldDirty((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldDirty(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true; any other fieldId leaves the flags
            // untouched.
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts ids 72, 16 and 90 for the click handler, click listener and view model; any
        // other id returns false.
        if (72 == variableId) {
            setClickHandler((TellFriendClickHandler) variable);
        }
        else if (16 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (90 == variableId) {
            setViewModel((TellFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(TellFriendClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TellFriendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailContent = null;
        java.lang.String viewModelLinkToShare = null;
        TellFriendViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLinkToShareGet = null;

        // Dirty flags that touch only the handler or listener bits (0x2, 0x4) skip this whole
        // block.
        if ((dirtyFlags & 0x19L) != 0) {
            // emailContent is re-read only when viewModel changed or everything was invalidated.
            // For example, flags 0x1 (a field change alone) skip this read and leave
            // viewModelEmailContent null, and the 0x18 check below also skips the text update.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailContent
                    viewModelEmailContent = viewModel.getEmailContent();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkToShare
                        viewModelLinkToShareGet = viewModel.getLinkToShare();
                    }
                    // Runs even with null, so observation moves to the current view model's field
                    // or is dropped when there is none.
                    updateRegistration(0, viewModelLinkToShareGet);


                    if (viewModelLinkToShareGet != null) {
                        // read viewModel.linkToShare.get()
                        viewModelLinkToShare = viewModelLinkToShareGet.get();
                    }
            }
        }
        // Set only by invalidateAll, so listeners and the text watcher are attached once per
        // invalidation, not on every view model change.
        if ((dirtyFlags & 0x10L) != 0) {
                this.actionTextView.setOnClickListener(this.callback4);
                TextViewUtils.setTextWatcher(this.linkEditText, null, null, null, clipboardCallback);
                this.actionImageView.setOnClickListener(this.callback1);
                this.firstListenerImageView.setOnClickListener(this.callback2);
                this.secondListenerImageView.setOnClickListener(this.callback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs for bits 0x1, 0x8 or 0x10, so a field change alone refreshes the link text. A
            // null viewModel or field yields null text here.
            TextViewUtils.setTextIfChanged(this.linkEditText, viewModelLinkToShare);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewUtils.setTextIfChanged(this.emailContentTextView, viewModelEmailContent);
        }
    }
    // callbacks
    public final android.view.View.OnClickListener callback4;
    public final android.view.View.OnClickListener callback1;
    public final android.view.View.OnClickListener callback2;
    public final android.view.View.OnClickListener callback3;
    @Override
    public final void onItemClick(int flag, android.view.View view) {
        // Flags 1 and 4 go to clickHandler (text click with the view, image click without it),
        // while flags 2 and 3 both forward the view to onClickListener. Each path does nothing
        // while its target is null.
        switch(flag) {
            case 1 : {
                // localize variables for thread safety
                TellFriendClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onTextClicked(view);
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(view);
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(view);
                }
                break;
            }
            case 4 : {
                // localize variables for thread safety
                TellFriendClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onImageClicked();
                }
                break;
            }
        }
    }
}
