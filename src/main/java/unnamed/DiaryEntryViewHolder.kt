package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hp.babyapp.R
import javax.inject.Inject

/**
 * A diary list row: the entry's date and note, its photo when it has one, and a ticked box while
 * the row is selected. A tap runs the row's listener (open or select).
 */
class DiaryEntryViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    InflatingViewHolder(R.layout.list_item_diary_entry, layoutInflater, parent) {

    @Inject
    lateinit var glideHelper: ImageLoader

    override fun bind(item: Any) {
        val row = item as DiaryListItem
        val cell = (binding ?: ListItemDiaryEntryBinding(null, itemView)) as ListItemDiaryEntryBinding
        binding = cell
        cell.dateText.text = row.dateText
        cell.noteText.text = row.getTitle()  // the getter: BaseListItem.title is the blanked field
        // The selection adapter marks a selected row through its enabled flag.
        cell.checkBox.visibility = if (row.isEnabled) View.VISIBLE else View.GONE
        cell.checkBox.isChecked = row.isEnabled
        val photo = row.subtitle
        if (!photo.isNullOrEmpty()) {
            cell.photoView.visibility = View.VISIBLE
            glideHelper.loadFile(cell.photoView, null, photo, R.drawable.ic_download_from_cloud, null)
        } else {
            cell.photoView.visibility = View.GONE
        }
        itemView.setOnClickListener(row.clickListener)
    }
}
