package wheel.picker;

/**
 * 拾取器项目: 拾取器项目
 */
public interface PickerItem {
    /**
     * This is the text the picker displays for this item.
     */
    String getPickerViewText();
}
