/*
 * Two-step phone binding that reuses the single etTel field. While isChange is false, the watcher
 * treats input as a phone number and styles tv_code as active for a valid mobile number. Tapping
 * tv_code flips isChange, clears the field for the verification code and asks the presenter to
 * send a code with codeuser. tv_next then submits the code through check. The StateView callback
 * verification starts a 60-second countdown shown in tv_code2. success passes id and the stored
 * number to presenter.tel.
 */
package com.telrenix.rxw.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.presenter.BindTelPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.view.StateView;

public class BindTelActivity extends ToolBarActivity<BindTelPresenter> implements StateView {
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.tv_area_code)
  TextView tvAreaCode;
  @BindView(R.id.ll_area)
  LinearLayout llArea;
  @BindView(R.id.et_tel)
  EditText etTel;
  @BindView(R.id.tv_code)
  TextView tvCode;
  @BindView(R.id.tv_code2)
  TextView tvCode2;
  @BindView(R.id.tv_next)
  TextView tvNext;
  /**
   * True only while the phase-one text passes TextUtil.isMobile. Phase two never updates it.
   */
  public boolean isTel;
  /**
   * Phase-two flag: true when the code field is non-empty.
   */
  public boolean isCode;
  /**
   * Selects which phase the text watcher handles. It is only ever set to true.
   */
  public boolean isChange;
  /**
   * Last phase-one text, copied on every edit whether valid or not. tv_code uses it only while
   * isTel is true.
   */
  public String usertel;
  public String code;
  /**
   * Id from the launching intent; 0 when the "id" extra is absent. It is sent with every presenter
   * call.
   */
  public int id;
  public CountDownTimer myCount;

  public BindTelActivity() {

  }

  @Override
  public BindTelPresenter createPresenter() {
    return new BindTelPresenter();
  }

  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();
    // Read before the watcher is attached, so every later presenter call sees the intent value.
    id = getIntent().getIntExtra("id", 0);

    etTel.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {


      }

      @Override
      public void afterTextChanged(Editable s) {
        // Both phases share etTel, so this flag decides whether the new text is a phone number or
        // a code.
        if (!isChange) {
          String inputStr = s.toString();
          if (TextUtil.isMobile(inputStr)) {
            isTel = true;
            tvCode.setBackground(getResources().getDrawable(R.drawable.radius_solid_no_color18));
            tvCode.setTextColor(getResources().getColor(R.color.theme_color));
          } else {
            isTel = false;
            tvCode.setBackground(getResources().getDrawable(R.drawable.radius_solid_no_gray15));
            tvCode.setTextColor(getResources().getColor(R.color.theme_no_code));
          }
          // The number is captured here because the field is cleared when the code is sent.
          usertel = etTel.getText().toString();
          // Next stays dimmed throughout phase one. It brightens only once a code is typed.
          tvNext.setAlpha(0.5f);
        } else {
          // Any non-empty text counts as a code; length and digits are not checked here.
          String inputStr = s.toString();
          if (StringUtil.isEmpty(inputStr)) {
            isCode = false;
          } else {
            isCode = true;
            code = etTel.getText().toString();
          }
          if (isCode) {
            tvNext.setAlpha(1);
          } else {
            tvNext.setAlpha(0.5f);
          }
        }
      }
    });
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected String provideTitle() {
    return getString(R.string.bind_title);
  }

  @Override
  public void verification() {
    // 60000 ms with 1000 ms ticks. onTick truncates, so 59400 ms remaining shows "59s".
    myCount = new MyCount(60000, 1000).start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // 离开界面时停止倒计时
    if (myCount != null) myCount.cancel();
  }

  @Override
  public void success() {
    presenter.tel(id, usertel);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_bind;
  }

  @OnClick({R.id.ll_area, R.id.tv_code, R.id.tv_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_code:
        if (isTel) {
          tvCode.setVisibility(View.GONE);
          tvCode2.setVisibility(View.VISIBLE);
          llArea.setVisibility(View.GONE);
          isChange = true;
          // usertel is read before etTel is cleared on the next line, so the message uses the
          // entered number.
          TextUtil.setText(tvContent, getString(R.string.bind_send) + TextUtil.setPhone(usertel));
          // isChange is already true, so clearing the field runs the phase-two branch with empty
          // text. That sets isCode false and dims Next, and usertel is not overwritten with "".
          etTel.setText("");
          etTel.setHint(getString(R.string.bind_code_hint));
          presenter.codeuser(id, usertel);
        }
        break;
      case R.id.tv_next:
        // Requires phase two and a non-empty code. Taps before that are ignored.
        if (isChange && isCode) {
          presenter.check(id, code);
        }
        break;
    }
  }

  class MyCount extends CountDownTimer {
    public MyCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Guards against a tick that arrives after the binding has nulled the views.
      if (tvCode2 != null) {
        tvCode2.setText(millisUntilFinished / 1000 + "s");
      }
    }

    @Override
    public void onFinish() {
      // The send button comes back with isTel and usertel still holding phase-one values. Another
      // tap therefore resends to the same number.
      tvCode.setVisibility(View.VISIBLE);
      tvCode2.setVisibility(View.GONE);
    }
  }
}
