package com.renteto.parents.x.ui.mall.event;

/**
 * Bus event: the mall page is to be loaded again.
 */
public class MallRefreshEvent {
}
