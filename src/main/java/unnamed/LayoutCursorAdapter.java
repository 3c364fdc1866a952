/*
 * Base cursor adapter that makes row views by inflating a stored layout resource. List rows and
 * drop-down rows start with the same layout, and dropDownLayoutResId can be changed on its own.
 * Subclasses still have to bind cursor data to these views.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends androidx.cursoradapter.widget.CursorAdapter {
    public int layoutResId;
    public LayoutInflater inflater;
    public int dropDownLayoutResId;

    public LayoutCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        layoutResId = layout;
        dropDownLayoutResId = layout;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false: the parent supplies the layout params, and the list adds the view
        // itself.
        View view = inflater.inflate(layoutResId, parent, false);
        return view;
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(dropDownLayoutResId, parent, false);
        return view;
    }
}
