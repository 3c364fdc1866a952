/*
 * Abstract data-binding base for a teeth memory layout. It holds final references to the title,
 * date, note, container, root layout and RichPathView passed to its constructor, plus presenter
 * and viewModel fields. Subclasses supply setTeethMemory, which takes a TeethPresenter, and
 * setViewModel, which takes a TeethViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.teeth.TeethPresenter;
import com.richpath.RichPathView;

public abstract class TeethMemoryBinding extends ViewDataBinding {
    
    public final LinearLayout container;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView noteText;
    public final RichPathView teethPath;
    public final TextView dateText;
    public TeethPresenter presenter;
    public TeethViewModel viewModel;
    
    public TeethMemoryBinding(Object bindingComponent, View view, int id, TextView titleText, TextView dateText, LinearLayout container, TextView noteText, ConstraintLayout rootLayout, RichPathView teethPath) {
        // The int is passed to ViewDataBinding as its count of observed local fields.
        super(bindingComponent, view, id);
        this.titleText = titleText;
        this.dateText = dateText;
        this.container = container;
        this.noteText = noteText;
        this.rootLayout = rootLayout;
        this.teethPath = teethPath;
    }
    
    public abstract void setTeethMemory(TeethPresenter teethMemoryPresenter);
    
    public abstract void setViewModel(TeethViewModel teethViewModel);
}
