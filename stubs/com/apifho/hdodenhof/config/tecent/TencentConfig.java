// Stand-in for the outside ad SDK (not served): the remote-config settings.
package com.apifho.hdodenhof.config.tecent;

public class TencentConfig {
    public String secretId, secretKey, configFileName, adFileName, prefix;

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setConfigFileName(String configFileName) {
        this.configFileName = configFileName;
    }

    public void setAdFileName(String adFileName) {
        this.adFileName = adFileName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
