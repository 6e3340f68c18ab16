package cn.sirius.nga.properties;

/**
 * Stand-in for the NGA ad SDK (see README), an ad service that is not rebuilt here.
 */
public interface NGABannerController extends NGAdController {
}
