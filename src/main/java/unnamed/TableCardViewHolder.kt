/*
 * Shows one table card list item, either inflated here without attaching to the parent or passed
 * in ready-made. bind attaches a data binding to the row, resets the list item and sets it as the
 * view model. It then installs a click handler that runs the footer action when present and
 * otherwise the item's action.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R

class TableCardViewHolder: BaseViewHolder {

    constructor(itemView: View) : super(itemView)
    constructor(parent: ViewGroup) : this(
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dpui_layout_table_card_list_item, parent, false)
    )


    override fun bind(listCardItem: ListCardModel, cardModel: CardItemModel) {
        binding = DataBindingUtil.bind(itemView)
        (binding as? CardListItemBinding)?.apply {
            ListCardItemUtils.reset(listCardItem)
            viewModel = listCardItem
        }

        itemView.setOnClickListener {
            val footerAction = listCardItem.footerModel
            if (footerAction != null) {
                footerAction.invoke(cardModel)
            } else {
                listCardItem.actionModel?.invoke(listCardItem, cardModel)
            }
        }
        binding?.executePendingBindings()
    }
}
