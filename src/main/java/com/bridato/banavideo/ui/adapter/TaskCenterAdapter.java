/*
 * Lists promotional app tasks; each row shows an icon, a name, a title with the reward
 * highlighted, an invitation code or description line, and optional QR, notice and label views.
 * Tapping the row copies the invitation code and shows a toast. Tapping the go button does
 * something only when packageName is set: it copies the code, then launches the installed app,
 * downloads it when type is 1, or opens jumpUrl through openJumpUrl.
 */
package com.bridato.banavideo.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.entity.TaskCenterEntity;
import com.dorbero.base.mei.adapter.MeiBaseAdapter;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import core.util.clipboard.QqGroupHelper;
import common.config.AdConfigManager;
import app.ad.download.DownloadHelper;
import common.ui.ToastUtils;
import app.image.CoinUtils;
import app.image.ImageOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TaskCenterAdapter extends MeiBaseAdapter<TaskCenterEntity>
    implements LoadMoreModule {

  public interface OnTaskActionListener {

  }

  public TaskCenterAdapter(OnTaskActionListener listener) {
    super(R.layout.item_task_center);
  }

  @Override public void convert(BaseViewHolder helper, TaskCenterEntity item) {

    helper.setText(R.id.tv_app_name,item.appName);

    ImageView ivCover = helper.getView(R.id.iv_app_icon);
    Glide
        .with(getContext())
        .load(item.appIcon)
        .apply(ImageOptions.roundedOptions(4))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(ivCover);

    // An empty title clears the title view.
    if (!TextUtils.isEmpty(item.taskTitle)){
      SpannableString ss = new SpannableString(item.taskTitle);
      //设置颜色
      Pattern p = Pattern.compile("[0-9]");
      // Only the first digit is used; the loop breaks after the first match.
      Matcher m = p.matcher(item.taskTitle);
      int mStart = -1;
      while (m.find()) {
        mStart = m.start();
        break;
      }

      if (mStart != -1) {
        // The highlight is as long as the reward's decimal digits. For example, in "完成注册得50金币"
        // with rewardAmount 50, the first digit is at 5 and the end is 7, covering "50".
        int endIndex = mStart + (""+item.rewardAmount).length();
        // The spans are skipped when the reward's digits would run past the end of the title.
        if (item.taskTitle.length()>=endIndex){
          ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.col_f55c44)),
              mStart, endIndex,
              Spannable.SPAN_INCLUSIVE_INCLUSIVE);

          new RelativeSizeSpan(1.2f);

          ss.setSpan(new StyleSpan(Typeface.BOLD),
              mStart, endIndex,
              Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
      }
      ((TextView)helper.getView(R.id.tv_task_title)).setText(ss);

    } else {
      ((TextView)helper.getView(R.id.tv_task_title)).setText("");
    }

    TextView tvDesc = helper.getView(R.id.tv_desc);
    if (!TextUtils.isEmpty(item.invitationCode)){

      SpannableString ss = new SpannableString("填写邀请码："+item.invitationCode);
      UnderlineSpan underlineSpan=new UnderlineSpan();
      // Offset 6 is the length of the "填写邀请码：" prefix, so the underline and color cover only the
      // code.
      ss.setSpan(underlineSpan, 6, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      //设置颜色
      ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.col_47bfff)),
          6, ss.length(),
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      tvDesc.setText(ss);
    }else {
      tvDesc.setText(item.taskDesc);
    }
    // item_space is gone on every row but the last.
    helper.setGone(R.id.item_space,helper.getAdapterPosition()!=getData().size()-1);

    helper.itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {


            //复制邀请码到粘贴板
            QqGroupHelper.copyToClipboard(item.invitationCode);
            ToastUtils.showToast("已复制邀请码");
          }
        }
    );


    //已安装则打开应用，否则下载或跳转。
    helper.getView(R.id.tv_go).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // An empty packageName makes the button do nothing.
            if (!TextUtils.isEmpty(item.packageName)) {

              // The code is copied first so it is already on the clipboard when the other app or
              // page opens.
              QqGroupHelper.copyToClipboard(item.invitationCode);

              if (CoinUtils.isAppInstalled(getContext(),item.packageName)){
                //打开已安装的应用
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(item.packageName);
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and then nothing opens.
                if (intent != null) {
                  getContext().startActivity(intent);
                }
              }else {
                if (item.type== 1){
                  //去下载应用
                  DownloadHelper.getInstance().download(getContext(),
                      item.packageName);
                }else {
                  //跳转到指定的连接。
                  openJumpUrl(item);
                }
              }

            }
          }
        }
    );

    TextView tvQrCode = helper.getView(R.id.tv_qr_code);
    tvQrCode.getPaint().setUnderlineText(true);
    // Underlined through the paint and shown only when qrCode is non-empty; no click handler is
    // attached here.
    tvQrCode.setVisibility(TextUtils.isEmpty(item.qrCode)?View.GONE:View.VISIBLE);

    TextView tvNotice = helper.getView(R.id.tv_notice);
    tvNotice.setText(item.notice);
    tvNotice.setVisibility(TextUtils.isEmpty(item.notice)?View.GONE:View.VISIBLE);

    RadiusTextView tvTip = helper.getView(R.id.tv_tip);
    tvTip.setText(item.label);
    // Color.parseColor throws on a null or malformed labelColor, and it runs before the label
    // visibility is checked, so an empty label still needs a valid color.
    tvTip.getDelegate().setBackgroundColor(Color.parseColor(item.labelColor));
    tvTip.setVisibility(TextUtils.isEmpty(item.label) ? View.GONE: View.VISIBLE);

    helper.setText(R.id.tv_go,"去赚钱");

  }

  /**
   * Opens jumpUrl with ACTION_VIEW. Any exception from parsing or starting the activity, such as
   * no app handling the link, shows the toast instead.
   */
  public final void openJumpUrl(TaskCenterEntity task){
    try {
      Uri uri = Uri.parse(task.jumpUrl);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      getContext().startActivity(intent);
    } catch (Exception e) {
      ToastUtils.showToast("跳转失效，请到应用商店搜索下载~");
    }

    String param = task.taskTitle + " " + AdConfigManager.getInstance().getAppId();
  }

}
