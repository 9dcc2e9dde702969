/*
 * Connects SendActivity to its form layout. The constructor resolves thirty views by resource id
 * into the activity's fields: text rows, an EditText, eight RecyclerViews, a LinearLayout and an
 * image banner. It also attaches debounced click listeners to seventeen views, and all of them
 * forward to the activity's one onViewClicked, which must tell them apart by id. Each click target
 * is kept in a field here so unbind can detach its listener. A missing id or a wrong view type
 * makes the constructor throw, and unbind clears every field and listener and may be called only
 * once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  /**
   * These seventeen fields match the click targets one to one; each exists only so unbind can call
   * setOnClickListener(null) on exactly the view that received a listener.
   */
  private View view7f09065b;

  private View view7f090217;

  private View view7f090216;

  private View view7f090215;

  private View view7f0901c4;

  private View view7f09025e;

  private View view7f090236;

  private View view7f09025f;

  private View view7f090239;

  private View view7f090228;

  private View view7f090257;

  private View view7f090241;

  private View view7f090231;

  private View view7f090271;

  private View view7f09024f;

  private View view7f09023c;

  private View view7f09066c;

  public SendActivity_ViewBinding(SendActivity target) {
    // Binding from the decor view searches the whole window, so any view id in the activity's
    // content can be reached; the two-argument constructor does the work.
    this(target, target.getWindow().getDecorView());
  }

  public SendActivity_ViewBinding(final SendActivity target, View source) {
    // The target is kept so unbind can null the activity's fields later, and it marks the binding
    // as live until unbind clears it.
    this.target = target;

    // Each findRequiredViewAsType call both finds and casts. An absent id throws with the quoted
    // field name in the message, and a view of another type fails the cast, so the layout must
    // supply every id below with a matching class.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYoushi = Utils.findRequiredViewAsType(source, R.id.tv_youshi, "field 'tvYoushi'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvPingfang = Utils.findRequiredViewAsType(source, R.id.tv_pingfang, "field 'tvPingfang'", TextView.class);
    target.tvChuang = Utils.findRequiredViewAsType(source, R.id.tv_chuang, "field 'tvChuang'", TextView.class);
    target.tvFangke = Utils.findRequiredViewAsType(source, R.id.tv_fangke, "field 'tvFangke'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // Bound as an EditText though its neighbours are TextViews, so the view with id tv_xiangxi
    // must be an EditText or a subclass.
    target.tvXiangxi = Utils.findRequiredViewAsType(source, R.id.tv_xiangxi, "field 'tvXiangxi'", EditText.class);
    // Four category blocks follow (jichu, dianqi, weiyu, qita), each binding a title text, a
    // RecyclerView and a "more" text in that order.
    target.tvJichu = Utils.findRequiredViewAsType(source, R.id.tv_jichu, "field 'tvJichu'", TextView.class);
    target.recycleViewJichu = Utils.findRequiredViewAsType(source, R.id.recycle_view_jichu, "field 'recycleViewJichu'", RecyclerView.class);
    target.tvMoreJichu = Utils.findRequiredViewAsType(source, R.id.tv_more_jichu, "field 'tvMoreJichu'", TextView.class);
    target.tvDianqi = Utils.findRequiredViewAsType(source, R.id.tv_dianqi, "field 'tvDianqi'", TextView.class);
    target.recycleViewQianqi = Utils.findRequiredViewAsType(source, R.id.recycle_view_qianqi, "field 'recycleViewQianqi'", RecyclerView.class);
    target.tvMoreDianqi = Utils.findRequiredViewAsType(source, R.id.tv_more_dianqi, "field 'tvMoreDianqi'", TextView.class);
    target.tvWeiyu = Utils.findRequiredViewAsType(source, R.id.tv_weiyu, "field 'tvWeiyu'", TextView.class);
    target.recycleViewWeiyu = Utils.findRequiredViewAsType(source, R.id.recycle_view_weiyu, "field 'recycleViewWeiyu'", RecyclerView.class);
    target.tvMoreWeiyu = Utils.findRequiredViewAsType(source, R.id.tv_more_weiyu, "field 'tvMoreWeiyu'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.recycleViewQita = Utils.findRequiredViewAsType(source, R.id.recycle_view_qita, "field 'recycleViewQita'", RecyclerView.class);
    target.tvMoreQita = Utils.findRequiredViewAsType(source, R.id.tv_more_qita, "field 'tvMoreQita'", TextView.class);
    target.tvGaishu = Utils.findRequiredViewAsType(source, R.id.tv_gaishu, "field 'tvGaishu'", TextView.class);
    View view;
    // tv_send is both a field and a click target, so it is fetched once as a View and cast for the
    // field with castView. The same reference is then stored and given the listener, and the
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f09065b = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // view_bg is cast to TextView, so the view with this id must be a TextView whatever its role
    // in the layout.
    target.view_bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'view_bg'", TextView.class);
    target.recycleViewWoshi = Utils.findRequiredViewAsType(source, R.id.recycle_view_woshi, "field 'recycleViewWoshi'", RecyclerView.class);
    target.recycleViewWeishengjian = Utils.findRequiredViewAsType(source, R.id.recycle_view_weishengjian, "field 'recycleViewWeishengjian'", RecyclerView.class);
    target.recycleViewKeting = Utils.findRequiredViewAsType(source, R.id.recycle_view_keting, "field 'recycleViewKeting'", RecyclerView.class);
    target.recycleViewChufang = Utils.findRequiredViewAsType(source, R.id.recycle_view_chufang, "field 'recycleViewChufang'", RecyclerView.class);
    // Like tv_send, ll_add_pic is bound as a LinearLayout field and also receives a listener from
    // the same single lookup.
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "field 'llAddPic' and method 'onViewClicked'");
    target.llAddPic = Utils.castView(view, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The banner type comes from the XUI library; a view of any other class at this id fails the
    // cast.
    target.sibSimpleUsage = Utils.findRequiredViewAsType(source, R.id.sib_simple_usage, "field 'sibSimpleUsage'", SimpleImageBanner.class);
    // From here on the click targets have no activity field. Their description names only the
    // method, and the View is kept solely in this class for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_bottom, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Every listener passes the clicked view through, so onViewClicked must switch on its id to
    // know which control fired.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_title, "method 'onViewClicked'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_youshi, "method 'onViewClicked'");
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangjian, "method 'onViewClicked'");
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chuangpu, "method 'onViewClicked'");
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position, "method 'onViewClicked'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jichu, "method 'onViewClicked'");
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianqi, "method 'onViewClicked'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weiyu, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gaishu, "method 'onViewClicked'");
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Adding another click target needs a lookup, a stored View field, a listener here and a
    // matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity while the binding already counts as cleared.
    SendActivity target = this.target;
    // A second call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // lives on; reading these fields afterwards yields null.
    target.tvType = null;
    target.tvTitle = null;
    target.tvYoushi = null;
    target.tvHouseType = null;
    target.tvPingfang = null;
    target.tvChuang = null;
    target.tvFangke = null;
    target.tvPosition = null;
    target.tvXiangxi = null;
    target.tvJichu = null;
    target.recycleViewJichu = null;
    target.tvMoreJichu = null;
    target.tvDianqi = null;
    target.recycleViewQianqi = null;
    target.tvMoreDianqi = null;
    target.tvWeiyu = null;
    target.recycleViewWeiyu = null;
    target.tvMoreWeiyu = null;
    target.tvOther = null;
    target.recycleViewQita = null;
    target.tvMoreQita = null;
    target.tvGaishu = null;
    target.tvSend = null;
    target.view_bg = null;
    target.recycleViewWoshi = null;
    target.recycleViewWeishengjian = null;
    target.recycleViewKeting = null;
    target.recycleViewChufang = null;
    target.llAddPic = null;
    target.sibSimpleUsage = null;

    // Removing each listener drops the reference to the activity that the view held through the
    // anonymous listener, and nulling the field drops this binding's reference to the view.
    view7f09065b.setOnClickListener(null);
    view7f09065b = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
