/*
 * Copies the loaded Properties into a string map. Plugins receive the whole map in onInit, and
 * SDKDYB reads single keys from it.
 */
package com.dorrivan.integrate.bean;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The SDK config read from the assets properties file.
 */
public class SDKConfigData {
    private final Map<String, String> mParams = new HashMap<>();

    public SDKConfigData(Properties properties) {
        // stringPropertyNames includes defaults and skips entries that are not strings. Because
        // the values are copied, later changes to the Properties object do not show here.
        for (String key : properties.stringPropertyNames()) {
            mParams.put(key, properties.getProperty(key));
        }
    }

    // 没有该配置时返回 null
    public String getValue(String key) {
        return mParams.get(key);
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}
