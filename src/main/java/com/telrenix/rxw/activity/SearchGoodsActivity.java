/*
 * Shows a goods search screen on top of a swipe-refresh list, hiding the header title and showing
 * a search bar instead. A search starts from the keyboard's search action or from the tv_edit
 * view. Both read the text, reject an empty query with a toast, hide the keyboard, hand the name
 * to the presenter and request the current page from page 1. Typing toggles a clear icon, and
 * tapping a result opens the goods detail screen with that row's goods_id. The bound view fields
 * are filled by SearchGoodsActivity_ViewBinding.
 */
package com.telrenix.rxw.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.ShopAdapter;
import com.telrenix.rxw.base.SwipeRefreshActivity;
import com.telrenix.rxw.beans.ShopBean;
import com.telrenix.rxw.presenter.SearchGoodsPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;

public class SearchGoodsActivity extends SwipeRefreshActivity<SearchGoodsPresenter, ShopAdapter, ShopBean> {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_clean)
    ImageView iv_clean;

    @Override
    public SearchGoodsPresenter createPresenter() {
        return new SearchGoodsPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // The base setup runs first; the bound fields and the inherited adapter and presenter must
        // be ready before the listeners below are attached.
        super.initAllMembersView();
        tv_head.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        // Only afterTextChanged acts: the clear icon shows only while the field holds text, so it
        // hides again once iv_clean empties the field.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                iv_clean.setVisibility(StringUtil.isEmpty(s.toString())?View.GONE:View.VISIBLE);

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String stringSearch = et_search.getText().toString();
                    if(StringUtil.isEmpty(stringSearch)){
                        ToolsUtils.toast(getContext(),"请输入要搜索的商品名称");
                    }else {
                        InputMethodManager imm = (InputMethodManager)et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        presenter.setName(stringSearch);
                        page = 1;//新的搜索从第一页开始
                        presenter.getList(page,count);
                    }

                }
                // Returning false leaves the action unconsumed for every action id, including
                // search, so the editor's default handling still runs.
                return false;
            }
        });
        // Repeats the keyboard search steps, giving a way to search without the soft keyboard's
        // action key.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String stringSearch = et_search.getText().toString();
                if(StringUtil.isEmpty(stringSearch)){
                    ToolsUtils.toast(getContext(),"请输入要搜索的商品名称");
                }else {
                    InputMethodManager imm = (InputMethodManager)et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    presenter.setName(stringSearch);
                    page = 1;//新的搜索从第一页开始
                    presenter.getList(page,count);
                }
            }
        });
        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged above, which hides this icon.
                et_search.setText("");
            }
        });
        ToolsUtils.showSoftInputFromWindow(this, et_search);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // position indexes the adapter's current data list, so the detail screen receives
                // the goods_id of the tapped row under the extra key "id".
                startActivity(new Intent(getContext(), GoodsDegitalActivity.class).putExtra("id",SearchGoodsActivity.this.adapter.getData().get(position).goods_id));
            }
        });
    }

    @Override
    protected String provideButton() {
        return "搜索";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        // No title is needed because the header title view is hidden in initAllMembersView.
        return null;
    }

    @Override
    protected ShopAdapter provideAdapter() {
        return new ShopAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Results are laid out in a single vertical list.
        return new LinearLayoutManager(this);
    }
}
