// Stand-in for pickerview's OptionPicker: linked columns of OptionDataSet (each column lists the subs of the row picked before it).
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OptionPicker extends BasePicker {
    private final int[] mSelected;
    private final OnOptionSelectListener mListener;
    private List<? extends OptionDataSet> mData = Collections.emptyList();

    private OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        mSelected = new int[hierarchy];
        mListener = listener;
        for (int i = 0; i < hierarchy; i++) {
            final int level = i;
            addPicker().setOnSelectedListener((view, position) -> {
                mSelected[level] = position;
                Arrays.fill(mSelected, level + 1, mSelected.length, 0);
                refresh(level + 1);
            });
        }
    }

    public void setData(List<? extends OptionDataSet> data) {
        mData = data;
        Arrays.fill(mSelected, 0);
        refresh(0);
    }

    /** Picks, column by column, the row whose getValue() equals the value given (else the first row). */
    public void setSelectedWithValues(String... values) {
        List<? extends OptionDataSet> list = mData;
        for (int i = 0; i < mSelected.length; i++) {
            mSelected[i] = 0;
            if (list == null || list.isEmpty()) continue;
            for (int j = 0; i < values.length && j < list.size(); j++) {
                if (values[i] != null && values[i].equals(list.get(j).getValue())) {
                    mSelected[i] = j;
                    break;
                }
            }
            list = list.get(mSelected[i]).getSubs();
        }
        refresh(0);
    }

    /** Fills the columns from [from] on, each from the row picked in the column before it. */
    private void refresh(int from) {
        List<? extends OptionDataSet> list = mData;
        for (int i = 0; i < mSelected.length; i++) {
            if (i >= from) {
                List<CharSequence> texts = new ArrayList<>();
                if (list != null) for (OptionDataSet item : list) texts.add(item.getCharSequence());
                mPickerViews.get(i).setItems(texts, mSelected[i]);
            }
            list = list == null || list.isEmpty() ? null : list.get(mSelected[i]).getSubs();
        }
    }

    @Override
    public void onConfirm() {
        OptionDataSet[] options = new OptionDataSet[mSelected.length];
        List<? extends OptionDataSet> list = mData;
        for (int i = 0; i < mSelected.length && list != null && !list.isEmpty(); i++) {
            options[i] = list.get(mSelected[i]);
            list = options[i].getSubs();
        }
        if (mListener != null) mListener.onOptionSelect(this, mSelected.clone(), options);
    }

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public OptionPicker create() {
            return new OptionPicker(context, hierarchy, listener);
        }
    }
}
