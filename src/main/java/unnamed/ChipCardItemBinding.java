/*
 * Binds a card with up to two chips, a subtitle, a container and an icon. Each of the five
 * variables has its own dirty bit set by its setter (chips 1, minCount 2, chipItem 4, subtitle 8,
 * maxCount 16) and 32 means a full refresh. executeBindings takes and clears these bits under the
 * lock, then, while deriving values, ORs higher bits into its local copy recording which branch
 * each size or emptiness test took. Later steps test those recorded bits to decide whether to read
 * list items or the subtitle, so the steps must stay in this order. Each view is written only when
 * a bit covering its inputs is set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public class ChipCardItemBinding extends ChipGroupBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_TAGS = null;

    public final TextView mboundView3;
    public long mDirtyFlags;

    public ChipCardItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: 0 the ConstraintLayout container, 1 and 2 the two chips, 3 the subtitle
        // TextView, 4 the icon ImageView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, VIEW_TAGS));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArrayList chips = this.chips;
        Integer minCount = this.minCount;
        ChipItem chipItem = this.chipItem;
        String subtitle = this.subtitle;
        Integer maxCount = this.maxCount;
        // 8 is View.GONE, the hidden state given to the second chip.
        int hiddenVisibility = 8;
        float subtitleMargin = 0.0f;
        boolean hasTwoChips;
        boolean hasFirstChip;
        int firstChipVisibility;
        boolean showSecondChipText;
        boolean chipsEmpty;
        boolean chipsEmpty2;
        // 41 is chips (1) plus subtitle (8) plus full refresh (32); without any of these, every
        // derived chip and visibility value keeps its default.
        if ((j & 41) != 0) {
            // 33 is chips plus full refresh; a null list counts as size 0, so every chip flag
            // turns false.
            long dirtyChips = j & 33;
            if (dirtyChips != 0) {
                int size;
                int size2;
                if (chips != null) {
                    size = chips.size();
                    size2 = chips.size();
                } else {
                    size = 0;
                    size2 = 0;
                }
                boolean anyChip = size > 0;
                hasTwoChips = size > 1;
                showSecondChipText = size2 > 1;
                hasFirstChip = size2 > 0;
                if (dirtyChips != 0) {
                    // Each size test records its outcome as a bit: size > 0 sets 2097152, size > 1
                    // sets 131072 and 8388608, and size > 0 also sets 32768 (inside 33587200); the
                    // false cases set other bits.
                    j |= anyChip ? 2097152L : 1048576L;
                }
                if ((j & 33) != 0) {
                    j |= hasTwoChips ? 131072L : 65536L;
                }
                if ((j & 33) != 0) {
                    j |= showSecondChipText ? 8388608L : 4194304L;
                }
                if ((j & 33) != 0) {
                    j |= hasFirstChip ? 33587200L : 16793600L;
                }
                firstChipVisibility = anyChip ? View.VISIBLE : View.GONE;
                // The subtitle's top margin is the condensed card spacing when there is a first
                // chip and the zero dimension otherwise.
                subtitleMargin = this.mboundView3.getResources().getDimension(hasFirstChip ? DimenIds.dpui_card_view_spacing_condensed : DimenIds.dpui_0dp);
            } else {
                hasTwoChips = false;
                firstChipVisibility = 0;
                hasFirstChip = false;
                showSecondChipText = false;
            }
            // A null list gives false for both, so it is not treated as empty and the container
            // stays visible.
            if (chips != null) {
                chipsEmpty = chips.isEmpty();
                chipsEmpty2 = chips.isEmpty();
            } else {
                chipsEmpty = false;
                chipsEmpty2 = false;
            }
            if ((j & 41) != 0) {
                // An empty list sets 8192 and 524288; these are the bits that later allow the
                // subtitle's emptiness to be read.
                j |= chipsEmpty ? 8192L : 4096L;
            }
            if ((j & 41) != 0) {
                j |= chipsEmpty2 ? 524288L : 262144L;
            }
        } else {
            subtitleMargin = 0.0f;
            hasTwoChips = false;
            firstChipVisibility = 0;
            hasFirstChip = false;
            showSecondChipText = false;
            chipsEmpty = false;
            chipsEmpty2 = false;
        }
        // 34 is minCount plus full refresh; safeUnbox turns a null minCount into 0.
        int minCountValue = (j & 34) != 0 ? ViewDataBinding.safeUnbox(minCount) : 0;
        int backgroundColor;
        int textColor;
        // 36 is chipItem plus full refresh; a null chipItem leaves both colours at 0, which both
        // chips then receive.
        if ((j & 36) != 0 && chipItem != null) {
            backgroundColor = chipItem.getBackgroundColor();
            textColor = chipItem.getTextColor();
        } else {
            textColor = 0;
            backgroundColor = 0;
        }
        // Chip labels are shown in upper case
        String firstChipText;
        // 32768 is only set when the list has at least one element, so get(0) cannot run on an
        // empty or null list.
        if ((j & 32768) != 0) {
            String firstChip = chips != null ? (String) chips.get(0) : null;
            firstChipText = firstChip != null ? firstChip.toUpperCase() : null;
        } else {
            firstChipText = null;
        }
        boolean subtitleEmpty;
        // 532480 is 524288 plus 8192, both set only for a non-null empty list, so the subtitle's
        // emptiness is only read then and is false for a null subtitle.
        if ((j & 532480) != 0 && subtitle != null) {
            subtitleEmpty = subtitle.isEmpty();
        } else {
            subtitleEmpty = false;
        }
        boolean showSecondChip;
        String secondChipText;
        // 8519680 is 8388608 plus 131072, each set only when the list has two or more elements, so
        // get(1) stays in range.
        if ((j & 8519680) != 0) {
            String secondChip = chips != null ? (String) chips.get(1) : null;
            secondChipText = (j & 8388608) != 0 && secondChip != null ? secondChip.toUpperCase() : null;
            if ((j & 131072) != 0) {
                // the second chip is only shown when its text is not blank
                String trimmed = secondChip != null ? secondChip.trim() : null;
                showSecondChip = !(trimmed != null ? trimmed.isEmpty() : false);
            } else {
                showSecondChip = false;
            }
        } else {
            secondChipText = null;
            showSecondChip = false;
        }
        long dirtyVisibility = j & 41;
        int containerVisibility;
        int imageVisibility;
        if (dirtyVisibility != 0) {
            // The container hides only for a non-null empty list and an empty, non-null subtitle;
            // for example chips [] with subtitle "" hides it, while chips [] with any non-empty
            // subtitle, or a null list, keeps it visible.
            boolean hideContainer = chipsEmpty ? subtitleEmpty : false;
            // From here subtitleEmpty means an empty list and an empty subtitle together, and that
            // combined value decides the icon's visibility.
            if (!chipsEmpty2) {
                subtitleEmpty = false;
            }
            if (dirtyVisibility != 0) {
                j |= hideContainer ? 128L : 64L;
            }
            if ((j & 41) != 0) {
                j |= subtitleEmpty ? 512L : 256L;
            }
            containerVisibility = hideContainer ? View.GONE : View.VISIBLE;
            imageVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            imageVisibility = 0;
            containerVisibility = 0;
        }
        long dirtyChipTexts = j & 33;
        int secondChipVisibility;
        String firstChipLabel;
        if (dirtyChipTexts != 0) {
            // With no chips the first chip gets an empty label; with fewer than two the second
            // gets an empty label.
            firstChipLabel = hasFirstChip ? firstChipText : "";
            // The second chip shows only with two or more items and non-blank second text; for
            // chips ["a", "  "] the first chip reads "A" and is visible, while the second keeps "
            // " but is GONE.
            if (!hasTwoChips) {
                showSecondChip = false;
            }
            if (!showSecondChipText) {
                secondChipText = "";
            }
            if (dirtyChipTexts != 0) {
                j |= showSecondChip ? 2048L : 1024L;
            }
            secondChipVisibility = showSecondChip ? 0 : hiddenVisibility;
        } else {
            firstChipLabel = null;
            secondChipText = null;
            secondChipVisibility = 0;
        }
        if ((j & 36) != 0) {
            // The same background and text colours go to both chips.
            this.firstChip.setChipBackgroundColor(android.content.res.ColorStateList.valueOf(backgroundColor));
            this.firstChip.setTextColor(textColor);
            this.secondChip.setChipBackgroundColor(android.content.res.ColorStateList.valueOf(backgroundColor));
            this.secondChip.setTextColor(textColor);
        }
        if ((j & 33) != 0) {
            TextViewUtils.setTextIfChanged(this.firstChip, firstChipLabel);
            this.firstChip.setVisibility(firstChipVisibility);
            TextViewUtils.setTextIfChanged(this.secondChip, secondChipText);
            this.secondChip.setVisibility(secondChipVisibility);
            ((android.view.ViewGroup.MarginLayoutParams) this.mboundView3.getLayoutParams()).topMargin = (int) subtitleMargin;
        }
        // 41 again: container and icon visibility depend on both the chip list and the subtitle.
        if ((41 & j) != 0) {
            this.container.setVisibility(containerVisibility);
            this.icon.setVisibility(imageVisibility);
        }
        // The tint follows maxCount (a colour resource, 0 for none) and the image follows
        // minCountValue. Each is reapplied only when its own variable changes or on a full refresh.
        if ((48 & j) != 0) {
            if (maxCount != null && maxCount != 0) this.icon.setColorFilter(ContextCompat.getColor(this.icon.getContext(), maxCount));
            else this.icon.clearColorFilter();
        }
        if ((34 & j) != 0) {
            // A value of -1 leaves the current image untouched, while null minCount arrives here
            // as 0.
            if (minCountValue != -1) this.icon.setImageResource(minCountValue);
        }
        if ((40 & j) != 0) {
            // 40 is subtitle plus full refresh.
            TextViewUtils.setTextIfChanged(this.mboundView3, subtitle);
        }
    }

    /**
     * Each setter stores its value, ORs in its own bit under the lock, notifies observers of that
     * property and asks for a rebind; the views only change on the next executeBindings.
     */
    @Override
    public void setMinCount(Integer num) {
        this.minCount = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.minCount);
        super.requestRebind();
    }

    @Override
    public void setMaxCount(Integer num) {
        this.maxCount = num;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.maxCount);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setChipItem(ChipItem chipItem) {
        this.chipItem = chipItem;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.chipItem);
        super.requestRebind();
    }

    @Override
    public void setChips(ArrayList arrayList) {
        this.chips = arrayList;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.chips);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so only this binding's own flags count.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask used in executeBindings includes 32, so this one bit makes all views
            // refresh.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Routes by variable id to the matching setter; an unknown id returns false and changes
        // nothing.
        if (BR.chips == i) {
            setChips((ArrayList) obj);
        } else if (BR.minCount == i) {
            setMinCount((Integer) obj);
        } else if (BR.chipItem == i) {
            setChipItem((ChipItem) obj);
        } else if (BR.subtitle == i) {
            setSubtitle((String) obj);
        } else {
            if (BR.maxCount != i) {
                return false;
            }
            setMaxCount((Integer) obj);
        }
        return true;
    }

    public ChipCardItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives the views from slots 1, 2, 0 and 4; slot 3, the subtitle, is
        // kept in this class.
        super(dataBindingComponent, view, 0, (Chip) objArr[1], (Chip) objArr[2], (ConstraintLayout) objArr[0], (ImageView) objArr[4]);
        this.mDirtyFlags = -1L;
        this.firstChip.setTag(null);
        this.secondChip.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        TextView textView = (TextView) objArr[3];
        this.mboundView3 = textView;
        textView.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 32, so the first pass is a full refresh.
        invalidateAll();
    }
}
