// Stand-in for the Facebook SDK: shares a link through the stand-in FacebookActivity.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;
    private final int requestCode;

    public ShareDialog(Activity activity) {
        this(activity, CallbackManagerImpl.SHARE_REQUEST_CODE);
    }

    ShareDialog(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * Only link content counts as showable; the SDK also allows other share content types.
     */
    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(requestCode, (resultCode, data) -> {
            // Every non-OK result becomes onCancel; onError is never called here.
            if (resultCode == Activity.RESULT_OK) callback.onSuccess(new Sharer.Result(data.getStringExtra("post_id")));
            else callback.onCancel();
        });
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putExtra("url", content.getContentUrl())
                .putExtra("quote", content.getQuote());
        activity.startActivityForResult(intent, requestCode);
    }
}
