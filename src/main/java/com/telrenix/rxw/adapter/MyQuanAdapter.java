package com.telrenix.rxw.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.MyQuanBean;

public class MyQuanAdapter extends a_2<MyQuanBean, b_2> {
    public MyQuanAdapter() {
        super(R.layout.ui_item_youhuiquan);
    }

    /**
     * No item field is bound; each row shows ui_item_youhuiquan as laid out.
     */
    @Override
    protected void convert(b_2 helper, MyQuanBean item) {

    }
}
