package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK (see README), an ad service that is not rebuilt here.
 */
public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onErrorAd(int code, String message);

    void onClickAd();

    void onCloseAd();

    void onShowAd();
}
