/*
 * Gives fragments the same dialog helpers as BaseActivity, using the FragmentManager the fragment
 * belongs to. Messages and errors become a MessageDialog, and every dialog is shown under the tag
 * "Test_diag".
 */
package com.mirovel.playall.playall.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.mirovel.playall.playall.UI.dialogs.MessageDialog;

public abstract class BaseFragment extends Fragment {

    public void showDialog(BaseDialogFragment fragment) {

        // getFragmentManager returns the manager this fragment is attached to, so the dialog is
        // shown by the host and not by a child manager.
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        Fragment prev = getFragmentManager().findFragmentByTag("Test_diag");


        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);
        fragment.show(getFragmentManager(), "Test_diag");
    }

    public void showMessageDialog(String message) {
        MessageDialog dialog = new MessageDialog();
        dialog.setMessage(message);
        showDialog(dialog);
    }

    /**
     * Subclasses can extend this after calling super, as ProfileStatisticsFragment does to show
     * its empty view.
     */
    public void showError(String message) {
        showMessageDialog(message);
    }
}
