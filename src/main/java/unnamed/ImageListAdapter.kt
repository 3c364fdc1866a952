/*
 * Supplies a RecyclerView with one ImageItemViewHolder per list entry, inflating each row from the
 * given layout resource and giving every holder the same image tasks and loader; binding passes
 * the raw list element to its holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyplus.utils.ImageTasks

class ImageListAdapter(
    val itemLayout: Int,
    val imageTasks: ImageTasks,
    val glideHelper: ImageLoader
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned through setItems before the RecyclerView queries the adapter, otherwise
     * getItemCount throws on the uninitialized property.
     */
    lateinit var listItems: List<Any>
    var listener: RecyclerView.LayoutManager? = null

    fun setItems(items: List<Any>) {
        this.listItems = items
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageItemViewHolder).bind(listItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val holder = ImageItemViewHolder(
            itemLayout,
            layoutInflater,
            parent,
            imageTasks,
            glideHelper
        )
        return holder
    }
}
