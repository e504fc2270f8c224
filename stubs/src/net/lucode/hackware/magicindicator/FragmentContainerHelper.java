// Small working replacement of MagicIndicator: position helper for indicators.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    /** The item at index, or one extrapolated past either end from the nearest item's width. */
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index < list.size()) return list.get(index);
        PositionData ref = index < 0 ? list.get(0) : list.get(list.size() - 1);
        int shift = index < 0 ? index : index - list.size() + 1;
        int w = ref.width();
        int cw = ref.mContentRight - ref.mContentLeft;
        PositionData d = new PositionData();
        d.mLeft = ref.mLeft + shift * w;
        d.mRight = ref.mRight + shift * w;
        d.mTop = ref.mTop;
        d.mBottom = ref.mBottom;
        d.mContentLeft = d.mLeft + (ref.mContentLeft - ref.mLeft);
        d.mContentRight = d.mContentLeft + cw;
        d.mContentTop = ref.mContentTop;
        d.mContentBottom = ref.mContentBottom;
        return d;
    }
}
