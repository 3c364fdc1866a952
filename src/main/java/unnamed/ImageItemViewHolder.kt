package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hp.babyplus.utils.ImageTasks

/**
 * A cell of ImageListAdapter's grid or carousel. A GridItem (a menu grid such as Tracking) shows
 * its icon and label and runs its click; a VideoBannerModel (ad companions) goes to the cell's
 * binding.
 */
class ImageItemViewHolder(
    itemLayout: Int,
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    val imageTasks: ImageTasks,
    val glideHelper: ImageLoader
) : InflatingViewHolder(itemLayout, layoutInflater, parent) {

    fun bind(item: Any) {
        val cell = binding ?: DataBindingUtil.bind(itemView)
        binding = cell
        when (item) {
            is GridItem -> (cell as? ItemCardBinding2)?.apply {
                executePendingBindings()
                imageView.setImageResource(item.iconResId)
                titleView.setText(item.titleResId)
                cardView.setOnClickListener(item.clickListener)
            }
            is VideoBannerModel -> (cell as? ItemCardBinding2)?.apply {
                setViewModel(item)
                executePendingBindings()
            }
        }
    }
}
