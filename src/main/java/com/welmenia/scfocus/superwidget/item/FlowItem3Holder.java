/*
 * Fills a flow card's cover image, total, title and content text views with fixed literal values
 * set in setData. Every card bound through this holder shows the same content.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseContentBean;
import com.welmenia.scfocus.databinding.HolderFlowItem3Binding;
import com.welmenia.scfocus.utils.ImageUtil;

public class FlowItem3Holder extends RecyclerView.ViewHolder {

    private HolderFlowItem3Binding binding;
    public FlowItem3Holder(HolderFlowItem3Binding b) {
        super(b.getRoot());
        binding = b;
    }

    public void setData(BaseContentBean baseContentBean) {
        ImageUtil.setNewsImage(binding.getRoot().getContext(),"https://cdn.example/pandaCms/image/2025/08/04/1754278383757_iEErxYA3.jpg",binding.imgCover,0);
        binding.tvTotal.setText("全88集");
        binding.tvTitle.setText("刷卡机地方");
        binding.tvContent.setText("留个记录|6000万");
    }
}
