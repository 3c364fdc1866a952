/*
 * Abstract render command that passes null to its base constructor; subclasses supply the
 * ContentModel.
 */
package unnamed;

 public abstract class ContentViewModel extends AbstractRenderCommand {

    protected ContentViewModel() {
        super(null);
    }
    /**
     * @return Model.
     */
    public abstract ContentModel getModel();
}
