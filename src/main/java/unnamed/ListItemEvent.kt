package unnamed

import com.hp.babyplus.baby20.dao.IListItem

/** A row of a selectable list was tapped: a() its item, b() the item's type, c() its position. */
class ListItemEvent(private val item: SelectableListItem, private val type: IListItem.Type, private val position: Int) : Event() {
    fun a(): SelectableListItem = item

    fun b(): IListItem.Type = type

    fun c(): Int = position
}
