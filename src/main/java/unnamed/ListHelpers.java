package unnamed;

/** Another name of CollectionsKt. */
public class ListHelpers extends CollectionsKt {
}
