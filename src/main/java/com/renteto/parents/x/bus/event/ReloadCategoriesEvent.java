package com.renteto.parents.x.bus.event;

/**
 * Posted when the course categories should be loaded again.
 */
public class ReloadCategoriesEvent {
}
