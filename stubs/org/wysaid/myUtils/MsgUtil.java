// Stand-in for org.wysaid.myUtils.MsgUtil of org.wysaid:gpuimage-plus (not served): shows a short toast.
package org.wysaid.myUtils;

import android.content.Context;
import android.widget.Toast;

public final class MsgUtil {
    private MsgUtil() {
    }

    public static void toastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
