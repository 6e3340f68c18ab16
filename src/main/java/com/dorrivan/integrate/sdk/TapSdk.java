package com.dorrivan.integrate.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrivan.integrate.api.SDKDYB;
import com.dorrivan.integrate.util.LogUtil;

public class TapSdk {

    /**
     * A missing subChannel becomes an empty string, which then fails the check in updata.
     */
    private static String getSubChannel() {
        String subChannel = SDKDYB.getInstance().getSDKParams().getValue("subChannel");
        if (subChannel == null) {
            subChannel = "";
        }
        return subChannel;
    }

    /**
     * A null activity or a non-matching subChannel each throws a plain Exception before any
     * package lookup.
     */
    public static void updata(Activity act) throws Exception {
        if (act == null) {
            throw new Exception("TapSdk update:activity is null");
        }
        String subChannel = getSubChannel();
        if (!TextUtils.equals("nnzdxsg", subChannel)) {
            throw new Exception("subchannel not equals nnzdxsg");
        }
        boolean isInstall = false;
        // When com.taptap is not installed, getPackageInfo throws NameNotFoundException, which
        // propagates out of updata.
        PackageInfo packageInfo = act.getPackageManager().getPackageInfo("com.taptap", 0);
        if (packageInfo != null) {
            isInstall = true;
        }
        String tapurl = "taptap://taptap.com/app?&app_id="
                + SDKDYB.getInstance().getSDKParams().getValue("taptap_appid")
                +"&source=outer|update";
        LogUtil.i("tap url="+tapurl);
        if (isInstall) {
            openWebPage(act, tapurl);
        }
    }

    private static void openWebPage(Activity act,String url) {
        Uri webPage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        // Starts the intent only if some activity resolves it, so an unhandled scheme does
        // nothing.
        if (intent.resolveActivity(act.getPackageManager()) != null) {
            act.startActivity(intent);
        }
    }
}
