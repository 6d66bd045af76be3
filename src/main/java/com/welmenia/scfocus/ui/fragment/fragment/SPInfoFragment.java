/*
 * Shows a short drama's description with collect, share and play buttons. The collect state and
 * count live in the static ShortPlayActivity.collectionSocialBean, so every screen reading it sees
 * the same values. A collect tap flips that state and the icon at once through setCollected, then
 * updates the local collection table and sends the add or delete request. If the request fails,
 * restoreCollection moves the flag, count, icon and local row back. Share opens a ShareDialog
 * built from the title, cover and a path ending in the drama id, and play closes the host
 * activity.
 */
package com.welmenia.scfocus.ui.fragment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.FragmentSpInfoBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.ShortPlayActivity;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;

public class SPInfoFragment extends Fragment {
    FragmentSpInfoBinding binding;
    private VideoGroupBean data;


    public SPInfoFragment() {
    }

    public SPInfoFragment(VideoGroupBean data) {
        this.data = data;
        // Kept in the arguments too, so a fragment the system recreates knows its drama.
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only an instance rebuilt through the no-arg constructor lacks data, so it reads the
        // drama back from the arguments.
        if (data == null) data = (VideoGroupBean) requireArguments().getSerializable("data");
        binding = FragmentSpInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // A missing description shows as empty text.
        binding.tvContent.setText(data.getDescription() == null ? "" : data.getDescription());
        // The initial icon and label come from the shared bean, so a state set on another screen
        // shows up here.
        binding.imgCollection.setImageResource(ShortPlayActivity.collectionSocialBean.isCollection() ? R.mipmap.ic_sp_collection_select : R.mipmap.ic_sp_collection);
        binding.tvCollection.setText(ShortPlayActivity.collectionSocialBean.isCollection() ? "已收藏" : "收藏");

        binding.llCollection.setOnClickListener(v -> {
            collection();
        });
        binding.llShare.setOnClickListener(v -> share());
        binding.llPlay.setOnClickListener(v -> {
            // Play does nothing beyond finishing the host activity.
            getActivity().finish();
        });
    }

    private void collection() {

        // A user who is not logged in is sent to login, and neither the collect state nor the
        // database changes.
        if (!UserManager.getInstance().isLoginS()) {
            LoginActivity.startActivity((Activity) binding.getRoot().getContext());
            return;
        }
        // The flag is flipped before the branch below reads it, so the branch follows the new
        // state: a drama that was not collected is now true and takes the add path.
        setCollected(!ShortPlayActivity.collectionSocialBean.isCollection());
        NewCollectionModel newCollectionModel = new NewCollectionModel(ItemTypeEnum.VOD_SHORTDRAMA);
        newCollectionModel.setId(data.getId());
        // The user id is read without a null check, because the login check above is relied on.
        newCollectionModel.setUserId(UserManager.getInstance().getUser().getUserId());
        try {
            if (ShortPlayActivity.collectionSocialBean.isCollection()) {
                // The local row is written before the request is sent, so the UI and the database
                // agree even while the server call is still pending.
                DbService.getInstance().getNewCollectionDao().addOrUpdate(newCollectionModel);
                collectionAdd(data.getId(), ItemTypeEnum.VOD_SHORTDRAMA.getValue());
            } else {
                DbService.getInstance().getNewCollectionDao().deleteById(data.getId());
                collectionDelete(data.getId(), ItemTypeEnum.VOD_SHORTDRAMA.getValue());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void share() {
        // The share target is the short-play share path constant followed by the drama id, and the
        // cover URL goes through UrlUtils.linkUrls.
        ShareModel shareModel = new ShareModel(data.getSeasonName(), UrlUtils.linkUrls(data.getCoverUrl()), Constants.PROGRAM_SHARE_SHORT_PLAY_PATH + data.getId());
        ShareDialog dialog = new ShareDialog(binding.getRoot().getContext(), true, shareModel);
        dialog.show();
    }


    /**
     * Sends the add request on the io scheduler. On error the local state, UI and count are
     * restored to not collected.
     */
    private void collectionAdd(String newsId, int selectedTag) {
        // The request carries the drama id, the numeric item type and the current user id.
        CollectRequest request = new CollectRequest(newsId, selectedTag, UserManager.getInstance().getUser().getUserId());
        RemoteTokenRepository.getInstance()
                .addCollection(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    // The response body is ignored, so the state set by collection() stays as it
                    // is.
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull CommonResponse<Boolean> booleanCommonResponse) {
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // The failed add is undone, which brings the flag, the count and the local
                        // row back to not collected.
                        restoreCollection(false);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }
                });

    }

    /**
     * 取消
     */
    private void collectionDelete(String newsId, int selectedTag) {
        // Mirror of collectionAdd using delCollection, with the same request shape; on error the
        // state is restored to collected.
        CollectRequest request = new CollectRequest(newsId, selectedTag, UserManager.getInstance().getUser().getUserId());

        RemoteTokenRepository.getInstance()
                .delCollection(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull CommonResponse<Boolean> booleanCommonResponse) {
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // The failed delete is undone, which brings back collected, the count and
                        // the local row.
                        restoreCollection(true);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }
                });
    }

    /**
     * Sets the collected flag, moves the count with it and shows the matching icon and label.
     * Becoming collected adds 1, un-collecting subtracts 1: for example, 5 becomes 6 on collect
     * and goes back to 5 on un-collect. Callers only pass a value that differs from the flag.
     */
    private void setCollected(boolean collected) {
        ShortPlayActivity.collectionSocialBean.setCollection(collected);
        ShortPlayActivity.collectionSocialBean.setCollectionCount(ShortPlayActivity.collectionSocialBean.getCollectionCount() + (collected ? 1 : -1));
        binding.imgCollection.setImageResource(collected ? R.mipmap.ic_sp_collection_select : R.mipmap.ic_sp_collection);
        binding.tvCollection.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * Reverts an optimistic toggle after a failed request and keeps the flag, count, UI and local
     * table in line.
     */
    private void restoreCollection(boolean collected) {
        // If the flag already equals the target, nothing happens, so the count never moves twice.
        // For example, a collect takes 5 to 6, a second tap takes it back to 5, and then the add's
        // error arrives: the flag is already false, so the method returns and the count stays 5
        // instead of dropping to 4.
        if (ShortPlayActivity.collectionSocialBean.isCollection() == collected) {
            return;
        }
        setCollected(collected);
        try {
            // The row can only be re-added while a user is present; without one, only the flag and
            // the UI are restored.
            if (collected && UserManager.getInstance().getUser() != null) {
                NewCollectionModel model = new NewCollectionModel(ItemTypeEnum.VOD_SHORTDRAMA);
                model.setId(data.getId());
                model.setUserId(UserManager.getInstance().getUser().getUserId());
                DbService.getInstance().getNewCollectionDao().addOrUpdate(model);
            } else if (!collected) {
                // The row is removed by drama id alone, the same way collection() removes it.
                DbService.getInstance().getNewCollectionDao().deleteById(data.getId());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
