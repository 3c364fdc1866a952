/*
 * Abstract data binding base for a diary entry screen that keeps the nine views a subclass
 * constructor supplies and a fragment variable whose setter is left to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.diary.ManualDiaryFragment;
import com.hp.babyplus.baby20.utils.CustomDateView;

public abstract class ManualDiaryBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout dateLayout;
    public final TextView dateText;
    public final CustomDateView dateView;
    public final EditText diaryEditText;
    public final ConstraintLayout moodLayout;
    public final ImageView moodIcon;
    public final TextView saveText;

    public final ImageView saveIcon;
    /**
     * Unlike the view fields, this is mutable and stays null until assigned.
     */
    public ManualDiaryFragment fragment;

    /**
     * Parameters come in a different order from the field declarations; the three
     * ConstraintLayouts and two ImageViews share types, so a misordered call still compiles but
     * binds the wrong views.
     */
    public ManualDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText diaryEditText, ConstraintLayout dateLayout, TextView dateText, ConstraintLayout moodLayout, ImageView moodIcon
            , ConstraintLayout contentLayout, TextView saveText, ImageView saveIcon, CustomDateView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diaryEditText = diaryEditText;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.moodLayout = moodLayout;
        this.moodIcon = moodIcon;
        this.contentLayout = contentLayout;
        this.saveText = saveText;
        this.saveIcon = saveIcon;
        this.dateView = dateView;
    }

    public abstract void setFragment(ManualDiaryFragment fragment);

}
