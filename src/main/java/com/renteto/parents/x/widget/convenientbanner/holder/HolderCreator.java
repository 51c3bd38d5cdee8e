package com.renteto.parents.x.widget.convenientbanner.holder;

/**
 * Makes a new Holder for each ConvenientBanner page.
 */
public interface HolderCreator<H> {
    H createHolder();
}
