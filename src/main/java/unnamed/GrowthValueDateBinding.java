/*
 * Binds a GrowthDataModel to a layout made of a title TextView, a chart and three included text
 * layouts, and keeps the views in step with the model's observable fields. Each observable this
 * binding listens to has a local id n from 0 to 14. A change to it arrives through onFieldChange,
 * which sets bit 1<<n in mDirtyFlags; bit 0x8000 marks a new model and 0x10000 a full
 * invalidation. executeBindings takes and clears those bits, re-reads only the values whose masks
 * overlap them, moves listeners to the current observables, writes the views and then runs the
 * three included bindings. Setting the model and calling invalidateAll both schedule a rebind
 * rather than writing views at once.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.growth_who.CustomCombinedChart;
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;

public class GrowthValueDateBinding extends GrowthChartBinding  {

    /**
     * Describes three includes of the same layout inside root view 0, filling binding slots 2, 3
     * and 4; the size 6 matches the six slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the chart's view id to slot 5 so mapBindings stores the chart in that slot of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Pending-change bits: bit n for the observable with local id n (0 to 14), 0x8000 for a new
     * data model and 0x10000 for a full invalidation; every read and write of it is done inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"value_date_layout", "value_date_layout", "value_date_layout"}, new int[]{2, 3, 4}, new int[]{R.layout.value_date_layout, R.layout.value_date_layout, R.layout.value_date_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.combinedChartWHO, 5);
    }

    public GrowthValueDateBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once to collect the six views into an array indexed by the slots set
        // up in the static block, then hands that array to the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GrowthValueDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title TextView, slots 2 to 4 the included bindings and slot 5 the chart;
        // 15 is the number of local observable ids, 0 to 14, that onFieldChange can receive.
        super(bindingComponent, root, 15, (TextBindingBase) bindings[2], (TextBindingBase) bindings[4], (CustomCombinedChart) bindings[5], (TextBindingBase) bindings[3], (TextView) bindings[1]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Marks each included binding as contained in this one, so the included bindings are tied
        // to this binding's rebind cycle.
        this.setContainedBinding(this.headerView);
        this.setContainedBinding(this.weightTab);
        this.setContainedBinding(this.heightTab);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags used to find these views during mapBindings are no longer needed once the views
        // are held in fields, so they are cleared.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Sets the full-invalidation bit and requests the first rebind, so every view is written
        // once, with nulls if no model has been set yet.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeBirth((TextBindingBase) object, fieldId);
            case 1:
                return this.onChangeGrowthType((ObservableField) object, fieldId);
            case 2:
                return this.onChangeCurrentDateField((ObservableField) object, fieldId);
            case 3:
                return this.onChangeBirthValue((ObservableField) object, fieldId);
            case 4:
                return this.onChangeVisibility((ObservableInt) object, fieldId);
            case 5:
                return this.onChangeChangeField((ObservableField) object, fieldId);
            case 6:
                return this.onChangeBirthDate((ObservableField) object, fieldId);
            case 7:
                return this.onChangeIncludeChange((TextBindingBase) object, fieldId);
            case 8:
                return this.onChangeCurrentDate((ObservableField) object, fieldId);
            case 9:
                return this.onChangeBirthTitle((ObservableField) object, fieldId);
            case 10:
                return this.onChangeIncludeCurrent((TextBindingBase) object, fieldId);
            case 11:
                return this.onChangeBirthDateText((ObservableField) object, fieldId);
            case 12:
                return this.onChangeCurrentTitleField((ObservableField) object, fieldId);
            case 13:
                return this.onChangeChangeDate((ObservableField) object, fieldId);
            case 14:
                return this.onChangeChangeValue((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            this.bindGrowthDataModel((GrowthDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindGrowthDataModel(GrowthDataModel growthDataModel) {
        this.growthDataModel = growthDataModel;
        synchronized (this) {
            // Bit 0x8000 is in every mask checked in executeBindings, so a new model re-reads
            // every value, re-registers every listener and rewrites every view.
            this.mDirtyFlags |= 32768L;
        }
        // Tells listeners of this binding that property 22 changed before the rebind is scheduled.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Every onChange handler follows this pattern: fieldId 0 means the whole observable changed,
     * so it sets bit 1<<localId and returns true to have a rebind requested; any other fieldId is
     * ignored and returns false.
     */
    public final boolean onChangeIncludeBirth(TextBindingBase includeBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeChange(TextBindingBase includeChange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeCurrent(TextBindingBase includeCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBirthTitle(ObservableField birthTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibility(ObservableInt visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 belongs to id 5, the growth type field, and it appears in all nine masks for values
     * read from the growth type, so this one change refreshes all nine texts.
     */
    public final boolean onChangeChangeField(ObservableField changeField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCurrentDate(ObservableField currentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBirthValue(ObservableField birthValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is checked in executeBindings only for the value registered under id 1, the birth
     * value text.
     */
    public final boolean onChangeGrowthType(ObservableField growthType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBirthDate(ObservableField birthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChangeDate(ObservableField changeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChangeValue(ObservableField changeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCurrentDateField(ObservableField currentDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCurrentTitleField(ObservableField currentTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    // Pushes the changed values of the data model into the title view and the three included layouts.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GrowthDataModel growthDataModel = this.growthDataModel;
        String titleText = null;
        // 0 is View.VISIBLE, which the title keeps when the model or its visibility field is null.
        int titleVisibility = 0;
        SpannableString birthValue;
        String currentDate;
        String birthTitle;
        String changeDate;
        String birthDate;
        SpannableString currentValue;
        String currentTitle;
        String changeTitle;
        SpannableString changeValue;
        if ((0x1fb7eL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x18010L) != 0L) {
                ObservableInt visibility;
                if (growthDataModel != null) {
                    visibility = growthDataModel.getVisibility();
                } else {
                    visibility = null;
                }
                // updateRegistration moves the id 4 listener to this observable, or drops it when
                // it is null, so later changes in the current model reach onFieldChange.
                this.updateRegistration(4, visibility);
                if (visibility != null) {
                    titleVisibility = visibility.get();
                }
            }
            // Entered when any value read from the growth type may have changed; the growth type
            // is re-read and its id 5 listener refreshed before the nine inner checks.
            if ((dirtyFlags & 0x1f96eL) != 0L) {
                ObservableField growthTypeField;
                if (growthDataModel != null) {
                    growthTypeField = growthDataModel.getGrowthType();
                } else {
                    growthTypeField = null;
                }
                this.updateRegistration(5, growthTypeField);
                GrowthDataModel.GrowthType growthType = growthTypeField != null ? (GrowthDataModel.GrowthType) growthTypeField.get() : null;
                // Example: a change to the birth value text sets only 0x2; 0x2 & 0x18022 is
                // nonzero, so only this inner block reads a field, and below only
                // headerView.setHighlightedText runs, while the other eight values stay null and
                // are not written.
                if ((dirtyFlags & 0x18022L) != 0L) {
                    ObservableField<SpannableString> birthValueField = growthType != null ? growthType.getBirthValueText() : null;
                    this.updateRegistration(1, birthValueField);
                    birthValue = birthValueField != null ? birthValueField.get() : null;
                } else {
                    birthValue = null;
                }
                if ((dirtyFlags & 0x18024L) != 0L) {
                    ObservableField<String> currentDateField = growthType != null ? growthType.getCurrentDate() : null;
                    this.updateRegistration(2, currentDateField);
                    currentDate = currentDateField != null ? currentDateField.get() : null;
                } else {
                    currentDate = null;
                }
                if ((dirtyFlags & 0x18028L) != 0L) {
                    ObservableField<String> birthTitleField = growthType != null ? growthType.getBirthTitle() : null;
                    this.updateRegistration(3, birthTitleField);
                    birthTitle = birthTitleField != null ? birthTitleField.get() : null;
                } else {
                    birthTitle = null;
                }
                if ((dirtyFlags & 0x18060L) != 0L) {
                    ObservableField<String> changeDateField = growthType != null ? growthType.getChangeDate() : null;
                    this.updateRegistration(6, changeDateField);
                    changeDate = changeDateField != null ? changeDateField.get() : null;
                } else {
                    changeDate = null;
                }
                if ((dirtyFlags & 0x18120L) != 0L) {
                    ObservableField<String> birthDateField = growthType != null ? growthType.getBirthDate() : null;
                    this.updateRegistration(8, birthDateField);
                    birthDate = birthDateField != null ? birthDateField.get() : null;
                } else {
                    birthDate = null;
                }
                if ((dirtyFlags & 0x18820L) != 0L) {
                    ObservableField<SpannableString> currentValueField = growthType != null ? growthType.getCurrentValueText() : null;
                    this.updateRegistration(11, currentValueField);
                    currentValue = currentValueField != null ? currentValueField.get() : null;
                } else {
                    currentValue = null;
                }
                if ((dirtyFlags & 0x19020L) != 0L) {
                    ObservableField<String> currentTitleField = growthType != null ? growthType.getCurrentTitle() : null;
                    this.updateRegistration(12, currentTitleField);
                    currentTitle = currentTitleField != null ? currentTitleField.get() : null;
                } else {
                    currentTitle = null;
                }
                if ((dirtyFlags & 0x1a020L) != 0L) {
                    ObservableField<String> changeTitleField = growthType != null ? growthType.getChangeTitle() : null;
                    this.updateRegistration(13, changeTitleField);
                    changeTitle = changeTitleField != null ? changeTitleField.get() : null;
                } else {
                    changeTitle = null;
                }
                if ((dirtyFlags & 0x1c020L) != 0L) {
                    ObservableField<SpannableString> changeValueField = growthType != null ? growthType.getChangeValueText() : null;
                    this.updateRegistration(14, changeValueField);
                    changeValue = changeValueField != null ? changeValueField.get() : null;
                } else {
                    changeValue = null;
                }
            } else {
                // No value taken from the growth type can have changed, so these stay null; the
                // setters below use the same masks and do not write them.
                changeValue = null;
                birthValue = null;
                currentDate = null;
                birthTitle = null;
                changeDate = null;
                birthDate = null;
                currentValue = null;
                currentTitle = null;
                changeTitle = null;
            }
            // The title text comes straight from the model, not from the growth type, so this mask
            // lacks 0x20.
            if ((dirtyFlags & 0x18200L) != 0L) {
                ObservableField observableField;
                if (growthDataModel != null) {
                    observableField = growthDataModel.getDisplayText();
                } else {
                    observableField = null;
                }
                this.updateRegistration(9, observableField);
                if (observableField != null) {
                    titleText = (String) observableField.get();
                }
            }
        } else {
            // Nothing that feeds a view has changed, so every value is null and every setter guard
            // below is false.
            titleText = null;
            changeValue = null;
            birthValue = null;
            currentDate = null;
            birthTitle = null;
            changeDate = null;
            birthDate = null;
            currentValue = null;
            currentTitle = null;
            changeTitle = null;
        }
        // Each setter uses the same mask as the read that produced its value, so a view is written
        // only when that value was freshly read; a null model or growth type writes null.
        if ((dirtyFlags & 0x18120L) != 0L) {
            this.headerView.setSubtitleText(birthDate);
        }
        if ((dirtyFlags & 0x18028L) != 0L) {
            this.headerView.setTitleText(birthTitle);
        }
        if ((dirtyFlags & 0x18022L) != 0L) {
            this.headerView.setHighlightedText(birthValue);
        }
        if ((dirtyFlags & 0x18060L) != 0L) {
            this.weightTab.setSubtitleText(changeDate);
        }
        if ((0x1a020L & dirtyFlags) != 0L) {
            this.weightTab.setTitleText(changeTitle);
        }
        if ((0x1c020L & dirtyFlags) != 0L) {
            this.weightTab.setHighlightedText(changeValue);
        }
        if ((dirtyFlags & 0x18024L) != 0L) {
            this.heightTab.setSubtitleText(currentDate);
        }
        if ((0x19020L & dirtyFlags) != 0L) {
            this.heightTab.setTitleText(currentTitle);
        }
        if ((0x18820L & dirtyFlags) != 0L) {
            this.heightTab.setHighlightedText(currentValue);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        // The included bindings run on every pass, even when no bits were set here, so their own
        // pending changes are applied as well.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.heightTab);
        ViewDataBinding.executeBindingsOn(this.weightTab);
    }

    public final boolean onChangeBirthDateText(ObservableField birthDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        } else if (this.heightTab.hasPendingBindings()) {
            return true;
        } else {
            return this.weightTab.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-invalidation bit,
            // which every mask in executeBindings contains.
            this.mDirtyFlags = 65536L;
        }
        // The included bindings are invalidated too, so they rewrite all of their own values on
        // the next pass.
        this.headerView.invalidateAll();
        this.heightTab.invalidateAll();
        this.weightTab.invalidateAll();
        this.requestRebind();
    }

}
