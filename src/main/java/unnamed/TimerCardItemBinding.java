/*
 * Data binding for a history list row. It maps six views from the inflated layout, records changed
 * inputs as bits in dirtyFlags, and in executeBindings reapplies only the affected view
 * properties. Bit 0x1 marks a change of the item's expanded ObservableField, 0x2 a new
 * historyItem, and 0x4 a full invalidation. The expanded state drives colors, image rotation and
 * tint, and timer layout visibility, while title, date range and click handling follow the item
 * itself. Every read and write of dirtyFlags happens under the instance lock, because setters and
 * field callbacks share it with executeBindings.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class TimerCardItemBinding extends BaseTimerCardBinding  {

    /**
     * Both are passed as null to mapBindings, so the bindings array holds only the views tagged
     * for binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final AppCompatImageView imageView;
    public TimerCardItemBinding.ViewModelClickListener listener;
    /**
     * Starts at -1, with every bit set, so all inputs count as dirty until invalidateAll narrows
     * the flags to 0x4.
     */
    public long dirtyFlags = -1;

    public TimerCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array of views found under root, indexed the way the
        // constructor below reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TimerCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings fills through
        // updateRegistration(0, ...) with the item's expanded field.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the tags left by the layout's binding markers now that the views are found;
        // setRootTag then stores this binding on the root.
        this.container.setTag(null);
        this.timerLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.list.setTag(null);
        this.dateRangeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks all inputs dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 43 is the binding variable id of historyItem
        if (43 == variableId) {
            setHistoryItem((HistoryListItem) variable);
        }
        else {
            // Any other id is reported back as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHistoryItem(HistoryListItem historyItem) {
        this.historyItem = historyItem;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings refresh both the expanded-driven and the
            // item-driven properties.
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 43 changed, then schedules the rebind.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the expanded field registered in executeBindings; other slots return
                // false.
                return onFieldChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }


    public final boolean onFieldChange(ObservableField<Boolean> Object, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set. Bit 0x1 reruns only the
        // 0x7 section, not title, date or listener.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String historyItemTitle = null;
        HistoryListItem historyItem = this.historyItem;
        Boolean historyItemExpandedGet = null;
        int historyItemExpandedGetBooleanTrueViewColorPrimaryViewGrey3CACACA = 0;
        int viewVisibility = 0;
        String java_lang_StringTrim = null;
        int b = 0;
        boolean b2 = false;
        boolean historyItemExpandedGetBoolean = false;
        ObservableField<Boolean> historyItemExpanded = null;
        int i18n = 0;
        int r = 0;
        int r2 = 0;
        int b4 = 0;
        String historyItemDateRangeText = null;
        TimerCardItemBinding.ViewModelClickListener historyItemClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (historyItem != null) {
                    // read historyItem.expanded
                    historyItemExpanded = historyItem.getExpanded();
                }
                // Registering even a null field drops the listener on the previous item's field,
                // so toggling an old item no longer dirties this binding.
                updateRegistration(0, historyItemExpanded);


                if (historyItemExpanded != null) {
                    // read historyItem.expanded.get()
                    historyItemExpandedGet = historyItemExpanded.get();
                }
            // A null item or field unboxes to false, so the row falls back to collapsed styling.
            historyItemExpandedGetBoolean = ViewDataBinding.safeUnbox(historyItemExpandedGet);
            if ((dirtyFlags & 0x7L) != 0) {
                if(historyItemExpandedGetBoolean) {
                    dirtyFlags |= 0x14550L;
                } else {
                    dirtyFlags |= 0xA2A8L;
                }
            }

                // read historyItem.expanded.get() ? @color/colorPrimary : @color/grey3_CACACA
            historyItemExpandedGetBooleanTrueViewColorPrimaryViewGrey3CACACA = historyItemExpandedGetBoolean
                    ? ViewDataBinding.getColorFromResource(imageView, com.hp.babyapp.R.color.colorPrimary)
                    : ViewDataBinding.getColorFromResource(imageView, com.hp.babyapp.R.color.grey3_CACACA);
                // read historyItem.expanded.get() ? 180 : 0
            r = historyItemExpandedGetBoolean ? 180 : 0;
                // read historyItem.expanded.get() ? View.VISIBLE : View.GONE
            viewVisibility = historyItemExpandedGetBoolean ? View.VISIBLE : View.GONE;
                // read historyItem.expanded.get() ? @color/colorPrimary : @color/black
            i18n = historyItemExpandedGetBoolean ? ViewDataBinding.getColorFromResource(titleView, com.hp.babyapp.R.color.colorPrimary) : ViewDataBinding.getColorFromResource(titleView, com.hp.babyapp.R.color.black);
                // read historyItem.expanded.get() ? @color/colorPrimary : @color/text_color
            r2 = historyItemExpandedGetBoolean ? ViewDataBinding.getColorFromResource(dateRangeView, com.hp.babyapp.R.color.colorPrimary) : ViewDataBinding.getColorFromResource(dateRangeView, com.hp.babyapp.R.color.text_color);
                // read historyItem.expanded.get() ? @color/blue1_43CEE0_12p_opacity : @color/transparent
            b4 = ViewDataBinding.getColorFromResource(container, historyItemExpandedGetBoolean ? com.hp.babyapp.R.color.blue1_43CEE0_12p_opacity : com.hp.babyapp.R.color.transparent);
            // This section needs bit 0x2 or 0x4, so toggling expanded alone leaves title, date and
            // listener untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                if (historyItem != null) {
                    // One listener is created lazily and re-pointed at each new item;
                    // withViewModel returns it because historyItem is non-null here.
                    if (listener == null) {
                        listener = new TimerCardItemBinding.ViewModelClickListener();
                    }
                    historyItemClickListener = listener.withViewModel(historyItem);
                    // read historyItem.title
                    historyItemTitle = historyItem.getTitle();
                    // read historyItem.dateRangeText
                    historyItemDateRangeText = historyItem.getDateRangeText();
                }


                // A null date range leaves b2 false, so the date view stays visible. Only text
                // that trims to empty, such as "  ", hides it.
                if (historyItemDateRangeText != null) {
                    // read historyItem.dateRangeText.trim()
                    java_lang_StringTrim = historyItemDateRangeText.trim();
                }


                if (java_lang_StringTrim != null) {
                    // read historyItem.dateRangeText.trim().isEmpty()
                    b2 = java_lang_StringTrim.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(b2) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                    // read historyItem.dateRangeText.trim().isEmpty() ? View.GONE : View.VISIBLE
                b = b2 ? View.GONE : View.VISIBLE;
            }
        }
        // Applies the expanded-driven values. The image rotates 180 when expanded and 0 otherwise,
        // and b4 becomes the container background through a color drawable.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(b4));
            this.timerLayout.setVisibility(viewVisibility);
            this.dateRangeView.setTextColor(r2);
            this.titleView.setTextColor(i18n);

                // setRotation needs API 11 and setImageTintList needs API 21; older builds skip
                // these calls.
                if (getBuildSdkInt() >= 11) {
                    this.imageView.setRotation(r);
                }


                if (getBuildSdkInt() >= 21) {
                    this.imageView.setImageTintList(Converters.convertColorToColorStateList(historyItemExpandedGetBooleanTrueViewColorPrimaryViewGrey3CACACA));
                }

        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For a null item the listener is null, which removes click handling from the
            // container.
            this.container.setOnClickListener(historyItemClickListener);
            TextViewUtils.setTextIfChanged(this.dateRangeView, historyItemDateRangeText);

            this.dateRangeView.setVisibility(b);

            TextViewUtils.setTextIfChanged(this.titleView, historyItemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 lies inside both the 0x7 and 0x6 masks, so the next
            // pass refreshes every property whatever bits were pending.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reusable click forwarder that points at one item at a time.
     */
    public static class ViewModelClickListener implements View.OnClickListener{
        public HistoryListItem viewModel;
        public ViewModelClickListener withViewModel(HistoryListItem listViewModel) {
            this.viewModel = listViewModel;
            // Returning null for a null item lets the caller pass the result straight to
            // setOnClickListener to clear it.
            if(this.viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the current item's own onClick.
            this.viewModel.onClick(arg0);
        }
    }
}
