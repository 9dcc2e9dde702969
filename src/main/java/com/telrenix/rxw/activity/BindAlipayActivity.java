/*
 * Screen that asks for a real name and an Alipay account. On the confirm tap it checks each field
 * in turn, shows a toast for the first empty one, and otherwise closes the screen. The title and
 * layout come from the provide* hooks of ToolBarActivity. The EditText fields and the click
 * handler are connected by BindAlipayActivity_ViewBinding.
 */
package com.telrenix.rxw.activity;

import android.content.Context;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.presenter.BindAlipayPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.view.StateView;

public class BindAlipayActivity extends ToolBarActivity<BindAlipayPresenter> implements
    StateView {
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_card)
  EditText etCard;

  @Override
  public BindAlipayPresenter createPresenter() {
    return new BindAlipayPresenter();
  }

  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();


  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected String provideTitle() {
    return "绑定支付宝";
  }

  @Override
  public void verification() {

  }

  @Override
  public void success() {

  }

  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_bind_alipay;
  }

  @OnClick(R.id.tv_sure)
  public void onViewClicked() {
    String realname = etName.getText().toString();
    String account = etCard.getText().toString();
    // The name is checked before the account, so only one toast appears per tap: with both fields
    // empty, only the name prompt shows.
    if (StringUtil.isEmpty(realname)) {
      ToolsUtils.toast(getContext(), "请输入真实姓名");
    } else if (StringUtil.isEmpty(account)) {
      ToolsUtils.toast(getContext(), "请输入支付宝账号");
    } else {
      // Runs only when both texts are non-empty. Whitespace-only input counts as non-empty only if
      // StringUtil.isEmpty does not trim.
      finishActivity();
    }
  }
}
