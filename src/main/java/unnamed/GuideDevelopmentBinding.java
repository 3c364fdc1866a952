/*
 * Binds a development guide screen, filling an image, title, category, subtitle and height and
 * weight ranges inside a scroll view from a GuideDevelopmentItems model and a
 * DevelopmentArticleFragment. setVariable and the typed setters store a variable, set its dirty
 * bit (0x1 items, 0x2 fragment) and request a rebind, and invalidateAll sets 0x4. executeBindings
 * later snapshots and clears the bits under the object lock, derives the strings and the subtitle
 * visibility, and writes only the views whose inputs changed. The fragment formats the height and
 * weight ranges and is also passed to the line-break text helper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.more.guides.GuideDevelopmentItems;
import com.hp.babyplus.baby20.utils.CustomNestedScrollView;
import com.hp.babyplus.baby20.utils.customviews.ProgressiveImageView;

public class GuideDevelopmentBinding extends GuideBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.growthDataLayout, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.HeightHeader, 11);
        sViewsWithIds.put(R.id.weightHeader, 12);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4, which
     * still matches both masks used in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public GuideDevelopmentBinding(DataBindingComponent bindingComponent,
                                   View root) {
        // The 13 slots cover indices 0 to 12: the scroll view root at 0, six bound views at 1 to
        // 6, and the id-mapped views at 7 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                13, sIncludes, sViewsWithIds));
    }

    public GuideDevelopmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[11],
                (ProgressiveImageView) bindings[1], (TextView) bindings[5]
                , (TextView) bindings[2], (TextView) bindings[6],
                (View) bindings[10], (ConstraintLayout) bindings[9], (Guideline) bindings[8],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[7],
                (CustomNestedScrollView) bindings[0],
                (TextView) bindings[12],
                (TextView) bindings[4]);
        // Only the seven views not listed in sViewsWithIds have their tags cleared after mapping.
        this.imageView.setTag(null);
        this.categoryText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.heightText.setTag(null);
        this.scrollView.setTag(null);
        this.weightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is a separate bit meaning everything, so masks 5 and 7 in executeBindings both
            // match and every view is refreshed on the next pass.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object rawData,int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24 selects the items and id 108 the fragment; any other id leaves both fields alone
        // and returns false.
        if (24 == variableId) {
            setItems((GuideDevelopmentItems) variable);
        }
        else if (108 == variableId) {
            setFragment((DevelopmentArticleFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(GuideDevelopmentItems Development_items) {
        this.items = Development_items;
        synchronized(this) {
            // Bit 0x1 lies inside both mask 5 and mask 7, so new items refresh every bound view.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setFragment(DevelopmentArticleFragment Development_article_fragment) {
        this.fragment = Development_article_fragment;
        synchronized(this) {
            // Bit 0x2 lies only inside mask 7, so a new fragment refreshes the category, subtitle
            // text, height and weight, but not the image, title or subtitle visibility.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setter that runs during binding
        // marks its change for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideDevelopmentItems development_items = this.items;
        DevelopmentArticleFragment development_article_fragment = this.fragment;
        int subtitleVisibility = 0;
        java.lang.String Image = null;
        java.lang.String Category_name;
        java.lang.String subtitle;
        java.lang.String title;
        java.lang.String Weight_data;
        java.lang.String Height_data;

        // Mask 7 matches items, fragment or the full-invalidate bit. For example, after only
        // setFragment the flags are 2, so this block runs, but 2 & 5 is 0 and the image and title
        // block below is skipped.
        if ((dirtyFlags & 7) != 0) {
            if (development_items != null) {
                Category_name = development_items.getLocalisedTopicName();
                subtitle = development_items.getBodyText();
            } else {
                Category_name = null;
                subtitle = null;
            }
            if (development_article_fragment != null) {
                // The fragment formats both ranges from the items, which may be null at this
                // point.
                Weight_data = development_article_fragment.formatWeightRange(development_items);
                Height_data = development_article_fragment.formatHeightRange(development_items);
            } else {
                Weight_data = null;
                Height_data = null;
            }
            // Visibility is recomputed only when the items or the full-invalidate bit changed; the
            // same mask guards where it is applied below, so the default 0 (visible) is never
            // written on its own.
            long itemsFlags = dirtyFlags & 5;
            if (itemsFlags != 0) {
                boolean subtitleEmpty;
                if (subtitle != null) {
                    subtitleEmpty = subtitle.isEmpty();
                } else {
                    // A null subtitle counts as not empty, so its view stays visible.
                    subtitleEmpty = false;
                }
                if (itemsFlags != 0) {
                    dirtyFlags |= subtitleEmpty ? 16 : 8;
                }
                // An empty subtitle hides its view (View.GONE)
                if (subtitleEmpty) {
                    subtitleVisibility = 8;
                }
            }
            // Image is assigned only here; with null items it stays null and the image loader is
            // given null.
            if ((dirtyFlags & 5) != 0 && development_items != null) {
                Image = development_items.getImageUrl();
                title = development_items.getTitle();
            } else {
                title = null;
            }
        } else {
            title = null;
            Category_name = null;
            subtitle = null;
            Height_data = null;
            Weight_data = null;
        }
        // Image, title and visibility are written only when the items changed or everything was
        // invalidated.
        if ((5 & dirtyFlags) != 0) {
            ViewBindings.loadProgressiveImage(this.imageView, Image);
            TextViewUtils.setTextIfChanged(this.titleText, title);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // These four views also depend on the fragment, so any dirty bit refreshes them.
        if ((dirtyFlags & 7) != 0) {
            ViewBindings.setTextWithLineBreaks(this.categoryText, Category_name, development_article_fragment);
            ViewBindings.setTextWithLineBreaks(this.subtitleText, subtitle, development_article_fragment);
            TextViewUtils.setTextIfChanged(this.heightText, Height_data);
            TextViewUtils.setTextIfChanged(this.weightText, Weight_data);
        }
    }
}
