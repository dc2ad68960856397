package com.zalnenex.xiaomuxc.ui.widget.date;

/* 日期 item 点击回调, 参数为选中 item 的位置 */
public interface ItemClickListener {
    /**
     * selectedIndex is the 0-based position in DateBar.items. It is also 0 when no cell matched.
     */
    void onItemClick(int selectedIndex);
}
