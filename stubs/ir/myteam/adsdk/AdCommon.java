/*
 * Stand-in for the ad SDK's AdCommon, which no registry serves. It shows no ad and
 * returns at once, so the splash screen goes on to the app.
 */
package ir.myteam.adsdk;

import android.content.Context;

public class AdCommon {
    public static void init(Context context, String appId, boolean firstOption, boolean secondOption) {
    }
}
