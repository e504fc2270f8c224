// Small working replacement of Android-PickerView: linked option wheels (the second level follows the first).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wvOption1 = addWheel(null);
        wvOption2 = addWheel(null);
        wvOption2.setVisibility(View.GONE);
        wvOption1.setOnItemSelectedListener(index -> {
            if (mOptions2Items == null) return;
            int keep = wvOption2.getCurrentItem();
            wvOption2.setAdapter(new ArrayWheelAdapter<>(options2At(index)));
            wvOption2.setCurrentItem(keep);
        });
    }

    private List<T> options2At(int index) {
        return index < mOptions2Items.size() ? mOptions2Items.get(index) : new ArrayList<>();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2Items = options2Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        if (options2Items != null) {
            wvOption2.setVisibility(View.VISIBLE);
            wvOption2.setAdapter(new ArrayWheelAdapter<>(options2At(0)));
        }
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            int o2 = mOptions2Items == null ? 0 : wvOption2.getCurrentItem();
            // Android-PickerView can link a third wheel, but this stub has only two, so options3
            // is always reported as 0.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), o2, 0, clickView);
        }
    }
}
