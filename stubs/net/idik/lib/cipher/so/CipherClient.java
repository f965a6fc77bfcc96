// Stand-in for the outside key store (not served): it hides the app's keys, so none is given here.
package net.idik.lib.cipher.so;

public class CipherClient {
    public static String appKey() {
        return null;
    }

    public static String secretId() {
        return null;
    }

    public static String secretKey() {
        return null;
    }

    public static String privacyPolicyUrl() {
        return null;
    }

    public static String serviceAgreementUrl() {
        return null;
    }
}
