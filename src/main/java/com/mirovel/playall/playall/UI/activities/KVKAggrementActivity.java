/*
 * Shows an agreement page in a BookView that turns by itself one second after opening; back either
 * turns the page again or closes the screen, depending on which way the page was last turned.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.custom_widgets.BookView;
import com.mirovel.playall.playall.util.GameResources;

public class KVKAggrementActivity extends BaseActivity {

    @BindView(R.id.book_view_kvk)
    BookView bookViewKvk;

    /**
     * Set to 2 when the page is turned back, so back closes the screen; set to 1 after the page
     * has flipped, so back turns it again.
     */
    private int agreementState;

    public static void start(Context context) {
        Intent intent = new Intent(context, KVKAggrementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kvk_aggrement);

        ButterKnife.bind(this);

        bookViewKvk.inflatePage(R.layout.item_kvk_agreement);
        agreementState = 2;

        // The first page turn runs 1000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bookViewKvk.turnPage();
            }
        },1000);

        bookViewKvk.setListener(new BookView.PageTurnListener() {
            @Override
            public void onTurnBack() {
                agreementState = 2;
            }

            @Override
            public void onPageFlipped() {
                agreementState = 1;
            }

            @Override
            public void onPageSwapped() {

            }
        });
    }

    @OnClick(R.id.iv_kvk_agreement_back)
    public void onKvkkBackClicked() {
        // With state 1, back plays a click and turns the page. Once onTurnBack has set the state
        // to 2, the next press plays the swish sound and finishes.
        if (agreementState == 1) {
            GameResources.playSound(this, "click");
            bookViewKvk.turnPage();
        } else if (agreementState == 2) {
            GameResources.playSound(this, "swish");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button uses the same two-step handling as the back icon.
        onKvkkBackClicked();
    }
}
