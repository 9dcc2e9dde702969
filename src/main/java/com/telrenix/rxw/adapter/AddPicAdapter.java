package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.TextUtil;
import com.luck.picture.lib.entity.LocalMedia;

//添加图片的适配器
public class AddPicAdapter extends a_2<LocalMedia, b_2> {

    /**
     * Picture grid where an item whose path is "jia" is the add-picture placeholder, not a real
     * image.
     */
    public AddPicAdapter() {
        super(R.layout.ui_item_picture);
    }

    @Override
    protected void convert(b_2 helper, LocalMedia item) {

        ImageView iv_img = (ImageView) helper.a(R.id.iv_img);
        // Real images show the delete view; the placeholder shows the add icon and hides delete.
        if (!"jia".equals(item.getPath())){
            helper.a(R.id.iv_del).setVisibility(View.VISIBLE);
            TextUtil.getImagePath(mContext, item.getPath(), iv_img,100);
            helper.a(new int[]{R.id.iv_img});
            helper.a(new int[]{R.id.iv_del});
        }else{
            helper.a(new int[]{R.id.iv_img});
            iv_img.setImageResource(R.mipmap.addfangpic);
            helper.a(R.id.iv_del).setVisibility(View.GONE);
        }
    }
}
