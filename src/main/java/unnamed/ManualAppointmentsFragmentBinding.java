/*
 * Abstract data-binding class for the manual appointments screen. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding and keeps each child view
 * in a final field, while the presenter and fragment variables stay null until a subclass's
 * setPresenter and setFragment fill them. Several constructor parameters land in differently named
 * fields, for example durationRow in timeRow, activityDate in notesField, startRow in dateTimeView
 * and startTimeLayout in dateField, so callers must pass the views strictly by position.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.appointments.AppointmentModel;
import com.hp.babyplus.baby20.tracking.appointments.ManualAppointmentsFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public abstract class ManualAppointmentsFragmentBinding extends ViewDataBinding
{

	/**
	 * Null until setPresenter runs.
	 */
	public AppointmentModel presenter;

    public ManualAppointmentsFragment fragment;

	public final EditText editText;
	public final ConstraintLayout contentLayout;
	public final HeaderView ageLayout;
	public final CustomMaterialSpinner spinner;
	public final LinearLayout spinnerLayout;
	public final HeaderView dateRow;
	public final HeaderView timeRow;
	public final GuidelineBinding notesField;
	public final TextView statusText;
    public final CustomDateTimeView dateTimeView;
	public final GuidelineBinding dateField;

	/**
	 * The arguments are matched by position only, and several share a type (three HeaderViews, two
	 * GuidelineBindings), so swapping two of them still compiles but wires the wrong view into a
	 * field.
	 */
	public ManualAppointmentsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
												EditText activityText, ConstraintLayout container,
												HeaderView ageLayout, CustomMaterialSpinner categorySpinner,
												LinearLayout categorySpinnerLayout, HeaderView dateRow, HeaderView durationRow, GuidelineBinding activityDate,
												TextView activityStringTracker, CustomDateTimeView startRow,
												GuidelineBinding startTimeLayout) {
		super(bindingComponent, root, localFieldCount);

		this.editText = activityText;
		this.contentLayout = container;
		this.ageLayout = ageLayout;
		this.spinner = categorySpinner;
		this.spinnerLayout = categorySpinnerLayout;
		this.dateRow = dateRow;
		this.timeRow = durationRow;
		this.notesField = activityDate;
		this.statusText = activityStringTracker;
		this.dateTimeView = startRow;
		this.dateField = startTimeLayout;


	}

	/**
	 * Subclasses decide how the new presenter reaches the bound views.
	 */
	public abstract void setPresenter(AppointmentModel presenter);

	public abstract void setFragment(ManualAppointmentsFragment fragment);

}
