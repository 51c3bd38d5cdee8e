package com.renteto.parents.x.ui.IM.ui.view;

/**
 * 群设置页的视图，无需展示的数据
 */
public interface EmptyView {
}
