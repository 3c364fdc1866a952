/*
 * Binds a CustomAmountViewModel's three observable string fields to an edit box and two text
 * views, and the edit box also writes typed text back into the header field. A long of dirty bits
 * records what changed: 0x1, 0x2 and 0x4 mark the text, header and value-set fields, 0x8 a new
 * view model, and 0x10 a full refresh. Setters and field listeners only set bits and request a
 * rebind. executeBindings later reads and clears the bits and updates just the views whose bits
 * are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.CustomAmountViewModel;

public class AmountInputBinding extends VaccineBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the amountParentLayout view id to slot 4 of the array built by mapBindings, which the
     * second constructor casts back to ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits; outside the constructor every read and write happens inside
     * synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Two-way listener that copies the edit box's current text into the view model's header field,
     * and does nothing when the view model or its header field is null.
     */
    public InverseBindingListener textCallback;
    public final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        AmountInputBinding.viewIdMap.put(R.id.amountParentLayout, 4);
    }

    public AmountInputBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a five-slot array: index 0 is the root layout, indices 1 to 3 the
        // title view, edit box and subtitle view as cast in the next constructor, and 4 the
        // id-mapped parent layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, AmountInputBinding.includes, AmountInputBinding.viewIdMap));
    }

    public AmountInputBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 3 passed up matches the three listener slots, 0 to 2, that executeBindings registers
        // for the view model's observable fields.
        super(bindingComponent, view, 3, (ConstraintLayout) array[4], (EditText) array[2], (TextView) array[1], (TextView) array[3]);
        // -1 marks every bit dirty only until invalidateAll below narrows the flags to the
        // full-refresh bit 0x10.
        this.dirtyFlags = -1L;
        this.textCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AmountInputBinding.this.editText);
                final CustomAmountViewModel viewModel = AmountInputBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> header = viewModel.getHeader();
                    if (header != null) {
                        header.set(text);
                    }
                }
            }
        };
        this.editText.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        // Leaves only bit 0x10 set, so the first executeBindings reads all three fields and also
        // installs the text watcher, which happens only on that bit.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        switch (n) {
            default: {
                return b;
            }
            case 2: {
                b = this.onChangeThirdField((ObservableField<String>) o, n2);
                return b;
            }
            case 1: {
                return this.onChangeSecondField((ObservableField<String>) o, n2);
            }
            case 0: {
                return this.onChangeFirstField((ObservableField<String>) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (66 == n) {
            this.setViewModel((CustomAmountViewModel) o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void setViewModel(final CustomAmountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is part of all three view masks, so the next pass rereads every field of the
            // new model and moves the listeners onto them.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Only property id 0 marks bit 0x2 and returns true; any other id leaves the flags unchanged
     * and returns false.
     */
    public final boolean onChangeSecondField(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onChangeSecondField, but it sets bit 0x4 for the value-set slot.
     */
    public final boolean onChangeThirdField(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, but it sets bit 0x1 for the text slot.
     */
    public final boolean onChangeFirstField(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CustomAmountViewModel viewModel = this.viewModel;
        String text;
        String header;
        String valueSet;
        // 0x1F covers all five bits, while masks 0x19, 0x1A and 0x1C each join one field bit with
        // 0x8 and 0x10. Example: if only the header changed, the flags are 0x2, so only the 0x1A
        // branch reads a field and only the edit box is updated.
        if ((dirtyFlags & 0x1FL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                final ObservableField<String> textField;
                if (viewModel != null) {
                    textField = viewModel.getText();
                } else {
                    textField = null;
                }
                // Moves listener slot 0 to the current text field, or clears the slot when that
                // field or the view model is null, so the old field's changes stop being tracked.
                this.updateRegistration(0, textField);
                if (textField != null) {
                    text = textField.get();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            if ((dirtyFlags & 0x1AL) != 0L) {
                final ObservableField<String> headerField;
                if (viewModel != null) {
                    headerField = viewModel.getHeader();
                } else {
                    headerField = null;
                }
                this.updateRegistration(1, headerField);
                if (headerField != null) {
                    header = headerField.get();
                } else {
                    header = null;
                }
            } else {
                header = null;
            }
            if ((dirtyFlags & 0x1CL) != 0L) {
                final ObservableField<String> valueSetField;
                if (viewModel != null) {
                    valueSetField = viewModel.getValueSet();
                } else {
                    valueSetField = null;
                }
                this.updateRegistration(2, valueSetField);
                if (valueSetField != null) {
                    valueSet = valueSetField.get();
                } else {
                    valueSet = null;
                }
            } else {
                valueSet = null;
            }
        } else {
            valueSet = null;
            text = null;
            header = null;
        }
        // The edit box shows the header field, and textCallback writes edits back into that same
        // field, which makes header the two-way value.
        if ((dirtyFlags & 0x1AL) != 0L) {
            TextViewBindingAdapter.setText(this.editText, header);
        }
        // The watcher is attached only when bit 0x10 is set, and only invalidateAll sets that bit,
        // including the call in the constructor.
        if ((0x10L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textCallback);
        }
        if ((dirtyFlags & 0x1CL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, valueSet);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x10 from invalidateAll.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, because 0x10 alone already makes every
            // mask test in executeBindings pass.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
