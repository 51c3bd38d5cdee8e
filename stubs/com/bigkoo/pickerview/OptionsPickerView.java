/*
 * Stand-in for bigkoo pickerview's option picker (com.bigkoo.pickerview.OptionsPickerView): one
 * wheel of first-level options and, when second-level lists are given, a second wheel (with linkage
 * it shows the list of the chosen first option); confirm hands the chosen indexes to the
 * OnOptionsSelectListener (the third index is always 0).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker first;
    private final NumberPicker second;
    private List<T> options1 = new ArrayList<>();
    private List<? extends List<T>> options2;
    private boolean linkage;
    private boolean cyclic = true;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        first = addWheel();
        second = addWheel();
        second.setVisibility(View.GONE);
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) fillSecond(newVal);
            }
        });
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, boolean linkage) {
        this.options1 = options1 != null ? options1 : new ArrayList<T>();
        this.options2 = options2;
        this.linkage = linkage;
        setWheelValues(first, texts(this.options1));
        first.setValue(0);
        second.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
        setCyclic(cyclic);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        first.setWrapSelectorWheel(cyclic);
        second.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
    }

    private void fillSecond(int firstIndex) {
        if (options2 == null || options2.isEmpty()) return;
        int index = linkage ? Math.min(firstIndex, options2.size() - 1) : 0;
        List<T> list = options2.get(index);
        setWheelValues(second, texts(list != null ? list : new ArrayList<T>()));
        second.setValue(0);
        second.setWrapSelectorWheel(cyclic);
    }

    /**
     * String.valueOf is shown for every item, where the library shows getPickerViewText() for
     * items that implement its IPickerViewData.
     */
    private static <T> String[] texts(List<T> items) {
        String[] values = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            values[i] = String.valueOf(items.get(i));
        }
        return values;
    }

    @Override
    protected void onConfirm() {
        if (optionsSelectListener == null || options1.isEmpty()) return;
        int option2 = options2 == null ? 0 : second.getValue();
        optionsSelectListener.onOptionsSelect(first.getValue(), option2, 0);
    }
}
