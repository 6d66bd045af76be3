/*
 * Shows a bottom sheet with a grid of gifts, where each local gift entry carries the count
 * reported in a list of GiftRequest objects. The constructor uses the isCc flag to pick one of two
 * catalogues from StringUtils and merges the counts in at once. onCreate then inflates the
 * binding, sizes the window and fills a four-column RecyclerView from that merged list. Tapping a
 * gift passes its id to the DialogClickListener and closes the dialog.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.GiftLocalModel;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.databinding.DialogLiveGiftBinding;
import com.welmenia.scfocus.ui.adapter.GiftDialogAdapter;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;

import java.util.List;

public class LiveGiftDialog extends Dialog {

    private final Activity mActivity;
    private final DialogClickListener mDialogClickListener;
    private List<GiftLocalModel> mData;
    DialogLiveGiftBinding binding;

    /**
     * Counts are merged here rather than in onCreate, so mData is complete before the adapter is
     * built; giftCount must be non-null because both merge methods iterate it.
     */
    public LiveGiftDialog(Activity activity, boolean isCc, List<GiftRequest> giftCount, DialogClickListener dialogClickListener) {
        super(activity, R.style.BottomNoDarkDialog);
        mActivity = activity;
        if (isCc) {
            mData = formatCcGift(giftCount);
        } else {
            mData = formatGift(giftCount);
        }
        mDialogClickListener = dialogClickListener;
    }

    /**
     * For each catalogue gift, scans the requests for the first one whose id, parsed as an int,
     * matches; break keeps the first match when ids repeat. Example: catalogue ids 1, 2, 3 and
     * requests [("2", 5)] give gift 2 a count of 5, while 1 and 3 keep whatever count getGifts
     * gave them. A non-numeric request id throws NumberFormatException.
     */
    private List<GiftLocalModel> formatGift(List<GiftRequest> giftNum) {
        List<GiftLocalModel> gifts = StringUtils.getGifts();
        for (int i = 0; i < gifts.size(); i++) {
            for (int j = 0; j < giftNum.size(); j++) {
                if (gifts.get(i).getGiftId() == Integer.parseInt(giftNum.get(j).getGiftId())) {
                    gifts.get(i).setCount(giftNum.get(j).getCount());
                    break;
                }
            }
        }
        return gifts;
    }

    /**
     * Same merge as formatGift, but against the catalogue from StringUtils.getCcGifts.
     */
    private List<GiftLocalModel> formatCcGift(List<GiftRequest> giftNum) {
        List<GiftLocalModel> gifts = StringUtils.getCcGifts();
        for (int i = 0; i < gifts.size(); i++) {
            for (int j = 0; j < giftNum.size(); j++) {
                if (gifts.get(i).getGiftId() == Integer.parseInt(giftNum.get(j).getGiftId())) {
                    gifts.get(i).setCount(giftNum.get(j).getCount());
                    break;
                }
            }
        }
        return gifts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLiveGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
        // Fixed height from ScreenUtils.getTrueDp for 400, anchored to the bottom at full width.
        lp.height = ScreenUtils.getTrueDp(mActivity, 400);   //设置高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initWidget() {
        binding.rclGift.setLayoutManager(new GridLayoutManager(mActivity, 4));
        int space = ScreenUtils.getTrueDp(mActivity, 8);
        binding.rclGift.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The same space goes on all four sides of every cell, so neighbouring gifts end
                // up two spaces apart and the outer cells one space from the edge.
                outRect.left = space;
                outRect.right = space;
                outRect.top = space;
                outRect.bottom = space;
            }
        });
        GiftDialogAdapter giftDialogAdapter = new GiftDialogAdapter(mData);
        binding.rclGift.setAdapter(giftDialogAdapter);
        // The listener is forwarded the tapped gift id before the dialog closes; a null
        // DialogClickListener would throw here.
        giftDialogAdapter.setOnItemClickListener(giftId -> {
            mDialogClickListener.onReportClick(giftId);
            dismiss();
        });
    }

    private void initClick() {
    }

    public interface DialogClickListener {
        void onReportClick(String giftId);
    }
}
