// Stand-in for the host app's API settings: the shop API's base URL is the system property
// kgbase.api, by default the shop API replacement (shopapi.ShopApiServer) on this machine.
package cn.sibu.kgbase;

public class KgHttp {

    public static String getKuaigouAPI() {
        return System.getProperty("kgbase.api", "http://localhost:8650/");
    }
}
