/*
 * Block node that holds a text string; visitors reach it through visitText.
 */
package unnamed;

public class TextItem extends BlockNode {
    public String text;

    @Override
    public void accept(ItemVisitor itemVisitor) {
        itemVisitor.visitText(this);
    }

    public void setText(String text) {
        this.text = text;
    }
}
