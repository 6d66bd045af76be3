/*
 * Shows a full-screen device picker dialog that builds its views in onCreate and keeps its own
 * list, which the adapter shows. It forwards row taps, refresh and back to the owner's
 * OnRvItemClickListener. Refresh is forwarded as a row click carrying EVENT_REFRESH, so the owner
 * must check for that value before indexing. setSearchDevice pushes discovery results into the
 * list, and setConnectDevice pushes the UUID of the casting device.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.android.cling.entity.ClingDevice;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.tencent.liteav.demo.superplayer.ui.adapter.ProjectionScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectionScreenDialog extends Dialog implements View.OnClickListener, OnRvItemClickListener {

    /**
     * Negative, so it cannot collide with an adapter position, which is zero or more.
     */
    public static final int EVENT_REFRESH = -100;
    private Context context;
    /**
     * This same object is handed to the adapter, so it is only cleared and refilled, never
     * replaced; a new list would not be seen by the adapter.
     */
    private List<ClingDevice> list;
    private OnRvItemClickListener listener;
    private RecyclerView rv;
    private ImageView imgBack;
    private ImageView imgSearch;
    private ProjectionScreenAdapter adapter;
    private TextView tvQuestion;

    public ProjectionScreenDialog(@NonNull Context context, OnRvItemClickListener listener) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_projection_screen);
        setUpWindow();
        initWidget();
    }

    private void setUpWindow() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions makes the dialog window fill the screen.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(attributes);
    }

    private void initWidget() {
        imgBack = findViewById(R.id.dialog_screen_img_back);
        imgSearch = findViewById(R.id.dialog_screen_img_refresh);
        rv = findViewById(R.id.dialog_screen_rv);
        tvQuestion = findViewById(R.id.dialog_screen_tv_question);

        imgBack.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        tvQuestion.setOnClickListener(this);

        list = new ArrayList<>();
        adapter = new ProjectionScreenAdapter(context, list, this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.dialog_screen_img_back) {
            listener.onClickDismiss();
            // The owner is told about the dismiss before the dialog closes.
            dismiss();
        } else if (id == R.id.dialog_screen_img_refresh) {
            // Old rows disappear at once and stay empty until the owner pushes new discovery
            // results.
            list.clear();
            adapter.notifyDataSetChanged();
            listener.onRvItemClick(EVENT_REFRESH);
        } else if (id == R.id.dialog_screen_tv_question) {
            // The question text is shown back as a toast.
            Toast.makeText(context, tvQuestion.getText().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRvItemClick(int position) {
        // The adapter position is passed on unchanged, so it indexes the list the owner last
        // pushed.
        listener.onRvItemClick(position);
    }

    @Override
    public void onClickDismiss() {
        listener.onClickDismiss();
    }

    /**
     * Copies the entries into the dialog's own list rather than keeping the caller's list.
     */
    public void setSearchDevice(List<ClingDevice> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setConnectDevice(String currentDeviceUuid) {
        // An empty string matches no device and hides every indicator.
        adapter.setCurrentDeviceUuid(currentDeviceUuid);
        adapter.notifyDataSetChanged();
    }

}
