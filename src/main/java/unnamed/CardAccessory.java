package unnamed;

/** The trailing accessory of a list card row (ListCardModel); rows are built without one. */
public interface CardAccessory {
}
