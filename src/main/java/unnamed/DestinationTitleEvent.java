/*
 * Holds a destination and a title as mutable public fields and takes part in a visitor scheme.
 * accept hands this object to the visitor, and describeAttributes renders both values as text,
 * printing null as "null".
 */
package unnamed;

public class DestinationTitleEvent extends VisitableBase {

    public String destination;
    public String title;

    public DestinationTitleEvent(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public void accept(ItemVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String describeAttributes() {
        return "destination=" + destination + ", title=" + title;
    }

    public String getDestination() {
        return destination;
    }

    public String getTitle() {
        return title;
    }
}
