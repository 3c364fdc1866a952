/*
 * Connects one screen's views for up to three babies to a list of BabyDataModel entries and to a
 * BabyInfoPresenter, in both directions. Model values reach the views in executeBindings. That
 * method works from a snapshot of the mDirtyFlags bit set: each watched observable sets one bit
 * when it changes, setItems and invalidateAll set wider bits, and masks pick which entries are
 * reread and which views are updated. User edits travel back through the inverse listeners at the
 * end, and each of these writes one view's value into entry 0, 1 or 2 of the list. Clicks arrive
 * through ClickCallbackListener objects at onItemClick, which forwards them to whatever presenter
 * is stored at click time. The three name inputs are included bindings, so invalidation, pending
 * checks and execution are passed on to them as well.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

import java.util.ArrayList;

/**
 * Implements ClickCallback so the six ClickCallbackListener objects built in the constructor can
 * call onItemClick with their numeric id.
 */
public class BabyInfoBindingImpl extends BabyInfoBindingBase implements ClickCallbackListener.ClickCallback {

    /**
     * Tells mapBindings which binding slots hold an include and which layout fills each one; it is
     * sized for the same 35 slots used by both constructors.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Slots 1, 5 and 9 are the three per-baby ConstraintLayouts, and each includes the same
        // text-input layout. Their bindings land in slots 18, 19 and 20, which the constructor
        // passes on as the HeaderView name inputs.
        sIncludes.setIncludes(
            1,
            new String[] {"material_text_input_layout"},
            new int[] {18},
            new int[] {R.layout.material_text_input_layout});
        sIncludes.setIncludes(
            5,
            new String[] {"material_text_input_layout"},
            new int[] {19},
            new int[] {R.layout.material_text_input_layout});
        sIncludes.setIncludes(
            9,
            new String[] {"material_text_input_layout"},
            new int[] {20},
            new int[] {R.layout.material_text_input_layout});
        // Views that carry an id but no binding expression get slots 21 to 34, so mapBindings
        // still finds them and the constructor can pass them to base-class fields such as the
        // birth-date layouts, labels and dividers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baby_1_birth_date_input_layout, 21);
        sViewsWithIds.put(R.id.baby_1_gender_options_parent, 22);
        sViewsWithIds.put(R.id.baby_1_twins_label, 23);
        sViewsWithIds.put(R.id.divider_1, 24);
        sViewsWithIds.put(R.id.baby_2_birth_date_input_layout, 25);
        sViewsWithIds.put(R.id.baby_2_gender_options_parent, 26);
        sViewsWithIds.put(R.id.baby_2_twins_label, 27);
        sViewsWithIds.put(R.id.divider_2, 28);
        sViewsWithIds.put(R.id.baby_3_birth_date_input_layout, 29);
        sViewsWithIds.put(R.id.baby_3_gender_options_parent, 30);
        sViewsWithIds.put(R.id.baby_3_twins_label, 31);
        sViewsWithIds.put(R.id.add_child_layout, 32);
        sViewsWithIds.put(R.id.analytics_consent_desc_view, 33);
        sViewsWithIds.put(R.id.privacy_notice, 34);
    }

    // listeners last attached to the included name inputs
    public androidx.databinding.InverseBindingListener babyOneNameOldListener;
    public androidx.databinding.InverseBindingListener babyTwoNameOldListener;
    public androidx.databinding.InverseBindingListener babyThreeNameOldListener;

    /**
     * The root layout sits at slot 0 and is kept here, not in the base class; its tag is cleared
     * like those of the other bound views.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Each callback carries the id that onItemClick switches on, and the number in a field's name
     * does not match that id. The constructor shows which id each field gets, and the full-rebind
     * block of executeBindings shows which view gets which field.
     */
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback32;
    public final View.OnClickListener mCallback33;
    public final View.OnClickListener mCallback34;
    public final View.OnClickListener mCallback37;
    public final View.OnClickListener mCallback35;
    // dirty flags; 0x1000 requests a full rebind
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into 35 slots using the include table and the id table, then hands
     * the slot array to the main constructor.
     */
    public BabyInfoBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public BabyInfoBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local observable ids, 0 to 8, that onFieldChange dispatches. Each
        // cast fixes which slot becomes which base-class field, so these indexes must stay in step
        // with sIncludes and sViewsWithIds.
        super(dataBindingComponent, root, 9
            , (TextView) bindings[14], (LinearLayout) bindings[32], (TextView) bindings[33], (AppCompatEditText) bindings[2], (TextInputLayout) bindings[21], (CustomMaterialSpinner) bindings[3], (LinearLayout) bindings[22], (HeaderView) bindings[18], (ConstraintLayout) bindings[1], (TextView) bindings[23], (MaterialSwitch) bindings[4], (Group) bindings[16], (AppCompatEditText) bindings[6], (TextInputLayout) bindings[25], (CustomMaterialSpinner) bindings[7], (LinearLayout) bindings[26], (HeaderView) bindings[19], (ConstraintLayout) bindings[5], (TextView) bindings[27], (MaterialSwitch) bindings[8], (Group) bindings[17], (AppCompatEditText) bindings[10], (TextInputLayout) bindings[29], (CustomMaterialSpinner) bindings[11], (LinearLayout) bindings[30], (HeaderView) bindings[20], (ConstraintLayout) bindings[9], (TextView) bindings[31], (MaterialSwitch) bindings[12], (View) bindings[24], (View) bindings[28], (TextView) bindings[15], (TextView) bindings[34], (TextView) bindings[13]);
        // Data binding marks bound views with tags so mapBindings can find them; clearing each tag
        // after mapping frees the view's tag.
        this.addChildView.setTag(null);
        this.babyOneBirthDate.setTag(null);
        this.genderSpinnerOne.setTag(null);
        // Included bindings are registered as contained bindings instead of having tags cleared,
        // so they are tied to this binding.
        setContainedBinding(this.babyOneNameInput);
        this.babyOneLayout.setTag(null);
        this.babyOneTwinsSwitch.setTag(null);
        this.firstChildGroup.setTag(null);
        this.babyTwoBirthDate.setTag(null);
        this.genderSpinnerTwo.setTag(null);
        setContainedBinding(this.babyTwoNameInput);
        this.babyTwoLayout.setTag(null);
        this.babyTwoTwinsSwitch.setTag(null);
        this.secondChildGroup.setTag(null);
        this.babyThreeBirthDate.setTag(null);
        this.genderSpinnerThree.setTag(null);
        setContainedBinding(this.babyThreeNameInput);
        this.babyThreeLayout.setTag(null);
        this.babyThreeTwinsSwitch.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.continueView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The ids are: 1 first birth date, 2 second birth date, 3 third birth date, 4
        // continueView, 5 addChildView, 6 submitButton. Each callback is attached to its view only
        // in the full-rebind block of executeBindings.
        this.mCallback36 = new ClickCallbackListener(this, 6);
        this.mCallback32 = new ClickCallbackListener(this, 2);
        this.mCallback33 = new ClickCallbackListener(this, 3);
        this.mCallback34 = new ClickCallbackListener(this, 4);
        this.mCallback37 = new ClickCallbackListener(this, 1);
        this.mCallback35 = new ClickCallbackListener(this, 5);
        // Sets the full-rebind bit and schedules the first pass, which attaches every listener and
        // fills every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 2, 3, 5, 6 and 7 are the indexes that executeBindings passes to
        // updateRegistration for the date and twins observables; ids 0, 4 and 8 arrive with
        // HeaderView objects. Each handler turns a change of property 0 into one dirty bit and
        // returns true; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((HeaderView) object, fieldId);
            case 1 :
                return onChangeBabyOneDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeBabyOneTwins((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeBabyTwoTwins((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeInclude2((HeaderView) object, fieldId);
            case 5 :
                return onChangeBabyThreeTwins((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeBabyThreeDate((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeBabyTwoDate((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeInclude3((HeaderView) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable ids 6, 72 and 55 select the list, the UI state and the presenter. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (6 == variableId) {
            setItems((ArrayList) variable);
        }
        else if (72 == variableId) {
            setUiState((BabyInfoUiState) variable);
        }
        else {
            if (55 != variableId) {
                return false;
            }
            setHandler((BabyInfoPresenter) variable);
        }
        return true;
    }

    /**
     * Replacing the list sets 0x200. Every mask in executeBindings that reads list entries
     * includes that bit, so on the next pass all three entries, with their names, genders, dates,
     * twins flags and visibility, are read again.
     */
    @Override
    public void setItems(ArrayList ViewModelList) {
        this.viewModelList = ViewModelList;
        // The lock guards mDirtyFlags against the snapshot-and-clear at the start of
        // executeBindings, which may run while this is called.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's own variable id 6 before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The presenter bit 0x800 appears in no mask of executeBindings. onItemClick reads the
     * presenter field at click time, so a new presenter takes effect on the next click without any
     * view being updated.
     */
    @Override
    public void setHandler(BabyInfoPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Header include changes set 0x100, 0x10 or 0x1. None of these bits is in any mask of
     * executeBindings, so they only make hasPendingBindings report work until the next pass clears
     * them; executeBindingsOn at the end of every pass runs the includes themselves.
     */
    public final boolean onChangeInclude3(HeaderView Include3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    /**
     * The second include's change bit; see onChangeInclude3 for how such bits are handled.
     */
    public final boolean onChangeInclude2(HeaderView Include2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * The first include's change bit, handled in the same way as the other two include bits.
     */
    public final boolean onChangeInclude1(HeaderView Include1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Property id 0 is what ObservableField.set reports when its value changes; any other id
     * returns false, so no pass is scheduled. Bit 0x2 is in masks 0x12ee, 0x1206 and 0x1202, so
     * only entry 0 is reread and only the first birth date is set.
     */
    public final boolean onChangeBabyOneDate(ObservableField<String> BabyOneDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Worked case: flags 0x4 pass 0x12ee and 0x1206 but fail 0x1260 and 0x1288, so only entry 0 is
     * read. They pass 0x1204 and fail 0x1200, so only the first twins switch is set and names stay
     * untouched.
     */
    public final boolean onChangeBabyOneTwins(ObservableField<Boolean> BabyOneTwins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * post is the id given to ClickCallbackListener in the constructor. Ids 1 to 3 all call
     * onViewClicked with the clicked view, so telling the three birth-date fields apart rests on
     * that view argument.
     */
    @Override
    public final void onItemClick(int post, View view) {
        switch (post) {
            case 1: {
                // The presenter is copied to a local and null-checked, so a click before
                // setHandler, or after it is given null, does nothing.
                BabyInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onViewClicked(view);
                }
                break;
            }
            case 2: {
                BabyInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onViewClicked(view);
                }
                break;
            }
            case 3: {
                BabyInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onViewClicked(view);
                }
                break;
            }
            // Id 4 is attached to continueView.
            case 4: {
                BabyInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.toggleChildGroup();
                }
                break;
            }
            // Id 5 is attached to addChildView, and that view calls onContinue.
            case 5: {
                BabyInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onContinue();
                }
                break;
            }
            // Id 6 is attached to submitButton.
            case 6: {
                BabyInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onSubmit();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Bit 0x80 is for entry 1's date; it passes 0x12ee, 0x1288 and 0x1280, so only the second
     * birth date is set.
     */
    public final boolean onChangeBabyTwoDate(ObservableField<String> BabyTwoDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is for entry 1's twins flag; it passes 0x1288 and 0x1208, so only the second switch
     * is set.
     */
    public final boolean onChangeBabyTwoTwins(ObservableField<Boolean> BabyTwoTwins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 is for entry 2's date; it passes 0x1260 and 0x1240, so only the third birth date is
     * set.
     */
    public final boolean onChangeBabyThreeDate(ObservableField<String> BabyThreeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 is for entry 2's twins flag; it passes 0x1260 and 0x1220, so only the third switch
     * is set.
     */
    public final boolean onChangeBabyThreeTwins(ObservableField<Boolean> BabyThreeTwins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only the field is stored. No dirty bit is set, no pass is scheduled, and executeBindings
     * does not read uiState.
     */
    public void setUiState(BabyInfoUiState UiState) {
        this.uiState = UiState;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The list is read once and every step below uses this local. If the list, an entry or an
        // observable is null, the values below keep their defaults of null or false, which blanks
        // text and unchecks switches.
        ArrayList viewModelList = this.viewModelList;
        String viewModelListBabyThreeDateGet = null;
        boolean viewModelListBabyTwoTwinsGetBooleanTrue = false;
        String viewModelListBabyTwoDateGet = null;
        String viewModelListBabyOneNameGet = null;
        String viewModelListBabyOneGenderGet = null;
        String viewModelListBabyThreeNameGet = null;
        String viewModelListBabyThreeGenderGet = null;
        int viewModelListBabyThreeIsBabyShownViewVISIBLEViewGONE = 0;
        String viewModelListBabyTwoGenderGet = null;
        String viewModelListBabyTwoNameGet = null;
        String viewModelListBabyOneDateGet = null;
        boolean viewModelListBabyOneTwinsGetBooleanTrue = false;
        int viewModelListBabyTwoIsBabyShownViewVISIBLEViewGONE = 0;
        int viewModelListBabyThreeIsBabyShownViewGONEViewVISIBLE = 0;
        boolean viewModelListBabyThreeTwinsGetBooleanTrue = false;

        // 0x12ee joins every bit that needs list entries: full rebind 0x1000, list 0x200, and the
        // date and twins bits of all three entries. The header bits and 0x800 are left out, so
        // those alone skip this block.
        if ((dirtyFlags & 0x12eeL) != 0) {
            // Entry 2, the third baby, is needed on full rebind, on a new list, or when its twins
            // flag (0x20) or date (0x40) changes. ArrayList.get(2) needs the list to hold at least
            // three elements whenever this runs; the elements themselves may be null.
            if ((dirtyFlags & 0x1260L) != 0) {
                final BabyDataModel viewModelListBabyThree;
                if (viewModelList != null) {
                    viewModelListBabyThree = (BabyDataModel) viewModelList.get(2);
                } else {
                    viewModelListBabyThree = null;
                }

                // Name, gender and shown state come from plain getters with no observable behind
                // them, so they are reread only on full rebind or when a new list is set.
                if ((dirtyFlags & 0x1200L) != 0) {
                    boolean viewModelListBabyThreeIsBabyShown = false;
                    if (viewModelListBabyThree != null) {
                        viewModelListBabyThreeNameGet = viewModelListBabyThree.getBabyName();
                        viewModelListBabyThreeGenderGet = viewModelListBabyThree.getBabyGender();
                        viewModelListBabyThreeIsBabyShown = viewModelListBabyThree.isBabyShown();
                    }
                    if ((dirtyFlags & 0x1200L) != 0) {
                        if (viewModelListBabyThreeIsBabyShown) {
                            dirtyFlags |= 327680L;
                        }
                        else {
                            dirtyFlags |= 163840L;
                        }
                    }
                    // the add-child button hides once the third baby is shown
                    viewModelListBabyThreeIsBabyShownViewGONEViewVISIBLE = (viewModelListBabyThreeIsBabyShown) ? View.GONE : View.VISIBLE;
                    // Worked case: isBabyShown true gives addChildView GONE and secondChildGroup
                    // VISIBLE, and false gives the reverse.
                    viewModelListBabyThreeIsBabyShownViewVISIBLEViewGONE = (viewModelListBabyThreeIsBabyShown) ? View.VISIBLE : View.GONE;
                }
                // updateRegistration moves local id 5 onto the current twins observable, so a
                // later set on it reaches onChangeBabyThreeTwins; passing null drops the earlier
                // registration.
                if ((dirtyFlags & 0x1220L) != 0) {
                    ObservableField<Boolean> viewModelListBabyThreeTwins = null;
                    if (viewModelListBabyThree != null) {
                        viewModelListBabyThreeTwins = viewModelListBabyThree.getTwin();
                    }
                    updateRegistration(5, viewModelListBabyThreeTwins);
                    // safeUnbox turns a null observable or a null value into false, so the switch
                    // shows unchecked.
                    viewModelListBabyThreeTwinsGetBooleanTrue = ViewDataBinding.safeUnbox(viewModelListBabyThreeTwins != null ? viewModelListBabyThreeTwins.get() : null);
                }
                if ((dirtyFlags & 0x1240L) != 0) {
                    ObservableField<String> viewModelListBabyThreeDate = null;
                    if (viewModelListBabyThree != null) {
                        viewModelListBabyThreeDate = viewModelListBabyThree.getBabyDateAsString();
                    }
                    // Registering under id 6 links this observable to bit 0x40 through
                    // onFieldChange.
                    updateRegistration(6, viewModelListBabyThreeDate);
                    if (viewModelListBabyThreeDate != null) {
                        viewModelListBabyThreeDateGet = viewModelListBabyThreeDate.get();
                    }
                }
            }
            // Entry 0 is read when its date (0x2) or twins flag (0x4) changes, on full rebind, or
            // on a new list.
            if ((dirtyFlags & 0x1206L) != 0) {
                final BabyDataModel viewModelListBabyOne;
                if (viewModelList != null) {
                    viewModelListBabyOne = (BabyDataModel) viewModelList.get(0);
                } else {
                    viewModelListBabyOne = null;
                }

                if ((dirtyFlags & 0x1202L) != 0) {
                    ObservableField<String> viewModelListBabyOneDate = null;
                    if (viewModelListBabyOne != null) {
                        viewModelListBabyOneDate = viewModelListBabyOne.getBabyDateAsString();
                    }
                    updateRegistration(1, viewModelListBabyOneDate);
                    if (viewModelListBabyOneDate != null) {
                        viewModelListBabyOneDateGet = viewModelListBabyOneDate.get();
                    }
                }
                if ((dirtyFlags & 0x1204L) != 0) {
                    ObservableField<Boolean> viewModelListBabyOneTwins = null;
                    if (viewModelListBabyOne != null) {
                        viewModelListBabyOneTwins = viewModelListBabyOne.getTwin();
                    }
                    updateRegistration(2, viewModelListBabyOneTwins);
                    viewModelListBabyOneTwinsGetBooleanTrue = ViewDataBinding.safeUnbox(viewModelListBabyOneTwins != null ? viewModelListBabyOneTwins.get() : null);
                }
                // No shown state is read for entry 0. firstChildGroup follows entry 1 and
                // secondChildGroup follows entry 2.
                if ((dirtyFlags & 0x1200L) != 0 && viewModelListBabyOne != null) {
                    viewModelListBabyOneGenderGet = viewModelListBabyOne.getBabyGender();
                    viewModelListBabyOneNameGet = viewModelListBabyOne.getBabyName();
                }
            }
            // Entry 1 is read when its twins flag (0x8) or date (0x80) changes, on full rebind, or
            // on a new list.
            if ((dirtyFlags & 0x1288L) != 0) {
                final BabyDataModel viewModelListBabyTwo;
                if (viewModelList != null) {
                    viewModelListBabyTwo = (BabyDataModel) viewModelList.get(1);
                } else {
                    viewModelListBabyTwo = null;
                }

                if ((dirtyFlags & 0x1208L) != 0) {
                    ObservableField<Boolean> viewModelListBabyTwoTwins = null;
                    if (viewModelListBabyTwo != null) {
                        viewModelListBabyTwoTwins = viewModelListBabyTwo.getTwin();
                    }
                    updateRegistration(3, viewModelListBabyTwoTwins);
                    viewModelListBabyTwoTwinsGetBooleanTrue = ViewDataBinding.safeUnbox(viewModelListBabyTwoTwins != null ? viewModelListBabyTwoTwins.get() : null);
                }
                if ((dirtyFlags & 0x1200L) != 0) {
                    boolean viewModelListBabyTwoIsBabyShown = false;
                    if (viewModelListBabyTwo != null) {
                        viewModelListBabyTwoGenderGet = viewModelListBabyTwo.getBabyGender();
                        viewModelListBabyTwoNameGet = viewModelListBabyTwo.getBabyName();
                        viewModelListBabyTwoIsBabyShown = viewModelListBabyTwo.isBabyShown();
                    }
                    if ((dirtyFlags & 0x1200L) != 0) {
                        if (viewModelListBabyTwoIsBabyShown) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    // This value sets firstChildGroup's visibility below.
                    viewModelListBabyTwoIsBabyShownViewVISIBLEViewGONE = (viewModelListBabyTwoIsBabyShown) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1280L) != 0) {
                    ObservableField<String> viewModelListBabyTwoDate = null;
                    if (viewModelListBabyTwo != null) {
                        viewModelListBabyTwoDate = viewModelListBabyTwo.getBabyDateAsString();
                    }
                    updateRegistration(7, viewModelListBabyTwoDate);
                    if (viewModelListBabyTwoDate != null) {
                        viewModelListBabyTwoDateGet = viewModelListBabyTwoDate.get();
                    }
                }
            }
        }

        // The full-rebind bit attaches all click and inverse listeners. Passes without 0x1000
        // leave the attached listeners in place.
        long fullRebind = dirtyFlags & 0x1000L;
        if (fullRebind != 0) {
            // addChildView gets id 5 and continueView gets id 4, so in onItemClick their presenter
            // calls are onContinue and toggleChildGroup.
            this.addChildView.setOnClickListener(this.mCallback35);
            this.babyOneBirthDate.setOnClickListener(this.mCallback37);
            // The inverse listener is passed as the last argument to TextViewUtils.setTextWatcher;
            // when it runs, it copies the field's text into entry 0's date observable.
            TextViewUtils.setTextWatcher(this.babyOneBirthDate, null, null, null, babyOneDateandroidTextAttrChanged);
            TextViewUtils.setTextWatcher(this.genderSpinnerOne, null, null, null, babyOneGenderandroidTextAttrChanged);
            // setBindingInverseListener detaches the listener stored by the previous full rebind
            // and attaches the current one to the included binding; on the first pass the stored
            // one is null.
            ViewDataBinding.setBindingInverseListener(this.babyOneNameInput, babyOneNameOldListener, babyOneNameandroidTextAttrChanged);
            this.babyOneNameInput.setHint(R.string.babys_name);
            // The checked listener writes the switch state into entry 0's twins observable.
            // setChecked below changes the switch only when the value differs, which keeps the
            // write-back from looping.
            CompoundButtonBindingAdapter.setListeners(this.babyOneTwinsSwitch, null, babyOneTwinsandroidCheckedAttrChanged);
            this.babyTwoBirthDate.setOnClickListener(this.mCallback32);
            TextViewUtils.setTextWatcher(this.babyTwoBirthDate, null, null, null, babyTwoDateandroidTextAttrChanged);
            TextViewUtils.setTextWatcher(this.genderSpinnerTwo, null, null, null, babyTwoGenderandroidTextAttrChanged);
            ViewDataBinding.setBindingInverseListener(this.babyTwoNameInput, babyTwoNameOldListener, babyTwoNameandroidTextAttrChanged);
            this.babyTwoNameInput.setHint(R.string.babys_name);
            CompoundButtonBindingAdapter.setListeners(this.babyTwoTwinsSwitch, null, babyTwoTwinsandroidCheckedAttrChanged);
            this.babyThreeBirthDate.setOnClickListener(this.mCallback33);
            TextViewUtils.setTextWatcher(this.babyThreeBirthDate, null, null, null, babyThreeDateandroidTextAttrChanged);
            TextViewUtils.setTextWatcher(this.genderSpinnerThree, null, null, null, babyThreeGenderandroidTextAttrChanged);
            ViewDataBinding.setBindingInverseListener(this.babyThreeNameInput, babyThreeNameOldListener, babyThreeNameandroidTextAttrChanged);
            this.babyThreeNameInput.setHint(R.string.babys_name);
            CompoundButtonBindingAdapter.setListeners(this.babyThreeTwinsSwitch, null, babyThreeTwinsandroidCheckedAttrChanged);
            this.submitButton.setOnClickListener(this.mCallback36);
            this.continueView.setOnClickListener(this.mCallback34);
        }
        // Names, genders and visibilities are pushed under the same 0x1200 mask that read them
        // above, so a pass that skipped the reads never writes their defaults.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.addChildView.setVisibility(viewModelListBabyThreeIsBabyShownViewGONEViewVISIBLE);
            TextViewUtils.setTextIfChanged(this.genderSpinnerOne, viewModelListBabyOneGenderGet);
            // Names go through the included binding's setText rather than straight to a TextView.
            this.babyOneNameInput.setText(viewModelListBabyOneNameGet);
            this.firstChildGroup.setVisibility(viewModelListBabyTwoIsBabyShownViewVISIBLEViewGONE);
            TextViewUtils.setTextIfChanged(this.genderSpinnerTwo, viewModelListBabyTwoGenderGet);
            this.babyTwoNameInput.setText(viewModelListBabyTwoNameGet);
            this.secondChildGroup.setVisibility(viewModelListBabyThreeIsBabyShownViewVISIBLEViewGONE);
            TextViewUtils.setTextIfChanged(this.genderSpinnerThree, viewModelListBabyThreeGenderGet);
            this.babyThreeNameInput.setText(viewModelListBabyThreeNameGet);
        }
        // Each date and switch block uses the mask that read its value. For example, flags 0x2
        // pass 0x1202 and update only the first birth date.
        if ((dirtyFlags & 0x1202L) != 0) {
            TextViewUtils.setTextIfChanged(this.babyOneBirthDate, viewModelListBabyOneDateGet);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.babyOneTwinsSwitch, viewModelListBabyOneTwinsGetBooleanTrue);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            TextViewUtils.setTextIfChanged(this.babyTwoBirthDate, viewModelListBabyTwoDateGet);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.babyTwoTwinsSwitch, viewModelListBabyTwoTwinsGetBooleanTrue);
        }
        if ((dirtyFlags & 0x1240L) != 0) {
            TextViewUtils.setTextIfChanged(this.babyThreeBirthDate, viewModelListBabyThreeDateGet);
        }
        if ((dirtyFlags & 0x1220L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.babyThreeTwinsSwitch, viewModelListBabyThreeTwinsGetBooleanTrue);
        }
        // The current listeners are stored after attaching, so the next full rebind's
        // setBindingInverseListener detaches exactly these.
        if (fullRebind != 0) {
            this.babyOneNameOldListener = babyOneNameandroidTextAttrChanged;
            this.babyTwoNameOldListener = babyTwoNameandroidTextAttrChanged;
            this.babyThreeNameOldListener = babyThreeNameandroidTextAttrChanged;
        }
        // The included bindings run on every pass, whichever bits were set, and after this binding
        // has given them their names.
        ViewDataBinding.executeBindingsOn(this.babyOneNameInput);
        ViewDataBinding.executeBindingsOn(this.babyTwoNameInput);
        ViewDataBinding.executeBindingsOn(this.babyThreeNameInput);
    }

    /**
     * Returns true while this binding has dirty bits or any included name input has pending work;
     * the checks stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.babyOneNameInput.hasPendingBindings()) {
            return true;
        }
        if (this.babyTwoNameInput.hasPendingBindings()) {
            return true;
        }
        if (this.babyThreeNameInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 replaces every bit instead of joining them, since every mask in
            // executeBindings includes 0x1000 and a full pass covers all of them.
            mDirtyFlags = 4096L;
        }
        // The includes are invalidated too, so hasPendingBindings and executeBindingsOn treat them
        // as needing a full pass.
        this.babyOneNameInput.invalidateAll();
        this.babyTwoNameInput.invalidateAll();
        this.babyThreeNameInput.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public InverseBindingListener babyOneDateandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the first birth-date text into entry 0's date observable; a null list, entry or
        // observable ends the call with no effect. The set fires onChangeBabyOneDate, which marks
        // 0x2 for a later pass.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewUtils.getText(BabyInfoBindingImpl.this.babyOneBirthDate);
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyOne = (BabyDataModel) viewModelList.get(0);
                if (viewModelListBabyOne != null) {
                    ObservableField<String> viewModelListBabyOneDate = viewModelListBabyOne.getBabyDateAsString();
                    if (viewModelListBabyOneDate != null) {
                        viewModelListBabyOneDate.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Gender has no observable, so the text goes straight to setBabyGender and no dirty bit is set
     * from here.
     */
    public InverseBindingListener babyOneGenderandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewUtils.getText(BabyInfoBindingImpl.this.genderSpinnerOne);
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyOne = (BabyDataModel) viewModelList.get(0);
                if (viewModelListBabyOne != null) {
                    viewModelListBabyOne.setBabyGender(callbackArg_0);
                }
            }
        }
    };
    /**
     * Built with property id 91, so it runs when the included binding reports that property; it
     * copies the included input's text into entry 0's name.
     */
    public ViewDataBinding.PropertyChangedInverseListener babyOneNameandroidTextAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(91) {
        @Override
        public void onChange() {
            String callbackArg_0 = BabyInfoBindingImpl.this.babyOneNameInput.getText();
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyOne = (BabyDataModel) viewModelList.get(0);
                if (viewModelListBabyOne != null) {
                    viewModelListBabyOne.setBabyName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the first switch's state into entry 0's twins observable, which then marks 0x4
     * through onChangeBabyOneTwins.
     */
    public InverseBindingListener babyOneTwinsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = BabyInfoBindingImpl.this.babyOneTwinsSwitch.isChecked();
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyOne = (BabyDataModel) viewModelList.get(0);
                if (viewModelListBabyOne != null) {
                    ObservableField<Boolean> viewModelListBabyOneTwins = viewModelListBabyOne.getTwin();
                    if (viewModelListBabyOneTwins != null) {
                        viewModelListBabyOneTwins.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same as the first date listener, but writes to entry 1; the set marks 0x80.
     */
    public InverseBindingListener babyTwoDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewUtils.getText(BabyInfoBindingImpl.this.babyTwoBirthDate);
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyTwo = (BabyDataModel) viewModelList.get(1);
                if (viewModelListBabyTwo != null) {
                    ObservableField<String> viewModelListBabyTwoDate = viewModelListBabyTwo.getBabyDateAsString();
                    if (viewModelListBabyTwoDate != null) {
                        viewModelListBabyTwoDate.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Writes the second gender text into entry 1 with no dirty bit.
     */
    public InverseBindingListener babyTwoGenderandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewUtils.getText(BabyInfoBindingImpl.this.genderSpinnerTwo);
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyTwo = (BabyDataModel) viewModelList.get(1);
                if (viewModelListBabyTwo != null) {
                    viewModelListBabyTwo.setBabyGender(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the first name listener, but writes to entry 1's name.
     */
    public ViewDataBinding.PropertyChangedInverseListener babyTwoNameandroidTextAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(91) {
        @Override
        public void onChange() {
            String callbackArg_0 = BabyInfoBindingImpl.this.babyTwoNameInput.getText();
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyTwo = (BabyDataModel) viewModelList.get(1);
                if (viewModelListBabyTwo != null) {
                    viewModelListBabyTwo.setBabyName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the second switch's state into entry 1's twins observable; the set marks 0x8.
     */
    public InverseBindingListener babyTwoTwinsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = BabyInfoBindingImpl.this.babyTwoTwinsSwitch.isChecked();
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyTwo = (BabyDataModel) viewModelList.get(1);
                if (viewModelListBabyTwo != null) {
                    ObservableField<Boolean> viewModelListBabyTwoTwins = viewModelListBabyTwo.getTwin();
                    if (viewModelListBabyTwoTwins != null) {
                        viewModelListBabyTwoTwins.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same as the first date listener, but writes to entry 2; the set marks 0x40.
     */
    public InverseBindingListener babyThreeDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewUtils.getText(BabyInfoBindingImpl.this.babyThreeBirthDate);
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyThree = (BabyDataModel) viewModelList.get(2);
                if (viewModelListBabyThree != null) {
                    ObservableField<String> viewModelListBabyThreeDate = viewModelListBabyThree.getBabyDateAsString();
                    if (viewModelListBabyThreeDate != null) {
                        viewModelListBabyThreeDate.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Writes the third gender text into entry 2 with no dirty bit.
     */
    public InverseBindingListener babyThreeGenderandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewUtils.getText(BabyInfoBindingImpl.this.genderSpinnerThree);
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyThree = (BabyDataModel) viewModelList.get(2);
                if (viewModelListBabyThree != null) {
                    viewModelListBabyThree.setBabyGender(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the first name listener, but writes to entry 2's name.
     */
    public ViewDataBinding.PropertyChangedInverseListener babyThreeNameandroidTextAttrChanged = new ViewDataBinding.PropertyChangedInverseListener(91) {
        @Override
        public void onChange() {
            String callbackArg_0 = BabyInfoBindingImpl.this.babyThreeNameInput.getText();
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyThree = (BabyDataModel) viewModelList.get(2);
                if (viewModelListBabyThree != null) {
                    viewModelListBabyThree.setBabyName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the third switch's state into entry 2's twins observable; the set marks 0x20.
     */
    public InverseBindingListener babyThreeTwinsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = BabyInfoBindingImpl.this.babyThreeTwinsSwitch.isChecked();
            ArrayList viewModelList = BabyInfoBindingImpl.this.viewModelList;
            if (viewModelList != null) {
                BabyDataModel viewModelListBabyThree = (BabyDataModel) viewModelList.get(2);
                if (viewModelListBabyThree != null) {
                    ObservableField<Boolean> viewModelListBabyThreeTwins = viewModelListBabyThree.getTwin();
                    if (viewModelListBabyThreeTwins != null) {
                        viewModelListBabyThreeTwins.set(callbackArg_0);
                    }
                }
            }
        }
    };
}
