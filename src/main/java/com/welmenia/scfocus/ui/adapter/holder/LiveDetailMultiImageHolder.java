/*
 * Binds a live detail entry with up to six pictures in two rows of three. setData splits the
 * item's semicolon-separated image string, shows one view per URL, hides the rest and shows the
 * second row only when there are more than three URLs. Tapping a picture opens ShowPicActivity
 * with the tapped URL and the list stored by setImageUrls.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.activity.ShowPicActivity;
import com.welmenia.scfocus.utils.GlideUtils;

import java.util.ArrayList;

public class LiveDetailMultiImageHolder extends BaseLiveDetailHolder{
    LinearLayout llImages;
    LinearLayout firstImage, secondImage;
    ImageView ivPic0, ivPic1, ivPic2, ivPic3, ivPic4, ivPic5;
    ArrayList<String> imgUrlList;

    public LiveDetailMultiImageHolder(View itemView, Context context) {
        super(itemView, context);
        llImages = (LinearLayout) itemView.findViewById(R.id.ll_imgs);
        firstImage = (LinearLayout) itemView.findViewById(R.id.ll_images_1);
        secondImage = (LinearLayout) itemView.findViewById(R.id.ll_images_2);
        ivPic0 = (ImageView) itemView.findViewById(R.id.iv_imags_0);
        ivPic1 = (ImageView) itemView.findViewById(R.id.iv_imags_1);
        ivPic2 = (ImageView) itemView.findViewById(R.id.iv_imags_2);
        ivPic3 = (ImageView) itemView.findViewById(R.id.iv_imags_3);
        ivPic4 = (ImageView) itemView.findViewById(R.id.iv_imags_4);
        ivPic5 = (ImageView) itemView.findViewById(R.id.iv_imags_5);
        imageViews[0] = ivPic0;
        imageViews[1] = ivPic1;
        imageViews[2] = ivPic2;
        imageViews[3] = ivPic3;
        imageViews[4] = ivPic4;
        imageViews[5] = ivPic5;
    }

    /**
     * Instance field initializers run after super() and before the rest of the constructor body,
     * so this array already exists when the constructor fills it.
     */
    ImageView[] imageViews = new ImageView[6];

    @Override
    public void setData(final NewsData data, int pos, int listSize) {
        super.setData(data, pos, listSize);
        // Example "a;b;c;d;e" gives 5 entries: views 0 to 4 show a, b, c, d and e, view 5 is made
        // invisible, and the second row is shown because 5 > 3. With "a;b" the second row is gone.
        // Any entries after the sixth are ignored.
        final String[] imgs = data.getNewsImage().split(";");
        for(int i = 0 ; i < 6 ; i++){
            ImageView imageView = imageViews[i];
            if(i < imgs.length) {
                imageView.setVisibility(View.VISIBLE);
                // A copy of i is needed because the anonymous listener can only capture an
                // effectively final local.
                final int pos1 = i;
                GlideUtils.loadImgWithListNormal(mContext, imgs[i], imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShowPicActivity.class);
                        intent.putExtra("currentImg", imgs[pos1]);
                        // The list is read when the click happens, so it reflects the last
                        // setImageUrls call rather than the state at bind time.
                        intent.putStringArrayListExtra("imgUrlList", imgUrlList);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so the remaining pictures in
                // a row keep their positions.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        if(imgs.length > 3){
            secondImage.setVisibility(View.VISIBLE);
        }else{
            secondImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void setImageUrls(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
