/*
 * Binds the appointments screen to an AppointmentsFragment and an AppointmentsContract click
 * handler. The setters and the three onChangeField methods only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits, reads the fragment's
 * three ObservableField<Boolean> values and updates the visibility of only the views whose bits
 * changed. The two click listeners send their clicks through onItemClick to whichever handler is
 * set at the moment of the click.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.more.appointments.AppointmentsFragment;

public class AppointmentsCalendarBinding extends AppointmentsBinding implements ClickCallbackListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 7–15 of the array that
     * mapBindings fills. The second constructor casts those same slots, so the two numberings must
     * stay in step.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener addClickListener;
    public final View.OnClickListener calendarClickListener;
    /**
     * Bit layout: 1, 2 and 4 mean the observed fields hasAllAppointments, hasDayAppointments and
     * isCalendarView changed. 8 means the click handler changed, 16 the fragment changed, and 32
     * asks for the one-time static setup. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ImageView toggleIcon;
    public final TextView titleText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.parentLayout, 7);
        sparseIntArray.put(R.id.calendarListToggleButton, 8);
        sparseIntArray.put(R.id.monthTitle, 9);
        sparseIntArray.put(R.id.compactCalendarView, 10);
        sparseIntArray.put(R.id.dayAppointmentsList, 11);
        sparseIntArray.put(R.id.listTitle, 12);
        sparseIntArray.put(R.id.appointmentsList, 13);
        sparseIntArray.put(R.id.buttonsLayout, 14);
        sparseIntArray.put(R.id.bottomDivider, 15);
    }

    public AppointmentsCalendarBinding(DataBindingComponent dataBindingComponent, View view) {
        // 16 is the slot count. Slots 0–6 hold views tagged for binding and slots 7–15 hold the
        // ids listed in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeFieldTwo((ObservableField) object, fieldId);
            }
            return onChangeFieldOne((ObservableField) object, fieldId);
        }
        return onChangeFieldZero((ObservableField) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 72 and 108 are the variable ids that the setters below also pass to
        // notifyPropertyChanged. Any other id is rejected with false.
        if (72 == variableId) {
            setClickHandler((AppointmentsContract) variable);
            return true;
        } else if (108 != variableId) {
            return false;
        } else {
            setFragment((AppointmentsFragment) variable);
            return true;
        }
    }

    @Override // unnamed.AppointmentsBinding
    public void setClickHandler(AppointmentsContract clickHandler) {
        this.clickHandler = clickHandler;
        // Bit 8 is not in mask 55 that executeBindings checks, so a new handler triggers no view
        // updates. The handler is read only when a click arrives in onItemClick.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override // unnamed.AppointmentsBinding
    public void setFragment(AppointmentsFragment appointmentsFragment) {
        this.fragment = appointmentsFragment;
        synchronized (this) {
            // Bit 16 is part of masks 49 (32|16|1), 50 (32|16|2) and 52 (32|16|4). A new fragment
            // therefore re-reads and re-registers all three of its fields.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Visibility values: 0 = VISIBLE, 4 = INVISIBLE, 8 = GONE.
        int titleVisibility;
        int calendarVisibility;
        int listVisibility;
        int toggleVisibility;
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A field that changes while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentsFragment appointmentsFragment = this.fragment;
        // 55 is 32|16|4|2|1, that is, any change that can affect visibility.
        if ((55 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                ObservableField<Boolean> hasAllAppointments = appointmentsFragment != null ? appointmentsFragment.getHasAllAppointments() : null;
                // Subscribes slot 0 to the current fragment's field, so later changes to it arrive
                // through onFieldChange as local id 0.
                updateRegistration(0, hasAllAppointments);
                // safeUnbox turns null into false. A missing fragment or missing value therefore
                // counts as false, and the title stays VISIBLE.
                boolean hasAll = ViewDataBinding.safeUnbox(hasAllAppointments != null ? hasAllAppointments.get() : null);
                if ((dirtyFlags & 49) != 0) {
                    if (hasAll) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // For example, when hasAll is true the title text becomes GONE, and when it is
                // false it becomes VISIBLE.
                titleVisibility = hasAll ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableField<Boolean> hasDayAppointments = appointmentsFragment != null ? appointmentsFragment.getHasDayAppointments() : null;
                updateRegistration(1, hasDayAppointments);
                boolean hasDay = ViewDataBinding.safeUnbox(hasDayAppointments != null ? hasDayAppointments.get() : null);
                if ((dirtyFlags & 50) != 0) {
                    if (hasDay) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // INVISIBLE hides the toggle icon but keeps its space in the layout, so the
                // surrounding views do not shift.
                toggleVisibility = hasDay ? View.INVISIBLE : View.VISIBLE;
            } else {
                toggleVisibility = 0;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<Boolean> isCalendarView = appointmentsFragment != null ? appointmentsFragment.isCalendarView() : null;
                updateRegistration(2, isCalendarView);
                boolean isCalendar = ViewDataBinding.safeUnbox(isCalendarView != null ? isCalendarView.get() : null);
                if ((dirtyFlags & 52) != 0) {
                    if (isCalendar) {
                        dirtyFlags |= 8704;
                    } else {
                        dirtyFlags |= 4352;
                    }
                }
                // The calendar and list layouts always get opposite values: exactly one of them is
                // VISIBLE, while the hidden one keeps its space.
                listVisibility = isCalendar ? View.INVISIBLE : View.VISIBLE;
                calendarVisibility = isCalendar ? View.VISIBLE : View.INVISIBLE;
            } else {
                listVisibility = 0;
                calendarVisibility = 0;
            }
        } else {
            titleVisibility = 0;
            calendarVisibility = 0;
            listVisibility = 0;
            toggleVisibility = 0;
        }
        // Bit 32 is set only by invalidateAll and by the constructor's -1. The listeners and the
        // end drawable are therefore installed once per full invalidation, not on every field
        // change.
        if ((32 & dirtyFlags) != 0) {
            this.calendarActionText.setOnClickListener(this.calendarClickListener);
            ViewBindings.setEndDrawableRes(this.titleText, R.drawable.ic_calendar);
            this.addActionText.setOnClickListener(this.addClickListener);
        }
        // Each view is touched only under the same mask that computed its value. The zero defaults
        // assigned on the other paths are never applied to a view.
        if ((dirtyFlags & 52) != 0) {
            this.calendarLayout.setVisibility(calendarVisibility);
            this.listLayout.setVisibility(listVisibility);
        }
        if ((50 & dirtyFlags) != 0) {
            this.toggleIcon.setVisibility(toggleVisibility);
        }
        if ((dirtyFlags & 49) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every mask contains 32, so the next pass re-evaluates every
            // branch.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public AppointmentsCalendarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The super constructor receives the shared views from their fixed slots. The remaining
        // slots 0, 2 and 4 are cast and stored below.
        super(dataBindingComponent, view, 3, (TextView) objArr[6], (RecyclerView) objArr[13], (View) objArr[15], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[1], (ToggleButton) objArr[8], (CompactCalendarView) objArr[10], (RecyclerView) objArr[11], (ConstraintLayout) objArr[3], (TextView) objArr[12], (TextView) objArr[9], (ConstraintLayout) objArr[7], (TextView) objArr[5]);
        // All bits are set so that the first executeBindings runs every branch.
        this.mDirtyFlags = -1L;
        // Clears the layout tags used to locate bound views, so these views carry no tag after
        // binding.
        this.calendarActionText.setTag(null);
        this.calendarLayout.setTag(null);
        this.listLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[2];
        this.toggleIcon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[4];
        this.titleText = textView;
        textView.setTag(null);
        this.addActionText.setTag(null);
        // Links this binding to the root view.
        setRootTag(view);
        // Source ids 1 and 2 identify these two listeners in onItemClick.
        this.addClickListener = new ClickCallbackListener(this, 1);
        this.calendarClickListener = new ClickCallbackListener(this, 2);
        // Requests the first binding pass.
        invalidateAll();
    }

    /**
     * Only fieldId 0, the change of the whole field, marks bit 4. Any other id returns false,
     * which means no rebind.
     */
    public final boolean onChangeFieldTwo(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule as onChangeFieldTwo: a fieldId of 0 sets bit 2, for hasDayAppointments.
     */
    public final boolean onChangeFieldOne(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule: a fieldId of 0 sets bit 1, for hasAllAppointments.
     */
    public final boolean onChangeFieldZero(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // unnamed.ClickCallbackListener.ClickCallback
    public final void onItemClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                AppointmentsContract handler = this.clickHandler;
                if (handler != null) {
                    handler.openQuestions();
                }
            }
        } else {
            AppointmentsContract handler = this.clickHandler;
            if (handler != null) {
                handler.openManualAppointment();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
