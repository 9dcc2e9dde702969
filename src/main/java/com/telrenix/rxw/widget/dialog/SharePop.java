/*
 * Bottom popup offering share targets. It sets its heading from type, then forwards a tap on each
 * share icon or the copy row to the matching OnConfirmListener method and closes.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.lxj.xpopup.core.BottomPopupView;

public class SharePop extends BottomPopupView {
    public SharePop(Context context, OnConfirmListener onConfirmListener, int type) {
        super(context);
        this.type = type;
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Looked up with findViewById in onCreate rather than bound by annotation, so it is null until
     * onCreate runs.
     */
    TextView tv_text;

    public int type;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_text = findViewById(R.id.tv_text);

        // Only type 1 selects the first heading string; every other value, including 0, gets the
        // second.
        tv_text.setText(type == 1 ? "分享该房源" : "分享该商品");

    }


    OnConfirmListener onConfirmListener;

    @OnClick({R.id.iv_colse, R.id.iv_pengyouquan, R.id.iv_qq, R.id.iv_weibo, R.id.iv_weixin, R.id.ll_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_colse calls no listener method but still reaches the dismiss below, so a tap on
            // it just closes the popup.
            case R.id.iv_colse:
                break;
            case R.id.iv_pengyouquan:
                onConfirmListener.onClickPengYouQuan();
                break;
            case R.id.iv_qq:
                onConfirmListener.onClickQQ();
                break;
            case R.id.iv_weibo:
                onConfirmListener.onClickWeiBo();
                break;
            case R.id.iv_weixin:
                onConfirmListener.onClickWeiXin();
                break;
            case R.id.ll_copy:
                onConfirmListener.onClickCopy();
                break;
            // Any other id returns before dismiss, leaving the popup open.
            default:
                return;
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onClickPengYouQuan();

        void onClickQQ();

        void onClickWeiBo();

        void onClickWeiXin();

        void onClickCopy();
    }
}
