/*
 * Turns a list of IListItem into RecyclerView rows, each built as a BabyListItemHolder from the
 * switch-baby layout. onCreateViewHolder inflates the holder and sets the chart's ratio inside the
 * footer: a lone item fills the parent and gets 1:0.8, any other count 1:1. onBindViewHolder then
 * gives the holder its item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.dao.IListItem

class BabyAdapter(var babies: List<IListItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return babies.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row must use BabyListItemHolder, because the cast fails for any other holder type.
        val itemHolder = holder as BabyListItemHolder
        itemHolder.bindItem(babies[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val holder = BabyListItemHolder(R.layout.list_item_switch_baby, inflater, parent)

        val dimens = if (itemCount == 1) {
            holder.itemView.apply {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            "1:0.8"
        } else "1:1"

        val set = ConstraintSet()
        (holder.binding as ListItemSwitchBabyBindingBase?)?.let {
            // Cloning copies the footer's current constraints, so applying the set back changes
            // only the chart's ratio.
            set.clone(it.footerLayout)
            set.setDimensionRatio(it.chartLayout.id, dimens)
            set.applyTo(it.footerLayout)
        }

        return holder
    }
}
