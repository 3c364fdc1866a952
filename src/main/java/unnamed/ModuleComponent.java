package unnamed;

/** Fills CmsModule's collaborators (CmsComponentFactory builds it). */
public interface ModuleComponent {
    void inject(CmsModule cmsModule);
}
