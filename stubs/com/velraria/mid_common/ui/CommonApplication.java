// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): the application it expects.
package com.velraria.mid_common.ui;

import android.app.Application;

public class CommonApplication extends Application {
}
