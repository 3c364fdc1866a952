/*
 * Mutable holder for a card's title, subtitle, width and height; each setter only assigns its
 * field, without checks.
 */
package unnamed;

public class CardLayoutParams {
    public float height;
    public String subtitle;
    public String title;
    public float width;

    public void setTitle(String str) {
        this.title = str;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setWidth(float f) {
        this.width = f;
    }

    public void setHeight(float f) {
        this.height = f;
    }
}
