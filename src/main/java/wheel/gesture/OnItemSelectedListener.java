package wheel.gesture;

/**
 * 选中项监听器: 选中项监听器
 */
public interface OnItemSelectedListener {

    /**
     * 选定项目: 选定项目
     *
     * @param index 选中项下标
     */
    void onItemSelected(int index);
}
