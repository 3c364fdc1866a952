/*
 * Creates a BaselineMetricSpan from the render context's theme and ignores the property store.
 */
package unnamed;

public class ObjectFactory implements SpanFactory {
    @Override // unnamed.SpanFactory
    public Object create(RenderContext renderContext, PropertyStore propertyStore) {
        return new BaselineMetricSpan(renderContext.getTheme());
    }
}
