/*
 * Binds one guide card. setItem stores the item and marks the binding dirty, and the next
 * executeBindings pass copies its title, icon and click listener onto the views. The dirty flag is
 * what hasPendingBindings reports: it starts true, is set again by setItem and invalidateAll, and
 * is cleared at the start of each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/** Binding of list_item_article, a card of a guides list: icon and title, the card opens it. */
public class ListItemArticleBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.article_icon, 1);
        sViewsWithIds.put(R.id.article_title, 2);
    }

    public final View card;
    public final ImageView icon;
    public final TextView title;
    public ArticleCardItem item;
    private boolean dirty = true;

    public ListItemArticleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped. Slot 0 is the untagged root card, and slots 1 and 2 are the icon
        // and title found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListItemArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        card = (View) bindings[0];
        icon = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        card.setTag(null);
        setRootTag(root);
    }

    public void setItem(ArticleCardItem item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the null check, so a pass with no item still ends with
        // nothing pending and leaves the views unchanged.
        dirty = false;
        ArticleCardItem item = this.item;
        if (item == null) {
            return;
        }
        title.setText(item.getTitle());
        icon.setImageResource(item.getIcon());
        card.setOnClickListener(item.getClickListener());
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The match is by type, not by variableId, so any ArticleCardItem is accepted whatever id
        // it comes with.
        if (variable instanceof ArticleCardItem) {
            setItem((ArticleCardItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
