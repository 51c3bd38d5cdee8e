/*
 * Declares a separate FileProvider subclass with no added behaviour.
 */
package com.renteto.parents.x.utils;

import android.support.v4.content.FileProvider;

public class TKCloudFileProvider extends FileProvider {
}
