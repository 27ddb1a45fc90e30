/*
 * Shows a contact dialog with no bottom button, whose layout holds contact text views and links
 * that open pages in WebViewActivity. onCreateView lets the base class inflate the layout, then
 * binds this fragment with ButterKnife and keeps the returned Unbinder. onDestroyView releases
 * that Unbinder after the base teardown. The about-us handler has an empty body, so that tap does
 * nothing.
 */
package com.mirovel.playall.playall.UI.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirovel.android.playall.R;
import com.mirovel.playall.model.configuration.LabelsRepo;
import com.mirovel.playall.playall.UI.activities.WebViewActivity;
import com.mirovel.playall.playall.base.BaseDialogFragment;
import com.mirovel.playall.playall.util.GameResources;

public class ContactDialog extends BaseDialogFragment {
    @BindView(R.id.rl_title)
    ImageView rlTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.tv_eposta)
    TextView tvEposta;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_be_customer)
    TextView tvBeCustomer;
    @BindView(R.id.rl_root_container)
    RelativeLayout rlRootContainer;
    Unbinder binder;


    @Override
    public int getContentLayoutRes() {
        return R.layout.contact_dialog;
    }

    @Override
    public Object getBindTarget() {
        return this;
    }

    @Override
    public boolean isBottomButtonVisible() {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // binder must be assigned here, because onDestroyView calls unbind on it without a null
        // check.
        binder = ButterKnife.bind(getBindTarget(), v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick(R.id.tv_about_us)
    public void onTvAboutUsClicked() {
    }

    @OnClick(R.id.tv_be_customer)
    public void onTvBeCustomerClicked() {
        GameResources.playSound(getActivity(), "click");
        // The page URL is read from the labels repository under the key newCustomerLink, and the
        // fixed string is passed to WebViewActivity as the title argument.
        WebViewActivity.start(getContext(), "Müşterimiz Olun", LabelsRepo.Companion.get().get("newCustomerLink"));
    }

    @OnClick(R.id.tv_privacyPolicy)
    public void onPrivacyPolicyClicked(){
        GameResources.playSound(getActivity(),"click");
        // Unlike the customer link, this URL is fixed in code rather than read from the labels
        // repository.
        String url = "https://www.brokerage.example/cerez-politikasi.aspx";
        WebViewActivity.start(getContext(),"Gizlilik Sözleşmesi",url);
    }

}
