/*
 * Search entry screen: a list of hot keywords, with recent searches shown above it as a header
 * that holds a flow-laid-out list. Submitting, by the keyboard's Go action or the confirm button,
 * trims the text, stores it in history, refreshes the header and opens the results screen. Tapping
 * a hot or history keyword fills the box and opens results without touching history. searchAdapter
 * must exist before refreshHistory runs, and flowAdapter exists only once a header has been built.
 */
package com.bridato.banavideo.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.FlowLayoutManager;
import com.dorbero.base.mei.base.BaseActivity;

import common.config.AdConfigManager;
import core.ui.statusbar.StatusBarUtils;
import app.config.Router;
import app.tools.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/global/search")
public class SearchActivity extends BaseActivity {
    /**
     * Null until the first history header is built; each rebuilt header replaces it with a new
     * adapter.
     */
    public FlowAdapter flowAdapter;

    @BindView(R.id.associate_fl)
    public FrameLayout associateFl;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_clean)
    public ImageView ivClean;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.search_layout)
    public LinearLayout searchLayout;

    public SearchAdapter searchAdapter;

    /**
     * Empty or whitespace-only input does nothing, so blank searches never reach history.
     */
    public final void submitSearch() {
        String keyword = this.etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            AdConfigManager.getInstance().addSearchHistory(keyword);
            refreshHistory();
            startSearch(keyword);
        }
    }

    public final void startSearch(String keyword) {
        Router.INSTANCE.openSearchResult(keyword);
    }

    public final void refreshHistory() {
        ArrayList arrayList = new ArrayList();
        List<String> history = AdConfigManager.getInstance().getSearchHistory();
        // At most the first 10 stored entries are shown; with 15 stored, entries 0 to 9 are used.
        int size = history.size() < 10 ? history.size() : 10;
        for (int i = 0; i < size; i++) {
            arrayList.add(history.get(i));
        }
        // Empty history returns early and leaves any existing header in place; only the clear
        // button removes it.
        if (arrayList.isEmpty()) {
            return;
        }
        // The header is added only when none is present, so repeated refreshes reuse it and never
        // stack copies.
        if (this.searchAdapter.getHeaderLayoutCount() == 0) {
            this.searchAdapter.addHeaderView(createHistoryHeader());
        }
        this.flowAdapter.setNewData(arrayList);
    }

    public final View createHistoryHeader() {
        View header = View.inflate(this, R.layout.item_header, null);
        RecyclerView recyclerView = header.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setHasFixedSize(true);
        // A fresh FlowAdapter for every header, which is why refreshHistory sets data only after
        // this has run.
        this.flowAdapter = new FlowAdapter((view, keyword) -> {
            this.etSearch.setText(keyword);
            startSearch(keyword);
        });
        recyclerView.setAdapter(this.flowAdapter);
        header.findViewById(R.id.bt_clear).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Clears the stored history and drops the header; the next refreshHistory with
                // entries builds a new one.
                AdConfigManager.getInstance().clearSearchHistory();
                SearchActivity.this.searchAdapter.removeAllHeaderView();
            }
        });
        return header;
    }

    @Override // com.dorbero.base.mei.base.BaseActivity
    public int layoutResId() {
        return R.layout.activity_search;
    }

    @Override // com.dorbero.base.mei.base.BaseActivity
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.color_fafafa));
        // Fills the @BindView fields that initData and onResume use.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override // com.dorbero.base.mei.base.BaseActivity
    public void initData() {
        this.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Created before refreshHistory below, which reads this adapter's header count.
        this.searchAdapter = new SearchAdapter((view, keyword) -> {
            this.etSearch.setText(keyword);
            startSearch(keyword);
        });
        this.recycler.setAdapter(this.searchAdapter);
        this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    SearchActivity.this.submitSearch();
                }
                return false;
            }
        });
        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE, so the clear icon keeps its space when hidden.
                SearchActivity.this.ivClean.setVisibility(TextUtils.isEmpty(editable) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Builds the history header if there is history, before the fixed hot list is filled.
        refreshHistory();
        // Five fixed hot keywords, shown ranked in list order.
        ArrayList arrayList = new ArrayList();
        arrayList.add("美女");
        arrayList.add("搞笑");
        arrayList.add("汽车");
        arrayList.add("美食");
        arrayList.add("风景");
        this.searchAdapter.setNewData(arrayList);
    }

    @Override // com.dorbero.base.mei.base.BaseActivity
    public void onResume() {
        super.onResume();
        // Puts the cursor at the end of any existing text.
        this.etSearch.setSelection(this.etSearch.getText().toString().length());
        // Posted with a 400 ms delay, so the keyboard request runs after onResume has returned.
        this.etSearch.postDelayed(() -> KeyboardUtils.showSoftInput(this.mContext, this.etSearch), 400);
    }

    @OnClick({R.id.iv_back, R.id.iv_clean, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.iv_back) {
            if (id != R.id.iv_clean) {
                if (id == R.id.tv_confirm) {
                    submitSearch();
                }
            } else {
                this.etSearch.setText("");
            }
        } else {
            finish();
        }
    }
}
