/*
 * Wraps an AlertDialog in a DialogFragment whose content comes from one of two paths chosen in
 * onCreateDialog. With an OnCreateDialog callback set, the callback fills the builder. Otherwise a
 * default title, message and OK/Cancel buttons are used, with this fragment handling both buttons
 * and OnPrepareShow receiving the built dialog. The chainable setters must run before the dialog
 * is created, since onCreateDialog reads the fields at that moment.
 */
package com.welmenia.scfocus.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;

import com.welmenia.scfocus.R;

public class AlertDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public interface OnPrepareShow{
        void onPrepareShow(AlertDialog dialog);
    }

    public static interface OnCreateDialog{
        /**
         *
         * @param savedInstanceState 参数
         * @param builder 可以从这里的builder中设置提示和按钮 ，也可以选择直接在{@link AlertDialogFragment#onCreateDialog(Bundle)}重写
         */
        boolean onCreateDialog(Bundle savedInstanceState,AlertDialog.Builder builder);
    }
    private  OnCreateDialog createDialog;
    private OnPrepareShow prepareShow;
    private DialogInterface.OnClickListener onOkClickListener;
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AlertDialog dialog;
        if(createDialog!=null){
            // The callback's boolean result is ignored, and OnPrepareShow is not called on this
            // path.
            createDialog.onCreateDialog(savedInstanceState,builder);
            dialog = builder.create();
        }else {
            builder.setTitle(R.string.alert_title).setMessage(R.string.alert_msg).setPositiveButton(R.string.alert_ok, this).setNegativeButton(R.string.alert_cancle, this);
            dialog = builder.create();
            if(prepareShow!=null) {
                prepareShow.onPrepareShow(dialog);
            }
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // getActivity() is non-null only once the fragment is attached, so a freshly created
        // fragment skips this hook on its first show. The AlertDialog cast relies on
        // onCreateDialog always returning an AlertDialog.
        if(prepareShow!=null&&getActivity()!=null){
            prepareShow.onPrepareShow((AlertDialog) getDialog());
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Positive clicks are forwarded only when onOkClickListener is set; negative clicks
        // dismiss the fragment directly.
        if(which== DialogInterface.BUTTON_POSITIVE){
            if(onOkClickListener!=null)
                onOkClickListener.onClick(dialogInterface,which);
        }else if(which==DialogInterface.BUTTON_NEGATIVE){
            dismiss();
        }
    }

    public AlertDialogFragment setCreateDialog(OnCreateDialog createDialog) {
        this.createDialog = createDialog;
        return this;
    }

    public AlertDialogFragment setOnOkClickListener(DialogInterface.OnClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public AlertDialogFragment setPrepareShow(OnPrepareShow prepareShow) {
        this.prepareShow = prepareShow;
        return this;
    }
}
