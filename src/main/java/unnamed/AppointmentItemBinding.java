/*
 * Declares the abstract data-binding holder for one appointment list row: the constructor stores
 * the icon, title and date views it is given, and a concrete subclass implements setItem to bind
 * an AppointmentListItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.more.appointments.AppointmentListItem;

public abstract class AppointmentItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public AppointmentListItem item;
    public final TextView dateView;
    public final TextView titleView;

    public AppointmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.dateView = dateView;
    }

    public abstract void setItem(AppointmentListItem item);
}
