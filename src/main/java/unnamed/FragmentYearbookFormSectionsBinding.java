/*
 * Holds the section-selection layout's four views and its two bound variables for a generated
 * subclass. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the views it is given. The getters read the protected fields, while
 * the abstract setters leave storing a new form or data model, and any rebinding, to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormSectionsFragment;

/**
 * The views and variables of fragment_yearbook_form_sections (the yearbook's section switches and
 * the create-PDF button); YearbookFormsBinding binds them.
 */
public abstract class FragmentYearbookFormSectionsBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final TextView chooseSectionsToInclude;
    public final TextView createPdfButton;
    public final RecyclerView selectionList;

    /**
     * Protected so the subclass's setters can assign them; both start null, and the getters return
     * whatever the subclass has stored.
     */
    protected YearbookFormSectionsFragment form;
    protected YearbookDataModel dataModel;

    protected FragmentYearbookFormSectionsBinding(Object bindingComponent, View root, int localFieldCount,
                                                  View bottomDivider, TextView chooseSectionsToInclude,
                                                  TextView createPdfButton, RecyclerView selectionList) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.chooseSectionsToInclude = chooseSectionsToInclude;
        this.createPdfButton = createPdfButton;
        this.selectionList = selectionList;
    }

    public YearbookFormSectionsFragment getForm() {
        return form;
    }

    public abstract void setForm(YearbookFormSectionsFragment form);

    public YearbookDataModel getDataModel() {
        return dataModel;
    }

    public abstract void setDataModel(YearbookDataModel dataModel);
}
