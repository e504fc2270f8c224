/*
 * Lets the user choose a tag by typing it, tapping a preset suggestion or tapping a past search.
 * The choice goes back to the calling screen as the "tag" result extra, and the screen then
 * closes. The main list shows five fixed suggestions. Past searches are read from AdConfigManager,
 * capped at ten, and shown in a header list that is created the first time the history is
 * non-empty. performSearch saves the typed term, reloads the history and returns the term, while
 * the header's clear button wipes the stored history and removes the header.
 */
package com.bridato.banavideo.ui.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridato.banavideo.R;
import com.bridato.banavideo.widget.FlowLayoutManager;
import common.config.AdConfigManager;
import core.ui.statusbar.StatusBarUtils;
import com.dorbero.base.mei.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tag/search")
public class TagSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.search_layout)
    public LinearLayout searchLayout;
    @BindView(R.id.iv_clean)
    public ImageView ivClean;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.associate_fl)
    public FrameLayout associateFl;
    /**
     * Created together with the header view, so it stays null until the history is first found
     * non-empty.
     */
    public FlowAdapter flowAdapter;
    public SearchAdapter searchAdapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_tag_search;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a suggestion returns it directly without adding it to the history.
        recycler.setAdapter(searchAdapter = new SearchAdapter((view, data) -> returnResult(data)));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Go key starts a search; returning false keeps the editor's default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                performSearch();
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is hidden while the field is empty and shown once it holds text.
                ivClean.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        loadHistory();

        List<String> searchKeywords = new ArrayList<>();
        searchKeywords.add("美女");
        searchKeywords.add("体育");
        searchKeywords.add("汽车");
        searchKeywords.add("美食");
        searchKeywords.add("风景");
        searchAdapter.setNewData(searchKeywords);
    }

    public final void loadHistory() {
        List<String> historyKeywords = new ArrayList<>();
        List<String> stringSet = AdConfigManager.getInstance().getSearchHistory();
        // Keeps at most the first ten stored entries; with 14 stored terms, only indices 0 to 9
        // are shown.
        int size = stringSet.size() < 10 ? stringSet.size() : 10;
        for (int i = 0; i < size; i++) {
            historyKeywords.add(stringSet.get(i));
        }
        if (!historyKeywords.isEmpty()) {
            // Only a load that finds no header inflates one, and that also creates flowAdapter;
            // later loads reuse both, so flowAdapter is set whenever the header exists.
            if (searchAdapter.getHeaderLayoutCount() == 0) {
                searchAdapter.addHeaderView(createHeaderView());
            }
            flowAdapter.setNewData(historyKeywords);
        }
    }

    public final void performSearch() {
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty and is
        // ignored.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        AdConfigManager.getInstance().addSearchHistory(keyword);
        // Reloads so the new term appears in the history; if the history was cleared, this
        // rebuilds the header.
        loadHistory();
        etSearch.setText("");
        returnResult(keyword);
    }

    public final View createHeaderView() {
        View root = View.inflate(this, R.layout.item_tag_search_header, null);
        RecyclerView recyclerView = root.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setHasFixedSize(true);
        // Tapping a history entry puts it in the field and returns it without saving it again.
        recyclerView.setAdapter(flowAdapter = new FlowAdapter((view, data) -> {
            etSearch.setText(data);
            returnResult(data);
        }));
        root.findViewById(R.id.iv_clear).setOnClickListener(v -> {
            AdConfigManager.getInstance().clearSearchHistory();
            // With the header removed, the next non-empty loadHistory inflates a fresh header and
            // a fresh flowAdapter.
            searchAdapter.removeAllHeaderView();
        });
        return root;
    }

    @OnClick({R.id.iv_back, R.id.iv_clean, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                etSearch.setText("");
                break;
            case R.id.tv_confirm:
                performSearch();
                break;
        }
    }

    public final void returnResult(String tag) {
        Intent intent = new Intent();
        //传递参数
        intent.putExtra("tag", tag);
        // The caller reads RESULT_OK with the "tag" extra; leaving through the back button
        // finishes without setting this result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
