package unnamed;

/**
 * View side of the tooth add/edit presenter; ToothAddEditFragment implements it and is driven
 * through its binding, so it declares no members.
 */
public interface ToothAddEditView extends ChartBase {
}
