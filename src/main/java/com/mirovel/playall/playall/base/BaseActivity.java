/*
 * Base for the app's activities that gives them a shared way to show dialogs. Errors and plain
 * messages become a MessageDialog. Every dialog goes through showDialog, which looks for an
 * earlier fragment under the tag "Test_diag" and shows the new one under that same tag.
 */
package com.mirovel.playall.playall.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.mirovel.playall.playall.UI.dialogs.MessageDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Empty by default so that subclasses can override these loading hooks.
     */
    public void showLoading() {
    }

    public void hideLoading(){

    }

    public void showMessageDialog(String message) {
        MessageDialog dialog = new MessageDialog();
        dialog.setMessage(message);
        showDialog(dialog);
    }

    public void showDialog(BaseDialogFragment fragment) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("Test_diag");


        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);
        fragment.show(getSupportFragmentManager(), "Test_diag");
    }

    /**
     * Subclasses can override this to change how errors appear; by default it shows the message in
     * a dialog.
     */
    public void showError(String message) {
        showMessageDialog(message);
    }

}
