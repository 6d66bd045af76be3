/*
 * Runs a screen for composing a post: the user writes text, may put one coloured topic name at its
 * start, picks up to nine images or videos, can add a province-city location, and sets an
 * AI-content flag before publishing through the presenter. Text edits and media changes both call
 * checkCanSend to switch the send button on or off. Publishing is a chain of presenter callbacks.
 * Images are uploaded and then postRebellion runs. A video is compressed, its first frame is
 * uploaded as a cover through uploadImage with isVideo true, the compressed file is uploaded next,
 * and only then is the post made with both results. The topic name is kept both at the start of
 * the edit text and in mTopicModel, and the key, selection and text listeners rely on the two
 * staying in step.
 */
package com.welmenia.scfocus.ui.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.databinding.ActivitySendPaikeBinding;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.ui.adapter.GridImageAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AiCheckDialog;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.listener.DragListener;
import com.welmenia.scfocus.ui.presenter.SendPaikePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SendPaikeContract;
import com.welmenia.scfocus.ui.sheet.three.ChooseTopicBottomSheet;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.FileUtils;
import com.welmenia.scfocus.utils.FirstFrameUtil;
import com.welmenia.scfocus.utils.GPSUtils;
import com.welmenia.scfocus.utils.GlideEngine;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.utils.compressor.dialog.VideoCompressDialog;
import com.welmenia.scfocus.widget.decoration.FullyGridLayoutManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class SendPaikeActivity extends BaseMVPActivity<SendPaikePresenter> implements SendPaikeContract.View, View.OnClickListener {

    /**
     * Upper limit passed to the grid adapter. The long-press handler compares the list size
     * against it to decide whether the last cell may be dragged.
     */
    private static int MAX_SELECT_NUM = 9;
    ActivitySendPaikeBinding binding;
    private DragListener mDragListener;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Drag animation flags read by onChildDraw. A long press sets both to true, so each drag
     * scales its item up once, and getAnimationDuration sets needScaleSmall again when the release
     * animation starts, so the item scales back to 1.
     */
    private boolean needScaleBig=true;
    private boolean needScaleSmall=true;
    private GridImageAdapter mAdapter;
    private ChooseTopicBottomSheet bottomSheet;
    private TopicModel mTopicModel;
    /**
     * Stays null until getTopicSuccess delivers the list, so a topic sheet built before then
     * receives null.
     */
    private List<TopicModel> listTopic;

    /**
     * Trimmed edit text with the first copy of the topic name removed. It stays null until the
     * first text change, and TextUtils.isEmpty treats null as empty, so sending is blocked until
     * the user types.
     */
    private String mContent;
    /**
     * Stays empty until a location lookup succeeds, and is passed to postRebellion either way.
     */
    private String mLocation = "";
    /**
     * URLs from the image upload step: the picked images, or the single cover frame when posting a
     * video. They are kept here until the video upload returns.
     */
    private List<String> mFileResultBean;

    private Handler mHandler;

    private static final int LOCATING = 0;
    private static final int LOCATE_SUCCESS = 1;
    private static final int LOCATE_FAIL = 2;

    /**
     * The default value 0 equals LOCATING, so the first tap on the location row goes ahead. After
     * LOCATE_SUCCESS, later taps return early.
     */
    private int mLocationState;//0定位中 1成功 2定位失败

    private String mVideoPath="";//视频本地地址
    /**
     * Set by compressVideo to the output path, and read later by successUploadImg when the cover
     * upload has finished.
     */
    private String mCompressVideoPath="";//压缩后的视频本地地址
    /**
     * 0 or 1 from the AI checkbox row, but dealWithSend overwrites it with the index passed in,
     * which may come from the confirm dialog.
     */
    private int includeAi;


    @Override
    public View getLayoutRes() {
        binding = ActivitySendPaikeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 开始选择图片
     */
    private void startPictureSelector() {
        // The current adapter list is passed in so the picker opens with those items already
        // checked. On success the result replaces the adapter list, not added to it.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())//全部
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕方向
                .setSelectedData(mAdapter.getData())//回显选择的新数据
                .setCompressEngine((CompressFileEngine) (context, source, call) ->
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)//100k以下不压缩
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // The callback gets the compressed path on success and
                                        // null on error, so each source still gets an answer.
                                        // Luban skips files under 100 KB.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch()
                )
                .isFilterSizeDuration(true)
                .setSelectMaxFileSize(200 * 1024)//最大200M
                .setImageEngine(GlideEngine.createGlideEngine())  //调用方法设置Glide加载引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mAdapter.setList(result);
                        checkCanSend();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        mHandler = new Handler();
        // A topic may come in through the intent. addTopicToEt ignores a null extra, so opening
        // without one leaves the text empty.
        addTopicToEt((TopicModel) getIntent().getSerializableExtra("topicModel"));
        //对照片添加适配器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.rclImgs.setLayoutManager(manager);
        // Three columns with 8 dp gaps converted to pixels for the current screen, matching the
        // three-column layout manager above.
        binding.rclImgs.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.getTrueDp(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(MAX_SELECT_NUM);
        binding.rclImgs.setAdapter(mAdapter);
        //AI文本设置前图标
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_ai_notice);
        // setCompoundDrawables draws the icon using these bounds. The top edge at 2 moves the icon
        // down 2 px, and the drawn height is the intrinsic height minus 2.
        drawable.setBounds(0, 2, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//设置图标的大小
        binding.tvAiNotice.setCompoundDrawables(drawable, null, null, null);  //使用setCompoundDrawables方法
        binding.tvAiNotice.setCompoundDrawablePadding(ScreenUtils.getTrueDp(this, 4));//设置图标和文字的间距
        AppLogUtils.builder()
                .event("CommunityPostPageView");
    }

    /**
     * Opens the picker right away when storage permission is already granted. Otherwise it first
     * shows an explanation dialog, and only "continue" starts the runtime request (code 8). A
     * grant then opens the picker, and a denial only shows a toast.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        AppLogUtils.builder()
                .event("CommunityQuickPostPageClick", Tracking.ATTRIBUTE.CLICKNAME, "添加图片/视频");
        if (PackageManager.PERMISSION_GRANTED == getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.welmenia.scfocus")) {
            startPictureSelector();
        }else{
            AskDialog dialog = new AskDialog(SendPaikeActivity.this, "为了正常访问您手机的内容，即将申请存储权限", getString(R.string.cancel), "继续");
            dialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onYes() {
                    XPermissionUtils.requestPermissions(SendPaikeActivity.this, 8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startPictureSelector();
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            ToastUtils.showShort("您拒绝了存储权限");
                        }
                    });
                }
                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    };


    /**
     * Puts the new topic name in front of the text. Example: text "#A#hello" with old topic "#A#"
     * becomes "hello", then with new topic "#B#" it becomes "#B#hello" and the first three
     * characters are coloured. If the remaining text plus the new name reaches 299 characters, for
     * example 290 + 9, the change is refused and the old topic and text stay as they were.
     */
    private void addTopicToEt(TopicModel topicModel) {
        if (topicModel == null) {
            return;
        }
        String msg = binding.etContent.getText().toString();
        if (mTopicModel != null) {
            // This removes only the leading old topic name, not other occurrences in the text.
            msg = msg.substring(msg.startsWith(mTopicModel.getName()) ? mTopicModel.getName().length() : 0);
        }
        if (msg.length() + topicModel.getName().length() >= 299) {
            toast("字数超过限制");
            return;
        }
        // This is assigned only after the length check passes, so a refused topic leaves
        // mTopicModel pointing at the name still shown in the text.
        mTopicModel = topicModel;

        SpannableString ss = new SpannableString(mTopicModel.getName() + msg);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.blue14A));
        // EXCLUSIVE_EXCLUSIVE keeps characters typed right before or after the topic from taking
        // on its colour.
        ss.setSpan(span, 0, mTopicModel.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etContent.setText(ss);
        binding.etContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.etContent.setSelection(ss.length());
    }


    @Override
    protected void initListener() {
        binding.llTopic.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.llLocation.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);

        binding.llCheckAi.setOnClickListener(view -> {
            // Flips between 0 and 1, and the icon follows the new value.
            includeAi = includeAi == 0 ? 1 : 0;
            if (includeAi > 0) {
                binding.ivCheckAi.setImageResource(R.mipmap.ic_agree_sel);
            } else {
                binding.ivCheckAi.setImageResource(R.mipmap.ic_agree_unsel);
            }
            AppLogUtils.builder()
                    .event("CommunityQuickPostPageClick",
                            Tracking.ATTRIBUTE.CLICKNAME,
                            "点击包含AI生成合成内容");
        });

        // The touch callback only runs its drag-state branches when this listener is non-null, so
        // it has to exist before dragging starts.
        mDragListener = new DragListener() {
            @Override
            public void deleteState(boolean state) {
            }
            @Override
            public void dragState(boolean state) {
            }
        };

        // Items of view type 1 are left out of every step of this callback. They get no alpha
        // change, never move on screen and cannot be a move target.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The item is dimmed here when the helper asks for flags. clearView restores full
                // opacity when the drag ends.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                // Dragging is allowed in all four directions, and swipe flags are 0, so items
                // cannot be swiped away.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                try {
                    // The item is moved by swapping neighbours, which keeps the others in order.
                    // Example: from 0 to 2 on [a,b,c] swaps (0,1) then (1,2), which gives [b,a,c]
                    // and then [b,c,a]. True is returned even when the target has type 1 and
                    // nothing moved.
                    int from = viewHolder.getAdapterPosition();
                    int to = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        if (from < to) {
                            for (int i = from; i < to; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = from; i > to; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(from, to);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() != 1) {
                    if (mDragListener == null) {
                        return;
                    }
                    // Runs once per drag. Clearing needScaleSmall here stops the shrink branch
                    // below from undoing the grow in the same frame.
                    if (needScaleBig) {
                        viewHolder.itemView.animate()
                                .scaleXBy(0.1f)
                                .scaleYBy(0.1f)
                                .setDuration(100);
                        needScaleBig = false;
                        needScaleSmall = false;
                    }

                    if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                        mDragListener.dragState(false);
                    }

                    // Only true again after getAnimationDuration runs at release, so the item
                    // shrinks back to scale 1 as it settles.
                    if (needScaleSmall) {
                        viewHolder.itemView.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(100);
                    }

                    mDragListener.deleteState(false);

                    // super does the actual moving of the view, so leaving it out for type 1 keeps
                    // that cell in place.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder, which happens when the selection is cleared, is treated like type
                // 1, so super is not called in that case.
                if ((viewHolder != null ? viewHolder.getItemViewType() : 1) != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && mDragListener != null) {
                        mDragListener.dragState(true);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                needScaleSmall = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1F);
                    super.clearView(recyclerView, viewHolder);
                    // The whole grid is rebound after the drag so every cell shows the order
                    // already written into the data list by onMove.
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(binding.rclImgs);


        // A backspace press (ACTION_DOWN only, so it fires once per key) with the cursor just
        // after the topic removes the whole name at once and clears mTopicModel. Example: topic
        // "#A#" with the cursor at 3 deletes the first three characters. Returning true stops the
        // default single-character delete.
        binding.etContent.setOnKeyListener((v, keyCode, event) -> {
            if (mTopicModel != null) {
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                        binding.etContent.getSelectionStart() == mTopicModel.getName().length()) {
                    String topicStr = mTopicModel.getName();
                    mTopicModel = null;
                    binding.etContent.getText().delete(0, topicStr.length());
                    binding.etContent.setSelection(0);
                    return true;
                }
            }
            return false;
        });

        binding.etContent.setEditTextSelectListener((selStart,selEnd)->{
            // Only the start of the selection is checked. A cursor placed inside the topic name is
            // moved to just past it.
            if (mTopicModel != null && selStart < mTopicModel.getName().length()) {
                binding.etContent.setSelection(mTopicModel.getName().length());
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContent = binding.etContent.getText().toString().trim();
                // The counter uses the trimmed full text, topic included. Example: a 5-character
                // topic plus 20 typed characters shows 300 - 25 = 275.
                binding.tvHint.setText("还可以输入" + (300 - mContent.length()) + "字");
                if (mTopicModel != null) {
                    // The first match of the topic name, taken as literal text, is removed.
                    // mContent then holds only the user's own text, which is what gets posted and
                    // checked.
                    mContent = mContent.replaceFirst(Pattern.quote(mTopicModel.getName()), "");
                }
                checkCanSend();
            }
        });

        // Resets both scale flags so the new drag grows and shrinks its item. When the list holds
        // exactly nine items, the cell at the last position (8) is not dragged. Otherwise any
        // long-pressed cell starts a drag.
        mAdapter.setItemLongClickListener((holder, position, v1) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter.getData().size();
            if (size != MAX_SELECT_NUM) {
                mItemTouchHelper.startDrag(holder);
                return;
            }

            if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //预览图片
                PictureSelector.create(SendPaikeActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                            @Override
                            public void onPreviewDelete(int position) {
                                // A delete inside the preview removes the item from the adapter
                                // data and animates just that cell out.
                                mAdapter.remove(position);
                                mAdapter.notifyItemRemoved(position);
                            }

                            @Override
                            public boolean onLongPressDownload(android.content.Context context, LocalMedia media) {
                                return false;
                            }
                        })
                        .startActivityPreview(position, true, mAdapter.getData());


            }

            @Override
            public void onItemDelete() {
                // Deleting from the grid can empty the media list, so the send button state is
                // checked again.
                checkCanSend();
            }
        });
    }


    @Override
    protected SendPaikePresenter bindPresenter() {
        return new SendPaikePresenter();
    }

    @Override
    protected void initData() {
        // Asks for the topic list. It arrives in getTopicSuccess, which also drops any cached
        // sheet.
        mPresenter.getTopic();
    }

    private void resetState() {
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
    }

    private void checkCanSend() {
        // Send is enabled when there is text or at least one media item. onClick still refuses to
        // post when the text is empty.
        if (!TextUtils.isEmpty(mContent) ||
                ListUtils.isListValued(mAdapter.getData())) {
            binding.tvSend.setEnabled(true);
            binding.tvSend.setTextColor(getResources().getColor(R.color.blue14A));
        } else {
            binding.tvSend.setEnabled(false);
            binding.tvSend.setTextColor(getResources().getColor(R.color.blue8FD));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the GPS listener and clears pending handler work, so no location or handler
        // callback reaches a destroyed screen.
        GPSUtils.getInstance(this).removeListener();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        closeProgress();
    }

    @Override
    public void located(String province, String city) {
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            toast("获取定位失败，未知错误");
            refreshLocationState(LOCATE_FAIL);
        } else {
            mLocation = province + "-";
            mLocation += city;
            refreshLocationState(LOCATE_SUCCESS);
        }
    }

    @Override
    public void successUploadImg(List<String> bean, boolean isVideo) {
        mFileResultBean = bean;
        showProgress(getString(R.string.rebllion_publish_wait), false);
        if (isVideo) {
            mPresenter.uploadVideo(mCompressVideoPath);
        } else {
            mPresenter.postRebellion(mContent, mTopicModel, mLocation, mFileResultBean, null, includeAi);
        }
    }

    @Override
    public void successUploadVideo(List<String> bean) {
        showProgress(getString(R.string.rebllion_publish_wait), false);
        // Only the first returned URL is sent as the video, together with the cover or image URLs
        // kept from the previous step.
        mPresenter.postRebellion(mContent, mTopicModel, mLocation, mFileResultBean, bean.get(0), includeAi);
    }

    @Override
    public void getErrorUpload(String error) {
        // Only the progress dialog is closed, so the user stays on the screen with their content
        // and can try again.
        closeProgress();
    }

    @Override
    public void postRebellionSuccess() {
        closeProgress();
        toast(getString(R.string.rebllion_publish_succ));
        // The score thread (argument 4) is started before the screen closes.
        new AddScoreThread(4).start();
        finish();
    }

    @Override
    public void postRebellionFail(String message) {
        closeProgress();
        toast(getString(R.string.rebllion_publish_failure));
    }

    private void initLocation() {
        // The shared flag is set before the request, so while it stays true later calls, from here
        // or from anywhere else that reads the same holder, do not start another request.
        if (!ConstantHolder.getInstance().isLocate()) {
            ConstantHolder.getInstance().setLocate(true);
            GPSUtils.getInstance(this).getLngAndLat(new GPSUtils.OnLocationResultListener() {
                @Override
                public void onLocated(double latitude, double longitude) {
                    mPresenter.getLocationString(latitude, longitude);
                }

                @Override
                public void onLocateFail() {
                    toast("获取定位失败，未知错误");
                    refreshLocationState(LOCATE_FAIL);
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.tvCancel) {
            finish();
        } else if (v == binding.llLocation) {
            AppLogUtils.builder()
                    .event("CommunityQuickPostPageClick",
                            Tracking.ATTRIBUTE.CLICKNAME,
                            "添加定位");

            // Only the locating and failed states go on, so a tap after a successful lookup does
            // nothing.
            if (mLocationState != LOCATING && mLocationState != LOCATE_FAIL) {
                return;
            }
            // With permission already granted the lookup starts at once. After a fresh grant, the
            // state is first set to LOCATING so the row shows progress.
            if (PackageManager.PERMISSION_GRANTED == getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, "com.welmenia.scfocus")) {
                initLocation();
            } else {
                AskDialog dialog = new AskDialog(SendPaikeActivity.this, "为了更准确的匹配您的所在区域，本功能将获取您的定位信息", getString(R.string.cancel), "继续");
                dialog.setOnResult(new AskDialog.OnResult() {
                    @Override
                    public void onCancel() {

                    }
                    @Override
                    public void onYes() {
                        XPermissionUtils.requestPermissions(SendPaikeActivity.this, 1,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                new XPermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        refreshLocationState(LOCATING);
                                        initLocation();
                                    }

                                    @Override
                                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                        XPermissionUtils.permissionDenied(alwaysDenied, SendPaikeActivity.this);
                                    }
                                });
                    }
                });
                dialog.show();
            }
        } else if (v == binding.llTopic) {
            AppLogUtils.builder()
                    .event("CommunityQuickPostPageClick",
                            Tracking.ATTRIBUTE.CLICKNAME,
                            "添加话题");
            // The sheet is created once and reused. It is built again after the topic list arrives.
            if (bottomSheet == null) {
                bottomSheet = new ChooseTopicBottomSheet(SendPaikeActivity.this, listTopic, this::addTopicToEt);
            }
            // The sheet hands the chosen topic to addTopicToEt, which puts it at the front of the
            // text.
            bottomSheet.show(getSupportFragmentManager(), "111");
        } else if (v == binding.tvSend) {
            AppLogUtils.builder()
                    .event("CommunityQuickPostPageClick",
                            Tracking.ATTRIBUTE.CLICKNAME,
                            "发布");
            // Network is checked first. With no connection only a toast appears and nothing is
            // uploaded.
            if (NetworkUtils.isAvailable(this)) {
                // Text is required even when media is attached, although checkCanSend enables the
                // button for media alone.
                if (TextUtils.isEmpty(mContent)) {
                    toast("请输入爆料内容");
                    return;
                }
                //包含Ai 直接发布 不包含Ai此处弹框
                if (this.includeAi > 0) {
                    dealWithSend(1);
                    return;
                }

                AiCheckDialog dialog = new AiCheckDialog(SendPaikeActivity.this, getString(R.string.paikecard_ai_checktitle), getString(R.string.cancel), "确认发布");
                dialog.setOnResult(new AiCheckDialog.OnResult() {
                    @Override
                    public void onYes(int index) {
                        dealWithSend(index);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            } else {
                toast(getString(R.string.load_data_fail));
            }

        }
    }

    /**
     * The upload path is chosen by the first item's MIME type only. Images go through uploadImage
     * and then successUploadImg and postRebellion. A video goes through compression first, and
     * only that first item is compressed. With no media, the text is posted straight away with
     * null file and video arguments.
     */
    private void dealWithSend(int index) {
        this.includeAi = index;
        List<LocalMedia> selectList = mAdapter.getData();
        if (ListUtils.isListValued(selectList)) {
            if (PictureMimeType.isHasImage(selectList.get(0).getMimeType())) {
                showProgress(getString(R.string.rebllion_publish_wait), false);
                mPresenter.uploadImage(selectList, false);
            } else if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                compressVideo(selectList.get(0));
            } else {
                toast("不支持的文件格式");
            }
        } else {
            showProgress(getString(R.string.rebllion_publish_wait), false);
            mPresenter.postRebellion(mContent, mTopicModel, mLocation, null, null, includeAi);
        }
    }

    /**
     * Updates the state and the location label together, so later taps on the row are judged by
     * what it shows.
     */
    private void refreshLocationState(int state) {
        mLocationState = state;
        switch (mLocationState) {
            case LOCATING:
                binding.tvLocation.setText(R.string.rebllion_publish_locating);
                break;
            case LOCATE_SUCCESS:
                binding.tvLocation.setText(mLocation);
                break;
            case LOCATE_FAIL:
                binding.tvLocation.setText(R.string.rebllion_publish_locating_failed);
                break;
        }
    }

    /**
     * The output goes to the video folder under the source's file name, and any existing file
     * there is deleted first so the compressor writes a fresh one. The cover is taken from the
     * original file, while the compressed path in mCompressVideoPath is what gets uploaded later.
     */
    private void compressVideo(LocalMedia localMedia) {
        try {
            mVideoPath = localMedia.getRealPath();

            File file = new File(FileUtils.VIDEO_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            String outFileFull = FileUtils.VIDEO_PATH + new File(mVideoPath).getName();
            mCompressVideoPath = outFileFull;
            File outFile = new File(outFileFull);
            if (outFile.exists()) {
                outFile.delete();
            }
            VideoCompressDialog dialog = new VideoCompressDialog(SendPaikeActivity.this);
            dialog.setInputPath(mVideoPath);
            dialog.setOutputPath(outFileFull);
            dialog.setCallback(new VideoCompressDialog.OnCallback() {
                @Override
                public void success(String outfile) {
                    Log.e("swd", outfile);
                    toast("压缩成功");
                    uploadCover(mVideoPath);
                }

                @Override
                public void fail(int code, String error) {
                    // On failure only the error is shown, and no upload starts.
                    toast(error);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first frame of the video as a cover image. An empty path closes progress and stops
     * the post. Otherwise the frame is wrapped as a JPEG item whose compress path is the frame
     * file, and it is uploaded with isVideo true so successUploadImg goes on to the video upload.
     */
    public void uploadCover(String videoPath) {
        List<LocalMedia> coverList = new ArrayList<>();
        String firstFrame = FirstFrameUtil.getFirstFrameFromVideo(videoPath);
        if (TextUtils.isEmpty(firstFrame)) {
            closeProgress();
            toast(getString(R.string.rebllion_publish_video_cover_path_empty));
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setMimeType("image/jpeg");
        media.setCompressPath(firstFrame);
        coverList.add(media);
        mPresenter.uploadImage(coverList, true);
    }

    @Override
    public void getTopicSuccess(List<TopicModel> bean) {
        this.listTopic = bean;
        bottomSheet = null;
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
