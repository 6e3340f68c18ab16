package cn.sirius.nga;

/**
 * Stand-in for the NGA ad SDK (see README), an ad service that is not rebuilt here.
 */
public class NGASDKFactory {
    private static NGASDK mSdk;

    public static NGASDK getNGASDK() {
        if (mSdk == null) {
            mSdk = new NGASDK();
        }
        return mSdk;
    }
}
