/*
 * Form for creating or editing a delivery address. The intent extras title, size (how many
 * addresses already exist) and the optional addressBean decide the mode and the initial values.
 * The region text comes back from MapActivity under request code 1001. On save, fields are checked
 * in a fixed order and the first failure shows a toast. Otherwise presenter.addAddress is called
 * for a new address, or presenter.edtAddress with the existing id when editing.
 */
package com.telrenix.rxw.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.AddressBean;
import com.telrenix.rxw.presenter.AddAddressPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.view.StateView;

/**
 * 新增/编辑收货地址。所在地区在MapActivity里选，带addressBean时为编辑
 */
public class AddAddressActivity extends ToolBarActivity<AddAddressPresenter> implements StateView, View.OnClickListener {

    EditText etName;
    EditText etPhone;
    TextView tvLocation;
    EditText etAddress;
    SwitchCompat swDefault;
    //编辑时传入的地址
    public AddressBean addressBean;
    //已有地址数
    public int size;
    /**
     * These start empty so that a new address sends empty strings rather than nulls. Editing
     * copies the bean's values, and a map pick replaces only city.
     */
    public String province = "", city = "", area = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_address;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvLocation = findViewById(R.id.tv_location);
        etAddress = findViewById(R.id.et_address);
        swDefault = findViewById(R.id.sw_default);
        tvLocation.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        // Defaults to 0 when the caller omits size, which turns the default switch on.
        size = getIntent().getIntExtra("size", 0);
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        //第一个地址默认为默认地址
        swDefault.setChecked(size == 0);
        if (addressBean != null) {
            TextUtil.setText(etName, addressBean.name);
            TextUtil.setText(etPhone, addressBean.phone);
            TextUtil.setText(tvLocation, addressBean.location);
            TextUtil.setText(etAddress, addressBean.address);
            swDefault.setChecked(addressBean.type == 1);
            province = addressBean.province;
            city = addressBean.city;
            area = addressBean.area;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                startActivityForResult(new Intent(getContext(), MapActivity.class), 1001);
                break;
            case R.id.tv_save:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // Location is not trimmed because it is filled from the map result or the bean,
                // not typed by the user.
                String location = tvLocation.getText().toString();
                String address = etAddress.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast(getContext(), "请输入收货人");
                } else if (!TextUtil.isMobile(phone)) {
                    ToolsUtils.toast(getContext(), "请输入正确的手机号");
                } else if (StringUtil.isEmpty(location)) {
                    ToolsUtils.toast(getContext(), "请选择所在地区");
                } else if (StringUtil.isEmpty(address)) {
                    ToolsUtils.toast(getContext(), "请输入详细地址");
                } else if (addressBean == null) {
                    presenter.addAddress(name, phone, province, city, area, location, address, swDefault.isChecked());
                } else {
                    presenter.edtAddress(addressBean.id, name, phone, province, city, area, location, address, swDefault.isChecked());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地图选点返回 address、city
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            TextUtil.setText(tvLocation, data.getStringExtra("address"));
            // Only city is taken from the map result; province and area keep their earlier values,
            // which are empty for a new address or the bean's values when editing.
            city = data.getStringExtra("city");
        }
    }

    /**
     * No action is taken here on success.
     */
    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }
}
