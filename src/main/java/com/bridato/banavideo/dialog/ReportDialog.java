/*
 * Bottom-sheet report dialog whose views and clicks are bound through ButterKnife. initView binds
 * the dialog to its root view, which creates ReportDialog_ViewBinding; that binding fills the
 * TextView fields and routes every click to onClick. Each of the six report reasons shows a
 * confirmation toast and dismisses, while cancel only dismisses. The Unbinder kept from binding is
 * released in onDestroy.
 */
package com.bridato.banavideo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bridato.banavideo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorbero.base.mei.base.BaseDialog;

/**
 * ===============Description===============
 * 举报 弹框
 */
public class ReportDialog extends BaseDialog {

    @BindView(R.id.tv_reactionary)
    public TextView tvReactionary;
    @BindView(R.id.tv_pornography)
    public TextView tvPornography;
    @BindView(R.id.tv_fraud)
    public TextView tvFraud;
    @BindView(R.id.tv_insult)
    public TextView tvInsult;
    @BindView(R.id.tv_embezzle)
    public TextView tvEmbezzle;
    @BindView(R.id.tv_other)
    public TextView tvOther;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    public void initView() {
        // Binding needs the inflated root from getView(); the returned Unbinder is kept so
        // onDestroy can clear the fields and listeners.
        unbinder = ButterKnife.bind(this, getView());
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_reactionary, R.id.tv_pornography, R.id.tv_fraud, R.id.tv_insult, R.id.tv_embezzle, R.id.tv_other,
            R.id.tv_cancel})
    public void onClick(View view) {
        // The six reason ids fall through to one shared branch, so all produce the same toast and
        // dismissal; an id outside these cases is ignored.
        switch (view.getId()) {
            case R.id.tv_reactionary:
            case R.id.tv_pornography:
            case R.id.tv_fraud:
            case R.id.tv_insult:
            case R.id.tv_embezzle:
            case R.id.tv_other:
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.transparentFrameWindowStyle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unbinding when initView never ran and unbinder is still null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
