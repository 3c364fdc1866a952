/*
 * Creates a RecyclerView view holder for a view type, given an inflater and a parent group.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup root);
}
