// Stand-in for the outside key store (not served): it hides the app's keys, so none is given here.
package net.idik.lib.cipher.so;

public class CipherClient {
    public static String a() {
        return null;
    }

    public static String b() {
        return null;
    }

    public static String c() {
        return null;
    }

    public static String d() {
        return null;
    }

    public static String e() {
        return null;
    }
}
