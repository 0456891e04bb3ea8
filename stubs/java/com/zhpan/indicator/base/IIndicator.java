// Stand-in for the ViewPagerIndicator library's IIndicator: a view told the page count and the selected page.
package com.zhpan.indicator.base;

public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);
}
