/*
 * Fills a share grid with ShareItem icons and names through BaseAbstractAdapter, reusing cells
 * through the ShareHolder read back from each view's tag.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.share.ShareItem;
import com.welmenia.scfocus.ui.adapter.holder.ShareHolder;

import java.util.List;

public class ShareGrideAdapter extends BaseAbstractAdapter<ShareItem> {
    public ShareGrideAdapter(Context context, List<ShareItem> datas) {
        super(context, datas);
    }

    public ShareGrideAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ShareHolder sh=null;
        if (view ==null){
            // Inflated against the parent without attaching it, so the grid's layout params apply
            // to the cell.
            view = LayoutInflater.from(context).inflate(R.layout.item_share,viewGroup,false);
            sh =new ShareHolder(view);
        }else {
            sh = (ShareHolder) view.getTag();
        }
        ShareItem si = datas.get(i);
        sh.img.setImageResource(si.getIconRes());
        // Name order is the text name first, then the string resource when its id is not 0, then a
        // placeholder literal; for example, an empty name with resource 0 shows the placeholder.
        if (TextUtils.isEmpty(si.getItemName())){
            if (si.getItemNameRes() ==0){
                sh.itemName.setText("<未命名>");
            }else{
                sh.itemName.setText(si.getItemNameRes());
            }
        }else {
            sh.itemName.setText(si.getItemName());
        }
        return  view ;
    }
}
