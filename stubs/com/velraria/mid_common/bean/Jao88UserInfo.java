// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): the user that login answers.
package com.velraria.mid_common.bean;

public class Jao88UserInfo {
    public String id;
    public String token;
}
