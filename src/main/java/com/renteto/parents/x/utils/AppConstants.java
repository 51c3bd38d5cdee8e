package com.renteto.parents.x.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fixed values shared by screens: the banner images of the app's flavor, the course-coin ranges of
 * the course filter, and the pay-route codes the server sends.
 */
public final class AppConstants {
    /** WeChat pay route "2": pay in the app through the server's pay request. */
    public static final String valueTwo = "2";
    /** WeChat pay route "3": pay in the WeChat mini program. */
    public static final String valueThree = "3";
    /** Alipay route "4": pay in the Alipay client, which must be installed. */
    public static final String valueFour = "4";

    /** Course-coin ranges offered by the course filter; "以上" means "and more". */
    public static final List<String> COURSE_COINS = Collections.unmodifiableList(Arrays.asList(
            "0~50", "50~100", "100~200", "200~500", "500以上"));

    /** The home banner images of the running flavor (drawable ids). */
    public static final List<Integer> bannerImages = new ArrayList<>();

    static {
        // Constants fills only the list of the active flavor, so together they give its banners.
        bannerImages.addAll(Constants.jerryBannerResIds);
        bannerImages.addAll(Constants.defaultBannerResIds);
    }

    private AppConstants() {
    }
}
