package unnamed;

/** The card component's set-up that CardsFeedManager.getOrCreate applies to a new manager (Decorator gives it its adapter). */
public interface CardsFeedComponent {
    void apply(CardsFeedManager manager);
}
