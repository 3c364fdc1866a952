package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.utils.ImageTasks

/**
 * A cell of ImageListAdapter's grid or carousel. A GridItem (a menu grid such as Tracking) shows
 * its icon and label and runs its click; a VideoBannerModel (ad companions) goes to the cell's
 * binding; a MemoriesGridItem (the moments grid) shows its medal's name and photo.
 */
class ImageItemViewHolder(
    itemLayout: Int,
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    val imageTasks: ImageTasks,
    val glideHelper: ImageLoader
) : InflatingViewHolder(itemLayout, layoutInflater, parent) {

    override fun bind(item: Any) {
        // A moments tile is a plain layout, with no binding to look up.
        if (item is MemoriesGridItem) {
            bindMemory(item)
            return
        }
        val cell = binding ?: DataBindingUtil.bind(itemView)
        binding = cell
        when (item) {
            is GridItem -> (cell as? EntryCardBindingBase)?.apply {
                executePendingBindings()
                imageView.setImageResource(item.iconResId)
                titleView.setText(item.titleResId)
                cardView.setOnClickListener(item.clickListener)
            }
            is VideoBannerModel -> (cell as? EntryCardBindingBase)?.apply {
                setViewModel(item)
                executePendingBindings()
            }
        }
    }

    private fun bindMemory(item: MemoriesGridItem) {
        // The tile carries its medal key, which the add-photo click reads back.
        itemView.tag = item.medalKey
        itemView.findViewById<TextView>(R.id.memoryTitle)?.setText(item.medalName)
        val photoView = itemView.findViewById<ImageView>(R.id.memoryImage)
        if (item.photo.isNotEmpty()) {
            glideHelper.loadPhoto(itemView.context, photoView, item.photo)
        } else {
            photoView?.setImageResource(R.drawable.add_photo_default)
        }
        itemView.setOnClickListener(item.clickListener)
    }
}
