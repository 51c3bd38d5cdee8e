/*
 * Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta): holds the switch the
 * app sets; no upgrade server is reachable, so no check is ever made.
 */
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoCheckUpgrade = true;
}
