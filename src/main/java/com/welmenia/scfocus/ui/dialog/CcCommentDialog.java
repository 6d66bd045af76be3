/*
 * Shows a bottom input sheet for writing a comment, with an optional horizontal row of preset
 * comments above the text field. Typed text (sent with the keyboard's send action) and tapped
 * presets both go through sendComment. sendComment checks the network, then emptiness, then a
 * minimum length, then login, before handing the text to OnTextConfirmed. A non-empty hint serves
 * both as the field's placeholder and as a prefix on the text that is sent.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.PreComment;
import com.welmenia.scfocus.databinding.DialogCcCommentBinding;
import com.welmenia.scfocus.superwidget.adapter.PreCommentAdapter;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.utils.KeyBoardUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.util.List;

public class CcCommentDialog extends Dialog implements View.OnClickListener{

    DialogCcCommentBinding binding;

    private Activity mActivity;
    private String hint;
    /**
     * Receives the final comment text once every check in sendComment passes.
     */
    private OnTextConfirmed mOnTextConfirmed;


    public interface OnTextConfirmed{
        void send(String content);
    }

    /**
     * Returns the field text with surrounding whitespace removed; it reads the binding, so it only
     * works after onCreate has run.
     */
    public String getContent() {
        return binding.etContent.getText().toString().trim();
    }

    /**
     * Preset comments shown as tappable chips; the row is hidden when ListUtils.isListValued
     * rejects this list.
     */
    List<PreComment> preComments;

    public CcCommentDialog(Activity activity, String hint,List<PreComment> preComments,OnTextConfirmed onTextConfirmed) {
        super(activity, R.style.BottomInputDialog);
        this.mActivity = activity;
        this.hint = hint;
        this.mOnTextConfirmed = onTextConfirmed;
        this.preComments = preComments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCcCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initData();
        initClick();

    }

    private void setUpWindow(){
        final Window window = getWindow();
        if (window != null){
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }


        // init pre comment recyclerView
        binding.rclPreComment.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false));
        binding.rclPreComment.addItemDecoration(new HorizontalItemDecorationNew(mActivity, 8));
        // The adapter is built even for an empty or absent list; only the row's visibility
        // changes.
        PreCommentAdapter adapter = new PreCommentAdapter(preComments);
        binding.rclPreComment.setAdapter(adapter);
        if(ListUtils.isListValued(preComments)){
            binding.rclPreComment.setVisibility(View.VISIBLE);
        }   else {
            binding.rclPreComment.setVisibility(View.GONE);
        }

        // A preset is run through the same checks as typed text, and the dialog is dismissed
        // afterwards whatever the outcome.
        adapter.setOnItemClickListener(comment -> {
            sendComment(comment);
            dismiss();
        });
    }

    private void initData(){
        // An empty hint leaves the layout's own placeholder in place.
        if(!TextUtils.isEmpty(hint)){
            binding.etContent.setHint(hint);
        }
    }


    private void initClick() {


        binding.etContent.setOnEditorActionListener((v1, actionId, event) -> {
            // Only the send action is consumed; returning false for any other action lets the
            // field handle it normally.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment(binding.etContent.getText().toString().trim());
                return true;
            }
            return false;
        });


    }

    /**
     * Checks run in a fixed order. With no network, a toast shows and nothing else happens. Empty
     * text shows a toast and closes the dialog. Text that StringUtils.dealComment reduces to fewer
     * than 3 characters shows a toast, and the dialog stays open.
     */
    private void sendComment(String comment){
        if(NetworkUtils.isAvailable(mActivity)){
            if(TextUtils.isEmpty(comment)){
                ToastUtils.showShort(mActivity.getString(R.string.please_input_comment));
                dismiss();
            }else if(StringUtils.dealComment(comment).length() < 3){
                ToastUtils.showShort(mActivity.getString(R.string.input_3_words));
            }else {
                // A logged-out user is sent to LoginActivity, and the dialog stays open with the
                // text kept.
                if(UserManager.getInstance().getUser() != null){
                    if(!TextUtils.isEmpty(hint)){
                        // The hint is joined with one space, so hint "@A" and comment "nice" send
                        // "@A nice".
                        mOnTextConfirmed.send(hint+" " + comment);
                    }else{
                        mOnTextConfirmed.send(comment);
                    }
                    // Clearing the field before dismissing means a reused dialog opens empty.
                    binding.etContent.setText("");
                    dismiss();
                    KeyBoardUtils.closeKeybord(binding.etContent,mActivity);
                }else{
                    LoginActivity.startActivity(mActivity);
                }
            }
        }
        else{
            ToastUtils.showShort(mActivity.getString(R.string.comment_no_net));
        }
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after super.show() because show runs onCreate on first display, so
        // the binding exists only from that point.
        binding.etContent.requestFocus();
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
    }
}
