/*
 * Wires ContactDialog to its layout. The constructor finds every annotated view by id, stores it
 * in the dialog's fields, and attaches debounced click listeners that call the dialog's about-us,
 * become-customer and privacy-policy handlers. The three clickable views are also kept here so
 * unbind can detach their listeners. Any id missing from the layout, or a view of the wrong type,
 * makes the constructor throw, so the layout and the dialog's annotations must change together.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class ContactDialog_ViewBinding implements Unbinder {
    private ContactDialog target;

    private View aboutUsView;
    private View beCustomerView;
    private View privacyPolicyView;

    @UiThread
    public ContactDialog_ViewBinding(final ContactDialog target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
        target.tvEposta = Utils.findRequiredViewAsType(source, R.id.tv_eposta, "field 'tvEposta'", TextView.class);
        // viewLine is declared as a plain View, so it needs no type check or cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
        // The same local variable is reused for each clickable view. Each view is saved to its own
        // field before the variable is reassigned, so unbind can still reach all three.
        View view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onTvAboutUsClicked'");
        target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAboutUsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_be_customer, "field 'tvBeCustomer' and method 'onTvBeCustomerClicked'");
        target.tvBeCustomer = Utils.castView(view, R.id.tv_be_customer, "field 'tvBeCustomer'", TextView.class);
        beCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvBeCustomerClicked();
            }
        });
        target.rlRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'rlRootContainer'", RelativeLayout.class);
        // The privacy-policy view has only a handler and no field in the dialog. It is therefore
        // looked up but never cast or assigned to the target.
        view = Utils.findRequiredView(source,R.id.tv_privacyPolicy,"method 'onPrivacyPolicyClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyPolicyClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactDialog target = this.target;
        // unbind can run once; the nulled target makes any second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlTitle = null;
        target.tvPhone = null;
        target.tvWeb = null;
        target.tvEposta = null;
        target.viewLine = null;
        target.tvExp = null;
        target.tvAboutUs = null;
        target.tvBeCustomer = null;
        target.rlRootContainer = null;

        // Removing the listeners means the views no longer hold the anonymous classes that
        // reference the dialog.
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        beCustomerView.setOnClickListener(null);
        beCustomerView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
