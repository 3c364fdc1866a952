package unnamed;

/** What the guides list layout binds: the key of the selected topic. */
public interface GuidesViewModel {
    String getSelectedKey();
}
