// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): the game's user callbacks.
package com.velraria.mid_common.callback;

import com.velraria.mid_common.bean.Jao88UserInfo;

public interface UserListener {
    void loginSuccess(Jao88UserInfo userInfo);

    void loginFail(int errCode, String errMsg);

    void logout();

    void resume();
}
