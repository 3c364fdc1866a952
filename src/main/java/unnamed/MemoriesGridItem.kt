package unnamed

import android.view.View

/**
 * A tile of the moments grid: the medal (its key and name), the photo stored for it ("" when no
 * moment has one yet) and what a click on the tile does.
 */
data class MemoriesGridItem(
    val medalKey: Long,
    val medalName: Int,
    val photo: String,
    val clickListener: View.OnClickListener
)
