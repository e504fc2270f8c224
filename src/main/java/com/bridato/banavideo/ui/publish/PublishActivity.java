/*
 * Runs the screen where a user assembles a post from up to twelve pictures plus a title, an
 * emoji-enabled description, a theme, a location and a save-to-album flag, and then publishes it
 * or keeps it as a draft. initData builds the picture strip from a draft passed in the intent plus
 * the edited pictures held by DraftManager, and wires every listener. generateDraftBean copies the
 * current screen state into the shared draftBean, which publishing, saving and opening the picture
 * picker all use. Publishing uploads the pictures first and only then creates the article from the
 * upload responses. The emoji panel, the soft keyboard and the scroll offset are kept in step
 * through isShowEmotion, emotionHeight and scrollChildHeight.
 */
package com.bridato.banavideo.ui.publish;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import app.adapter.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridato.banavideo.R;
import com.bridato.banavideo.event.AutoRefreshDynamicEvent;
import com.bridato.banavideo.event.JumpUserDynamicEvent;
import com.bridato.banavideo.ui.draft.DraftBean;
import com.bridato.banavideo.ui.edit.EditMapBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorbero.base.mei.base.BaseActivity;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.dorbero.base.mei.widget.radius.RadiusTextView;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import app.config.Router;
import app.draft.DraftManager;
import app.dialog.EditSaveDialog;
import app.dialog.LoadingDialog;
import app.image.CoinUtils;
import app.media.picture.core.upload.UploadManager;
import app.base.core.common.support.PictureEngine;
import core.ui.statusbar.StatusBarUtils;
import base.ui.widget.dialog.BaseDialog2;
import app.widget.util.DensityUtils;
import com.common.util.ScreenUtils;
import common.ui.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.EmotionScrollView;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.emoji.common.SimpleCommonUtils;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.SoftKeyboardSizeWatchLayout;

/**
 * Opened through ARouter under this path; a JSON draft can arrive in the "draft" extra, and then
 * the screen reopens that draft.
 */
@Route(path = "/publish/publish")
public class PublishActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_next)
    public RadiusTextView tvRightNext;
    @BindView(R.id.tv_save_draft)
    public RadiusTextView tvSaveDraft;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.iv_theme)
    public ImageView ivTheme;
    @BindView(R.id.tv_theme)
    public TextView tvTheme;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.iv_save_album)
    public ImageView ivSaveAlbum;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_desc)
    public EmoticonsEditText etDesc;
    @BindView(R.id.iv_emoji)
    public ImageView ivEmoji;
    @BindView(R.id.tv_emoji)
    public TextView tvEmoji;
    @BindView(R.id.emotionSwitchLayout)
    public LinearLayout emotionSwitchLayout;
    @BindView(R.id.softLayout)
    public SoftKeyboardSizeWatchLayout softLayout;
    @BindView(R.id.expression_layout)
    public LinearLayout expressionLayout;
    @BindView(R.id.scrollView)
    public EmotionScrollView scrollView;
    @BindView(R.id.scroll_child_layout)
    public LinearLayout scrollChildLayout;
    @BindView(R.id.view_epv)
    public EmoticonsFuncView mEmoticonsFuncView;
    @BindView(R.id.view_eiv)
    public EmoticonsIndicatorView mEmoticonsIndicatorView;
    @BindView(R.id.view_etv)
    public EmoticonsToolBarView mEmoticonsToolBarView;
    @BindView(R.id.theme_layout)
    public LinearLayout themeLayout;
    @BindView(R.id.location_layout)
    public LinearLayout locationLayout;

    /**
     * Filled by ARouter injection in initView, and read again from the intent in initData before
     * being parsed.
     */
    @Autowired(name = "draft")
    public String draftStr;

    public PublishAdapter publishAdapter;
    /**
     * Spacing between picture cells in pixels, converted from 16 dp in initView; the item
     * decoration uses the full value at both ends of the strip and half of it between cells.
     */
    public int itemSpacing = 0;

    /**
     * Upper bound on pictures; it limits the initial list, the number of pictures the picker may
     * return, and decides whether the add cell is appended.
     */
    public static final int MAX_PIC_COUNT = 12;

    /**
     * Edited pictures held by DraftManager; they are appended after any draft pictures when the
     * strip is first built.
     */
    public List<EditMapBean> mapList;
    public DraftBean draftBean;
    public LoadingDialog loadingDialog;

    public String selectThemeId = "";//主题id
    public String selectTheme = ""; //主题
    public String selectLatitude = "";    //纬度
    public String selectLongitude = "";    //经度
    public String selectCity = ""; //城市（或详细地址）
    public boolean isSaveAlbum = false;  //是否保存到相册

    public boolean isShowEmotion = false;
    /**
     * Height of the emoji panel, set to keyboard height plus switchHeight the first time the
     * keyboard pops; -1 means not measured yet.
     */
    public int emotionHeight = -1; // 动态获取表情布局高度
    public int switchHeight;
    /**
     * Upward scroll that keeps the description visible above the panel; -1 until measured, and
     * clamped to at least 0 once computed.
     */
    public int scrollChildHeight = -1;
    /**
     * True while a finger is down on the description, so scroll events caused by that touch do not
     * close the keyboard.
     */
    public boolean isTouchEmotionEdit = false;
    /**
     * Holds the location client of the request in progress so it can be destroyed when a newer
     * request starts or the activity is destroyed.
     */
    private AMapLocationClient locationClient;

    @Override
    public void initView() {
        //设置状态栏的颜色
        StatusBarUtils.setColor(this, true, getResources().getColor(R.color.white));
        // Views are bound before anything below touches them, and ARouter injection then fills
        // draftStr.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        itemSpacing = DensityUtils.dp2px(16f);
    }

    /**
     * The draft is parsed before the list and fields are filled, because both read draftBean.
     */
    @Override
    public void initData() {
        tvRightNext.setVisibility(View.VISIBLE);
        tvRightNext.setText("发布");
        tvSaveDraft.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("draft")) {
            draftStr = intent.getStringExtra("draft");
            // An empty or missing extra leaves draftBean null, and the screen then starts blank.
            if (!TextUtils.isEmpty(draftStr)) {
                draftBean = ParseJsonUtils.parseData(draftStr, DraftBean.class);
            }
        }

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The add cell clears the edit maps and snapshots the screen into draftBean before opening
        // the picker, so the edit screen receives the current state as JSON.
        publishAdapter = new PublishAdapter(new PublishAdapter.OnItemClickListener() {
            @Override
            public void onAddClick() {
                DraftManager.getInstance().clearEditMaps();
                generateDraftBean();
                startPictureSelector();
            }

            @Override
            public void onPreviewClick(List<String> previewList, int position, View view) {
                Router.INSTANCE.openPicturePreview(mContext, position, previewList, view);
            }
        });
        recycler.setAdapter(publishAdapter);
        // For three items (two pictures and the add cell) with itemSpacing 48 px, item 0 gets left
        // 48, items 1 and 2 get left 24, and only item 2 gets right 48.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // 设置左间距
                outRect.left = itemPosition == 0 ? itemSpacing : itemSpacing / 2;
                // 设置右间距
                outRect.right = itemPosition == publishAdapter.getData().size() - 1 ? itemSpacing : 0;
            }
        });

        //刷新图片列表
        mapList = DraftManager.getInstance().getEditMaps();
        // Draft pictures come first and newly edited pictures follow them; the add cell (itemType
        // 1) is appended last only when fewer than MAX_PIC_COUNT items are present.
        List<PublishEntity> list = new ArrayList<>();
        if (draftBean != null) {
            List<PublishEntity> temp = draftBean.picList;
            if (temp != null) {
                list.addAll(temp);
            }
        }
        for (EditMapBean bean : mapList) {
            PublishEntity entity = new PublishEntity();
            entity.itemType = 0; // 图片
            entity.path = bean.path;
            entity.tagList = bean.tagList;
            list.add(entity);
        }
        // The add cell is counted by other code as the last item, for example by the picker limit
        // in startPictureSelector.
        if (list.size() < MAX_PIC_COUNT) {
            PublishEntity entity = new PublishEntity();
            entity.itemType = 1; // 添加按钮
            list.add(entity);
        }
        publishAdapter.setNewData(list);
        // During a drag the held cell fades from white to light gray, and it fades back when
        // released; ofArgb needs API 21, so older devices get no animation.
        OnItemDragListener itemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int defaultBgColor = Color.rgb(245, 245, 245);
                int mActiveBgColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator va = ValueAnimator.ofArgb(mActiveBgColor, defaultBgColor);
                    va.addUpdateListener((ValueAnimator animation) -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
                    va.setDuration(300);
                    va.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int pos, RecyclerView.ViewHolder viewHolder1, int pos1) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int defaultBgColor = Color.rgb(245, 245, 245);
                int mActiveBgColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator va = ValueAnimator.ofArgb(defaultBgColor, mActiveBgColor);
                    va.addUpdateListener((ValueAnimator animation) -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
                    va.setDuration(300);
                    va.start();
                }
            }
        };
        publishAdapter.getDraggableModule().setDragEnabled(true);
        publishAdapter.getDraggableModule().setOnItemDragListener(itemDragListener);
        publishAdapter.getDraggableModule().getItemTouchHelperCallback().setDragMoveFlags(MAX_PIC_COUNT);

        // Restores every field from the draft; setTvLocationStyle also sets the three location
        // fields, so the coordinates survive into the next generateDraftBean.
        if (draftBean != null) {
            etTitle.setText(getNonEmpty(draftBean.title));
            etDesc.setText(getNonEmpty(draftBean.desc));

            selectTheme = getNonEmpty(draftBean.theme);
            selectThemeId = getNonEmpty(draftBean.themeId);
            setTvThemeStyle();

            setTvLocationStyle(draftBean.location, draftBean.latitude, draftBean.longitude);

            isSaveAlbum = draftBean.isSaveAlbum;
            ivSaveAlbum.setImageResource(isSaveAlbum ? R.mipmap.icon_select : R.mipmap.icon_unselect);
        }

        // The button is disabled at once and re-enabled on every failure path and on any server
        // reply, which prevents a second publish while one is running.
        tvRightNext.setOnClickListener((View v) -> {
            v.setEnabled(false);
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.show();
            generateDraftBean();
            // Pictures are uploaded first; the article is created only in onSuccess from the
            // upload responses, so a failed upload never creates an article.
            UploadManager.getInstance().upload(DraftManager.getInstance().toPicEntries(draftBean.picList), new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(List<Object> response) {
                    // DraftManager combines the draft fields with the upload responses into the
                    // request body, which is then sent as JSON.
                    UploadBody uploadBody = DraftManager.getInstance().buildUploadBody(draftBean, response);
                    String json = ParseJsonUtils.toJson(uploadBody);
                    ApiService.getInstance().createArticle(json, new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show("发布失败");
                            v.setEnabled(true);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String response) {
                            v.setEnabled(true);
                            dismissLoadingDialog();
                            // A reply that parses but is not OK goes to CoinUtils with its status
                            // and message, and the screen stays open with its content.
                            Result result = ParseJsonUtils.parseDataToResult(response, String.class);
                            if (result.isOk()) {
                                DraftManager.getInstance().clearEditMaps();
                                // On success the edit maps and the stored draft with this id are
                                // removed, and the two events tell other screens to show and
                                // refresh the user's posts before this one closes.
                                DraftManager.getInstance().deleteDraft(mContext, draftBean.id);
                                ToastUtils.show("发布成功");
                                EventBus.getDefault().post(new JumpUserDynamicEvent());
                                EventBus.getDefault().post(new AutoRefreshDynamicEvent());
                                finish();
                            } else {
                                CoinUtils.handleErrorStatus(mContext, result.status, result.msg);
                            }
                        }
                    });

                }

                // Upload failure leaves draftBean filled but unsaved; only the toast, the button
                // and the dialog are reset.
                @Override
                public void onFailure(String error) {
                    ToastUtils.show("发布失败");
                    v.setEnabled(true);
                    dismissLoadingDialog();
                }
            });
        });

        // Tracks whether a touch on the description is still in progress, and makes the field
        // focusable again if it is not focused; returning false lets the EditText still handle the
        // touch itself.
        etDesc.setOnTouchListener((View view, MotionEvent motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL
                    || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                isTouchEmotionEdit = false;
            } else {
                isTouchEmotionEdit = true;
            }
            if (!etDesc.isFocused()) {
                etDesc.setFocusable(true);
                etDesc.setFocusableInTouchMode(true);
            }
            return false;
        });

        // Focusing the title hides the emoji panel and undoes the scroll, since the panel only
        // serves the description.
        etTitle.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            if (hasFocus) {
                expressionLayout.setVisibility(View.GONE);
                scrollChildLayout.scrollTo(0, 0);
                resetEmojiResource();
            }
        });

        // If the panel height is not measured yet, showing is postponed 200 ms, by which time
        // OnSoftPop may have set emotionHeight and scrollChildHeight.
        etDesc.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            if (hasFocus) {
                if (emotionHeight < 0) {
                    view.postDelayed(() -> {
                        expressionLayout.setVisibility(View.VISIBLE);
                        scrollChildLayout.scrollTo(0, scrollChildHeight);
                    }, 200);
                } else {
                    expressionLayout.setVisibility(View.VISIBLE);
                    scrollChildLayout.scrollTo(0, scrollChildHeight);
                }
                resetEmojiResource();
            }
        });

        // Switching to emojis closes the keyboard; OnSoftClose then sees isShowEmotion true and
        // leaves the panel visible, so the panel takes the keyboard's place.
        emotionSwitchLayout.setOnClickListener((View v) -> {
            isShowEmotion = !isShowEmotion;
            if (isShowEmotion) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(etDesc);
            } else {
                EmoticonsKeyboardUtils.openSoftKeyboard(etDesc);
            }
            ivEmoji.setImageResource(isShowEmotion ? R.mipmap.icon_keyboard : R.mipmap.icon_emotion);
            tvEmoji.setText(isShowEmotion ? "键盘" : "表情");
        });

        // 48 dp of the switch bar is added to the keyboard height so the panel covers both.
        switchHeight = EmoticonsKeyboardUtils.dip2px(this, 48);
        softLayout.addOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftClose() {
                // The panel is hidden and the scroll undone only when the keyboard closed without
                // switching to emojis.
                if (!isShowEmotion) {
                    expressionLayout.setVisibility(View.GONE);
                    scrollChildLayout.scrollTo(0, 0);
                }
            }

            @Override
            public void OnSoftPop(int height) {
                // Measured once: with screen height 2000, description bottom 1500 and panel 900,
                // scrollChildHeight = -(2000 - 1500 - 900) = 400; with bottom 800 the result -300
                // is clamped to 0.
                if (emotionHeight < 0) {
                    emotionHeight = height + switchHeight;
                    expressionLayout.getLayoutParams().height = emotionHeight;
                    int etHeight = etDesc.getHeight();
                    Rect rect = new Rect();
                    etDesc.getGlobalVisibleRect(rect);
                    scrollChildHeight = -(ScreenUtils.getScreenHeight(mContext) - rect.bottom - emotionHeight);
                    if (scrollChildHeight <= 0) {
                        scrollChildHeight = 0;
                    }
                }

                // While the description has focus, the panel is shown under the keyboard and the
                // icon goes back to the emoji state.
                if (etDesc.isFocused()) {
                    expressionLayout.setVisibility(View.VISIBLE);
                    scrollChildLayout.scrollTo(0, scrollChildHeight);
                    resetEmojiResource();
                }

            }
        });

        mEmoticonsFuncView.setOnIndicatorListener(new EmoticonsFuncView.OnEmoticonsPageViewListener() {

            @Override
            public void emoticonSetChanged(PageSetEntity pageSetEntity) {
                //切换后的响应
            }

            @Override
            public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
                mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
            }

            @Override
            public void playTo(int position, PageSetEntity pageSetEntity) {
                mEmoticonsIndicatorView.playTo(position, pageSetEntity);
            }
        });
        // Scrolling the page closes the keyboard and the panel, unless the scroll comes from a
        // touch on the description still in progress.
        scrollView.setOnScrollListener(scrollY -> {
            if (!isTouchEmotionEdit) {
                closeEmotionAndSoftKeyboard();
            }
        });

        initEmotionView();
    }

    /**
     * Sets the description up for emoticons and fills the toolbar and pager with the common set,
     * whose clicks insert into etDesc.
     */
    private void initEmotionView() {
        SimpleCommonUtils.initEmoticonsEditText(etDesc);
        PageSetAdapter pageSetAdapter = SimpleCommonUtils.getCommonAdapter(this, SimpleCommonUtils.getCommonEmoticonClickListener(etDesc));
        setAdapter(pageSetAdapter);
    }

    private void resetEmojiResource() {
        isShowEmotion = false;
        ivEmoji.setImageResource(R.mipmap.icon_emotion);
        tvEmoji.setText("表情");
    }

    /**
     * Returns true when the keyboard or the emoji panel was open and has now been closed, so the
     * back handler can use up that press.
     */
    private boolean closeEmotionAndSoftKeyboard() {
        if (softLayout.isSoftKeyboardPop() || isShowEmotion) {
            EmoticonsKeyboardUtils.closeSoftKeyboard(PublishActivity.this);
            expressionLayout.setVisibility(View.GONE);
            scrollChildLayout.scrollTo(0, 0);
            isShowEmotion = false;
            return true;
        }
        return false;
    }

    /**
     * Back from the layout's back control asks the same save-or-discard question as the system
     * back key.
     */
    public void onBack(View view) {
        showDraftDialog();
    }

    /**
     * Saving a draft closes the screen straight away; the album toggle only flips the flag and its
     * icon.
     */
    @OnClick({R.id.layout_album, R.id.location_layout, R.id.theme_layout, R.id.tv_save_draft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_draft:
                saveDraft();
                finish();
                break;
            case R.id.theme_layout:
                Router.INSTANCE.openTopicSearch(this, selectTheme);
                break;
            case R.id.location_layout:
                startLocation();
                break;
            case R.id.layout_album:
                isSaveAlbum = !isSaveAlbum;
                ivSaveAlbum.setImageResource(isSaveAlbum ? R.mipmap.icon_select : R.mipmap.icon_unselect);
                break;
            default:
                break;
        }
    }

    private void startPictureSelector() {
        // Assumes the last item is the add cell: with three pictures plus the add cell, 12 - (4 -
        // 1) = 9 more may be chosen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_PIC_COUNT - (publishAdapter.getData().size() - 1))
                .loadImageEngine(PictureEngine.createEngine())
                .isEnableJumpEdit(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Chosen pictures go to the edit screen together with draftBean as JSON; a
                        // cancel does nothing.
                        if (null != result) {
                            Router.INSTANCE.openEditDetail((ArrayList) result, ParseJsonUtils.toJson(draftBean));
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * An empty theme shows the gray placeholder text and icon, and a chosen one shows in red.
     */
    private void setTvThemeStyle() {
        tvTheme.setText(TextUtils.isEmpty(selectTheme) ? "添加主题" : selectTheme);
        tvTheme.setTextColor(getResources().getColor(TextUtils.isEmpty(selectTheme) ? R.color.tv_color_gray : R.color.tv_color_red2));
        ivTheme.setImageResource(TextUtils.isEmpty(selectTheme) ? R.mipmap.edit_icon_topic_gray : R.mipmap.edit_icon_topic_red);
    }

    /**
     * Stores city and coordinates together, so a null or empty city also means the gray "你的位置"
     * placeholder.
     */
    private void setTvLocationStyle(String city, String latitude, String longitude) {
        selectCity = city;
        selectLatitude = latitude;
        selectLongitude = longitude;
        ivLocation.setImageResource(TextUtils.isEmpty(selectCity) ? R.mipmap.edit_icon_location_gray : R.mipmap.edit_icon_location_red);
        tvCity.setText(TextUtils.isEmpty(selectCity) ? "你的位置" : selectCity);
        tvCity.setTextColor(getResources().getColor(TextUtils.isEmpty(selectCity) ? R.color.tv_color_gray : R.color.tv_color_red2));
    }

    /**
     * Asks for fine location each time; a refusal leaves the current location unchanged.
     */
    private void startLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                // Any earlier request's client is destroyed first, so at most one client from this
                // screen is active.
                if (locationClient != null) {
                    locationClient.onDestroy();
                }
                AMapLocationClient mLocationClient = new AMapLocationClient(this);
                locationClient = mLocationClient;
                mLocationClient.setLocationListener(aMapLocation -> {
                    // A zero error code is treated as success and fills the location; on any other
                    // code the displayed location is left as it was.
                    if (aMapLocation.getErrorCode() == 0) {
                        setTvLocationStyle(aMapLocation.getAddress(), aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
                        mLocationClient.stopLocation();
                    } else {
                        mLocationClient.stopLocation();
                    }
                    mLocationClient.onDestroy();
                    // Clears the field only if no newer request has replaced this client, so a
                    // later client is not dropped.
                    if (locationClient == mLocationClient) {
                        locationClient = null;
                    }
                });
                mLocationClient.startLocation();
            }
        });
    }

    /**
     * Keeps the existing bean when there is one, so its id stays the same for a later delete after
     * publishing; all fields are overwritten from the current screen state.
     */
    private void generateDraftBean() {
        if (draftBean == null) {
            draftBean = new DraftBean();
        }

        // The adapter supplies the pictures in their current dragged order.
        draftBean.picList = publishAdapter.getPathAndTagList();

        draftBean.draftTime = System.currentTimeMillis();
        draftBean.desc = etDesc.getText().toString();
        draftBean.title = etTitle.getText().toString();
        draftBean.theme = selectTheme;
        draftBean.location = selectCity;
        draftBean.latitude = selectLatitude;
        draftBean.longitude = selectLongitude;
        draftBean.themeId = selectThemeId;
        draftBean.isSaveAlbum = isSaveAlbum;
    }

    /**
     * Stores the snapshot through DraftManager and then empties the edit maps so they are not
     * appended again next time.
     */
    private void saveDraft() {
        generateDraftBean();
        DraftManager.getInstance().saveDraft(this, draftBean);
        DraftManager.getInstance().clearEditMaps();
        ToastUtils.show("草稿已保存至个人页");
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_publish;
    }

    /**
     * Safe to call more than once; it does nothing when the dialog is absent or already gone.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The first back press only closes an open keyboard or emoji panel; a later one asks about
        // the draft.
        if (closeEmotionAndSoftKeyboard()) {
            return;
        }
        showDraftDialog();
    }

    /**
     * Leaving the screen closes the keyboard and the panel, so they are not left open when the
     * user returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeEmotionAndSoftKeyboard();
    }

    /**
     * Releases a location request still running so its callback cannot reach a finished activity.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 114 carrying a "theme" extra is used; themeId
        // changes only when that extra is present, otherwise the previous id stays.
        if (resultCode == RESULT_OK && requestCode == 114) {
            if (data != null && data.hasExtra("theme")) {
                selectTheme = data.getStringExtra("theme");
                if (data.hasExtra("themeId")) {
                    selectThemeId = data.getStringExtra("themeId");
                }
                setTvThemeStyle();
            }
        }
    }

    /**
     * Adds one toolbar tab for each page set, then hands the adapter to the pager, even when it is
     * null.
     */
    public void setAdapter(PageSetAdapter adapter) {
        if (null != adapter) {
            ArrayList<PageSetEntity> pageSetEntityList = adapter.getPageSetEntityList();
            if (null != pageSetEntityList) {
                for (PageSetEntity pageSetEntity : pageSetEntityList) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(adapter);
    }


    /**
     * Both choices close the screen: save stores a draft, and give up only discards the edited
     * pictures held by DraftManager.
     */
    public void showDraftDialog() {
        new EditSaveDialog(this, new EditSaveDialog.EditListener() {
            @Override
            public void onSave(BaseDialog2 dialog) {
                saveDraft();
                dialog.dismiss();
                finish();
            }

            @Override
            public void onGiveUp(BaseDialog2 dialog) {
                DraftManager.getInstance().clearEditMaps();
                dialog.dismiss();
                finish();
            }
        }).show();
    }

}
