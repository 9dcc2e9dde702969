/*
 * Changes the delivery address of one order. The header shows the current address, either fetched
 * from the server when an address_id extra is given or taken from a serialized "address" extra.
 * The list shows the user's saved addresses with single selection. Submit sends changeaddr with
 * order_id and the chosen address id, and the screen closes when the server succeeds. The list is
 * reloaded on every resume, so an address added in AddAddressActivity appears on return.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.ChangeAddressAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.AddressBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.MyAddressPresenter;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;

import java.util.HashMap;

public class ChangeAddressActivity extends RecycleViewActivity<MyAddressPresenter, ChangeAddressAdapter, AddressBean> {
    /**
     * The address picked in the list. It stays null until a row is tapped, and submit refuses
     * while it is null.
     */
    public AddressBean addressBean;
    public int address_id;
    /**
     * The order's current address shown in the header, set from the intent extra or from
     * addressone.
     */
    public AddressBean oldAddress;
    public int order_id;
    @BindView(R.id.tv_address)  TextView tvAddress;
    @BindView(R.id.tv_name)  TextView tvName;
    @BindView(R.id.tv_tel)  TextView tvTel;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_address;
    }

    @Override
    protected String provideTitle() {
        return "修改地址";
    }

    @OnClick({R.id.tv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_add) {
            if (id == R.id.tv_submit) {
                if (this.addressBean == null) {
                    // Nothing picked yet, so a toast asks the user to choose an address and no
                    // request is sent.
                    ToolsUtils.toast(getContext(), "请选择要更换的地址");
                } else {
                    changeaddr();
                }
            }
        } else {
            // Passes the current list size and a title to the add screen, and onResume reloads the
            // list afterwards.
            startActivity(new Intent(getContext(), AddAddressActivity.class).putExtra("size", this.adapter.getData().size()).putExtra("title", "新增地址"));
        }
    }

    /**
     * Fetches one of this user's addresses by id and fills the header with it.
     */
    public void addressone(int id) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("id", id);
        new SubscriberRes<AddressBean>(Net.getService().addressone(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(AddressBean addressBean) {
                // oldAddress is replaced even when the result is null, but the header is only
                // updated for a non-null result.
                ChangeAddressActivity.this.oldAddress = addressBean;
                if (addressBean != null) {
                    ChangeAddressActivity.this.tvName.setText(addressBean.name);
                    ChangeAddressActivity.this.tvTel.setText(addressBean.phone);
                    // Location and street address are joined with no separator.
                    ChangeAddressActivity.this.tvAddress.setText(ChangeAddressActivity.this.oldAddress.location + ChangeAddressActivity.this.oldAddress.address);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Precondition: addressBean is non-null, which onViewClicked checks before calling.
     */
    public void changeaddr() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("order_id", this.order_id);
        hashMap.put("address_id", this.addressBean.id);
        new SubscriberRes<String>(Net.getService().changeaddr(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(String str) {
                ChangeAddressActivity.this.finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    @Override
    public MyAddressPresenter createPresenter() {
        return new MyAddressPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        this.order_id = getIntent().getIntExtra("order_id", 0);
        this.address_id = getIntent().getIntExtra("address_id", 0);
        this.oldAddress = (AddressBean) getIntent().getSerializableExtra("address");
        // address_id wins, and the serialized address is used only when the id extra is missing or
        // 0.
        if (this.address_id != 0) {
            addressone(this.address_id);
        } else if (this.oldAddress != null) {
            this.tvName.setText(this.oldAddress.name);
            this.tvTel.setText(this.oldAddress.phone);
            this.tvAddress.setText(this.oldAddress.location + this.oldAddress.address);
        }
        this.adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                // Every row is cleared before the tapped one is marked, so at most one row is
                // selected.
                for (int index = 0; index < ChangeAddressActivity.this.adapter.getData().size(); index++) {
                    ChangeAddressActivity.this.adapter.getData().get(index).isSelect = false;
                }
                ChangeAddressActivity.this.adapter.getData().get(position).isSelect = true;
                ChangeAddressActivity.this.addressBean = ChangeAddressActivity.this.adapter.getData().get(position);
                ChangeAddressActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests page 1 with 20 items on each resume, including the first one after creation.
        this.presenter.getList(1, 20);
    }

    @Override
    protected ChangeAddressAdapter provideAdapter() {
        return new ChangeAddressAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }
}
