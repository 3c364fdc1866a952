/*
 * Abstract binding for a manual solids-tracking screen: it holds a notes field, six amount views,
 * a pie chart, a total text, a date-time view, the root layout and a SolidsTrackerFragment as
 * viewModel. setFragment forwards to the abstract setViewModel, and the getters expose views by
 * food group, with getDiaryAmountView through getVegetablesAmountView returning amountOne through
 * amountSix in field order.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.graph.piechart.CustomPieChart;
import com.hp.babyplus.baby20.tracking.soothing.manual.SolidsTrackerFragment;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;

public abstract class SootheManualBinding extends ViewDataBinding {
    public final CustomAmountView amountFive;
    public final CustomAmountView amountFour;
    public final CustomAmountView amountOne;
    public final CustomAmountView amountSix;
    public final CustomAmountView amountThree;
    public final CustomAmountView amountTwo;
    public final CustomDateTimeView dateTimeView;
    public final EditText notesField;
    public final CustomPieChart pieChart;
    public final ConstraintLayout rootLayout;
    public final TextView totalText;
    public SolidsTrackerFragment viewModel;

    public SootheManualBinding(Object bindingComponent, View rootView, int staticFieldCount, EditText notesField, CustomAmountView amountOne, CustomAmountView amountThree, CustomAmountView amountTwo, CustomAmountView amountFour, CustomAmountView amountFive, CustomPieChart pieChart, TextView totalText, ConstraintLayout parent, CustomDateTimeView dateTimeView, CustomAmountView amountSix) {
        super(bindingComponent, rootView, staticFieldCount);
        this.notesField = notesField;
        this.amountOne = amountOne;
        // Fields follow argument position, not parameter name: the second amount argument, named
        // amountThree, lands in amountTwo, and the third, named amountTwo, lands in amountThree,
        // so getFruitAmountView returns the second and getGrainsAmountView the third.
        this.amountTwo = amountThree;
        this.amountThree = amountTwo;
        this.amountFour = amountFour;
        this.amountFive = amountFive;
        this.pieChart = pieChart;
        this.totalText = totalText;
        // rootLayout takes the argument named parent; the rootView argument goes only to super.
        this.rootLayout = parent;
        this.dateTimeView = dateTimeView;
        // amountSix is the last constructor argument, after the date-time view, yet still backs
        // getVegetablesAmountView.
        this.amountSix = amountSix;
    }

    public abstract void setViewModel(SolidsTrackerFragment viewModel);

    // The views under the names the solids screen uses (ManualTrackerBinding passes them in this order).
    public void setFragment(SolidsTrackerFragment fragment) {
        // Forwards the fragment unchanged, so whatever setViewModel does with it, null included,
        // applies here too.
        setViewModel(fragment);
    }

    public CustomDateTimeView getMDateTimeView() {
        return dateTimeView;
    }

    public CustomPieChart getMPieChart() {
        return pieChart;
    }

    public TextView getMTotalText() {
        return totalText;
    }

    public CustomAmountView getDiaryAmountView() {
        return amountOne;
    }

    public CustomAmountView getFruitAmountView() {
        return amountTwo;
    }

    public CustomAmountView getGrainsAmountView() {
        return amountThree;
    }

    public CustomAmountView getMeatsAmountView() {
        return amountFour;
    }

    public CustomAmountView getOtherAmountView() {
        return amountFive;
    }

    public CustomAmountView getVegetablesAmountView() {
        return amountSix;
    }
}
