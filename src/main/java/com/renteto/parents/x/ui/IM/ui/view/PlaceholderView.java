package com.renteto.parents.x.ui.IM.ui.view;

/**
 * 聊天设置页的视图，无需展示的数据
 */
public interface PlaceholderView {
}
