/*
 * Shows a list of address rows and tracks one selected address by its id. Each holder created here
 * sends clicks back to this adapter through the internal-click callback. The click handler updates
 * the selected id, redraws the old and new rows, and passes the tapped bean to an optional
 * AddAddressClick listener. setData, changeVisible and selectAll replace or change the shared
 * list, then redraw every row.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.AddrInfo;
import com.welmenia.scfocus.ui.adapter.holder.AddressSelectHolder;
import com.welmenia.scfocus.ui.adapter.holder.OnItemInternalClick;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectHolder> implements OnItemInternalClick {
    private Context context;
    private List<AddrInfo.AddrInfoBean> addrInfos;
    protected AddAddressClick addressClick;
    /**
     * Position of the last clicked row, or -1 before any click; it lets the previously selected
     * row be redrawn when another one is picked.
     */
    protected int selectedPos = -1;
    /**
     * Id of the selected address, null until the first click; TextUtils.equals treats two null ids
     * as equal.
     */
    protected String selectId;

    public AddressSelectAdapter(Context context, List<AddrInfo.AddrInfoBean> addrInfos) {
        this.context = context;
        this.addrInfos = addrInfos;
    }

    public void setAddAddressClick(AddAddressClick addressClick) {
        this.addressClick = addressClick;
    }

    @NonNull
    @Override
    public AddressSelectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, viewGroup, false);
        AddressSelectHolder holder = new AddressSelectHolder(view);
        // Makes this adapter the holder's click target, so taps reach onItemInternalClick with the
        // row position.
        holder.setInternalClick(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressSelectHolder addressSelectHolder, int i) {
        Log.e("LOG", "AddressSelectAdapter  onBindViewHolder");
        addressSelectHolder.setData(addrInfos.get(i));
    }

    protected boolean isSelected(AddrInfo.AddrInfoBean bean, int i) {
        return TextUtils.equals(bean.getAddrId(), selectId);
    }

    @Override
    public void onItemInternalClick(View clickView, View itemView, int position) {
        AddrInfo.AddrInfoBean bean = addrInfos.get(position);
        // Records whether the tapped row was already selected before selectId is overwritten. For
        // example, tapping row 3 after row 1 gives select=false, so rows 3 and 1 are redrawn;
        // tapping row 3 again redraws nothing but still notifies the listener.
        boolean select = TextUtils.equals(bean.getAddrId(), selectId);
        selectId = bean.getAddrId();
        if (!select) {
            notifyItemChanged(position);
            if (selectedPos >= 0) {
                notifyItemChanged(selectedPos);
            }
        }
        if (addressClick != null) {
            addressClick.onSelectClick(addrInfos.get(position));
        }
        selectedPos = position;
    }

    public void setData(List<AddrInfo.AddrInfoBean> addrInfos) {
        this.addrInfos = addrInfos;
        notifyDataSetChanged();
    }

    public void changeVisible(boolean visible) {
        for (AddrInfo.AddrInfoBean bean : addrInfos) {
            bean.setVisible(visible);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean select) {
        for (AddrInfo.AddrInfoBean bean : addrInfos) {
            bean.setSelect(select);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before data arrives.
        return addrInfos == null ? 0 : addrInfos.size();
    }

    public interface AddAddressClick {
        void onSelectClick(AddrInfo.AddrInfoBean addrInfoBean);
    }


}
