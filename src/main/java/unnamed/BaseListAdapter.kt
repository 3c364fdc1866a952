/*
 * Base RecyclerView adapter over a list of IListItem. Each item's type enum ordinal serves as the
 * view type, and the view holder factory turns that into a holder. Holders of type
 * InflatingViewHolder get dependency injection on creation and receive their item on bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyplus.baby20.dao.IListItem

public abstract class BaseListAdapter(
    @JvmField val viewHolderFactory: ViewHolderFactory,
    @JvmField val appSubComponent: AppSubComponent
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before RecyclerView asks for the count, or access throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var listItems: List<IListItem>

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal becomes the int viewType that createViewHolder later receives, so
        // reordering the enum changes the view types.
        return listItems[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService("layout_inflater") as LayoutInflater
        val viewHolder = viewHolderFactory.createViewHolder(viewType, inflater, parent)
        // Only InflatingViewHolder instances are injected; any other holder is returned as is and
        // is never bound below.
        if (viewHolder is InflatingViewHolder) {
            appSubComponent.inject(viewHolder)
        }
        return viewHolder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InflatingViewHolder) {
            holder.bind(listItems[position])
        }
    }
}
