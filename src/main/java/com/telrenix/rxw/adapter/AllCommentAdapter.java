/*
 * Renders a review row: content, nickname, time, avatar, star rating, and its pictures in rows of
 * three. convert fills the fields and calls addImg once per row of pictures. addImg inflates a row
 * layout and one square tile per picture, and tapping a tile opens a full-screen viewer over all
 * of the review's pictures, starting at that picture. gi_pics and the rating bar are fields set at
 * the start of each convert, so addImg draws into whichever row convert last bound.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ImageLoader;
import com.telrenix.rxw.beans.PingJiaBean;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;

import java.util.ArrayList;
import java.util.List;

public class AllCommentAdapter extends BaseQuickAdapter<PingJiaBean, BaseViewHolder> {

    public AllCommentAdapter() {
        super(R.layout.ui_item_all_comment);
    }

    LinearLayout gi_pics;
    RotationRatingBar  scale_rating_ganjing;
    private int count=3;
    @Override
    protected void convert(BaseViewHolder helper, PingJiaBean item) {
        gi_pics = helper.getView(R.id.gi_pics);
        scale_rating_ganjing = helper.getView(R.id.scale_rating_ganjing);
        helper.setText(R.id.tv_content,item.content);
        helper.setText(R.id.tv_user_name,item.nick);
        helper.setText(R.id.tv_time,item.create_at);

        TextUtil.getImagePath(mContext, item.avatar, helper.getView(R.id.iv_head),1);
        scale_rating_ganjing.setRating(item.stars);
        // A recycled row may still hold tiles from another review, so they are removed before
        // rebuilding.
        gi_pics.removeAllViews();
        if (item.imgs!=null && item.imgs.size()>0){
            gi_pics.setVisibility(View.VISIBLE);
            // Images go in rows of count (3), e.g. 5 images give (5 + 2) / 3 = 2 rows, 3 images 1 row.
            int pages=(item.imgs.size()+count-1)/count;
            for (int i=0;i<pages;i++){
                addImg(item,i);
            }
        }

    }
    private void addImg(PingJiaBean comment, int page) {
        LinearLayout ll_sing = (LinearLayout) mLayoutInflater.inflate(R.layout.layout_pic, null);
        gi_pics.addView(ll_sing);
        // Takes this row's slice with the end clamped to the size, e.g. page 1 of 5 images covers
        // indexes 3 up to 5, giving two tiles.
        List<String> list = comment.imgs.subList(page*count,page*count+count>=comment.imgs.size()?comment.imgs.size():count+page*count);
        for(int m=0;m<list.size();m++){
            final LinearLayout pic = (LinearLayout) mLayoutInflater.inflate(R.layout.singer_pic, null);
            final RoundedImageView iv_pic =  pic.findViewById(R.id.img);
            final int position=m;
            ViewGroup.LayoutParams lp =  iv_pic.getLayoutParams();
            // Each tile is a square a quarter of the screen width wide, so three tiles fit on a
            // row with room left over.
            lp.width= ToolsUtils.M_SCREEN_WIDTH/4;
            lp.height= ToolsUtils.M_SCREEN_WIDTH/4;
            iv_pic.setLayoutParams(lp);
            ll_sing.addView(pic);

            TextUtil.getImagePath(mContext,list.get(m),iv_pic,6); //加载图片


            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer list is rebuilt on each tap from all of the review's pictures,
                    // not just this row's, with each path converted by TextUtil.getImagePaths.
                    List<Object> list = new ArrayList<>();
                    for (int i=0;i<comment.imgs.size();i++){
                        list.add(TextUtil.getImagePaths(comment.imgs.get(i)));
                    }

                    // The start index maps the tile back to the full list, e.g. tile 1 in row 1
                    // opens picture 1 + 1*3 = 4. The source-update callback does nothing.
                    new XPopup.Builder(mContext)
                            .asImageViewer(iv_pic,position+page*count, list, new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        }
                                    },
                                    new ImageLoader())
                            .show();
                }
            });

        }
    }
}
