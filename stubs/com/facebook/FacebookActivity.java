// Stand-in for the Facebook app/web dialog: logs the stand-in's Facebook user in, or posts a shared link.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Random;

import standin.FacebookGraph;

public class FacebookActivity extends Activity {
    private static final String USER_ID = Long.toString(100000000000000L + new Random().nextInt(Integer.MAX_VALUE));
    private static int posts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (getIntent().hasExtra("url")) {
            data.putExtra("post_id", USER_ID + "_" + (++posts));
        } else {
            data.putExtra("user_id", USER_ID).putExtra("token", FacebookGraph.issueToken(USER_ID));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
