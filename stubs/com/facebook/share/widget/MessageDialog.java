// Stand-in for the Facebook SDK: sends a link as a message through the stand-in FacebookActivity.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.CallbackManagerImpl;

public class MessageDialog extends ShareDialog {
    public MessageDialog(Activity activity) {
        super(activity, CallbackManagerImpl.MESSAGE_REQUEST_CODE);
    }
}
