/*
 * Toolbar screen with two entries and no presenter or toolbar button: a tap on the send entry
 * opens SendActivity, while a tap on the manage entry is received but does nothing.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;

public class GuanLiActivity extends ToolBarActivity {


   @Override
   protected int provideContentViewId() {
      return R.layout.ui_activity_guanli;
   }

   @Override
   public BasePresenter createPresenter() {
      return null;
   }
   @Override
   protected String provideTitle() {
      return getString(R.string.landlord_fangyuan);
   }

   @Override
   protected String provideButton() {
      return null;
   }

   @OnClick({R.id.ll_send, R.id.ll_guanli})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.ll_send:
            startActivity(SendActivity.class);
            break;
         // This case does nothing, so taps on the manage entry are consumed with no effect.
         case R.id.ll_guanli:
            break;
      }
   }
}
