package unnamed

/**
 * The list adapter of the moments, history and timeline lists: each row is built by the view
 * holder factory from its item's type and bound to the item.
 */
class LabelSource(viewHolderFactory: ViewHolderFactory, appSubComponent: AppSubComponent) :
    BaseListAdapter(viewHolderFactory, appSubComponent)
