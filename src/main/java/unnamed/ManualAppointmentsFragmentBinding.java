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

/**
 * Holds view references for the manual appointments layout. The presenter and fragment are
 * variables that subclasses receive through the two abstract setters.
 */
public abstract class ManualAppointmentsFragmentBinding extends ViewDataBinding
{

	public AppointmentModel mPresenter;

    public ManualAppointmentsFragment mFragment;

	public final EditText activityText;
	public final ConstraintLayout container;
	public final HeaderView ageLayout;
	public final CustomMaterialSpinner categorySpinner;
	public final LinearLayout categorySpinnerLayout;
	public final HeaderView dateRow;
	public final HeaderView durationRow;
	public final DateTimePickerBinding activityDate;
	public final TextView activityStringTracker;
    public final CustomDateTimeView startRow;
	public final DateTimePickerBinding startTimeLayout;

	/**
	 * Each view argument is stored into the field of the same name, so callers must pass them in
	 * the declared order. Fields are final and set only here.
	 */
	public ManualAppointmentsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
												EditText activityText, ConstraintLayout container,
												HeaderView ageLayout, CustomMaterialSpinner categorySpinner,
												LinearLayout categorySpinnerLayout, HeaderView dateRow, HeaderView durationRow, DateTimePickerBinding activityDate,
												TextView activityStringTracker, CustomDateTimeView startRow,
												DateTimePickerBinding startTimeLayout) {
		super(bindingComponent, root, localFieldCount);

		this.activityText = activityText;
		this.container = container;
		this.ageLayout = ageLayout;
		this.categorySpinner = categorySpinner;
		this.categorySpinnerLayout = categorySpinnerLayout;
		this.dateRow = dateRow;
		this.durationRow = durationRow;
		this.activityDate = activityDate;
		this.activityStringTracker = activityStringTracker;
		this.startRow = startRow;
		this.startTimeLayout = startTimeLayout;


	}

	/**
	 * Subclasses bind the appointment model used by the layout.
	 */
	public abstract void setPresenter(AppointmentModel presenter);

	/**
	 * Subclasses bind the hosting fragment used by the layout.
	 */
	public abstract void setFragment(ManualAppointmentsFragment fragment);

}
