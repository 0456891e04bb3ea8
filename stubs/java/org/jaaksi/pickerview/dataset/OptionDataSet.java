// Stand-in for pickerview's OptionDataSet: an option shown by OptionPicker, with its text, value and next-level options.
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
