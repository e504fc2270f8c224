package app.base.ui.common.widget;

/**
 * A page whose content RefreshLayoutWrapper puts inside the refresh layout.
 */
public interface ContentHolder {
}
