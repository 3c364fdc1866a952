package unnamed;

/** Another name of CollectionsKt. */
public class CollectionHelpers extends CollectionsKt {
}
