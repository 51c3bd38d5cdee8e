package com.renteto.parents.x.ui.IM.ui.view;

/**
 * 只承载页面、不展示数据的视图
 */
public interface SimpleView {
}
