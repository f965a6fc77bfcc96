/*
 * Plain holder of two strings, tem and wea, exposed through getters only.
 */
package com.cyvarel.lanbaoclean.bean;

public class WeatherBean {
    public String tem;
    public String wea;

    public String getTem() {
        return tem;
    }

    public String getWea() {
        return wea;
    }
}
