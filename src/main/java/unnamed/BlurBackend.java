package unnamed;

/** What blurs a view's backdrop; BlurRenderState is the one for API 31+, drawn through a RenderNode. */
public interface BlurBackend {
}
