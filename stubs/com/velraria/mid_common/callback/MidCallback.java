// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): the answer to one SDK call.
package com.velraria.mid_common.callback;

import android.os.Bundle;

public interface MidCallback {
    void onSuccess(Bundle data);

    void onFail(int errCode, String errMsg);
}
