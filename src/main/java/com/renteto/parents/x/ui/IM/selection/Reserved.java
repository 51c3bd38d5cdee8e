/*
 * Declares an empty class with no fields or methods.
 */
package com.renteto.parents.x.ui.IM.selection;

public class Reserved {
}
