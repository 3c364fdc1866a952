package unnamed;

/** The yearbook's back cover: its bundled template (11_back_cover, after 10_summary), shown as it is. */
public class CoverSection extends YearbookSection {
    @Override
    public void render() {
        setContent(loadTemplate("11_back_cover"));
    }
}
