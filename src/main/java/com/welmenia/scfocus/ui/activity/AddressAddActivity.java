/*
 * Collects a receiver name, phone and detailed address, optionally prefilled from a serialized
 * AddrInfoBean passed in under EX_DATA. It checks the fields in order and returns a new bean to
 * the caller as the activity result rather than storing it itself. A user who is not logged in is
 * sent to login, and no result is set.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welmenia.scfocus.beans.AddrInfo;
import com.welmenia.scfocus.databinding.ActivityAddressAddBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.utils.UserManager;

public class AddressAddActivity extends BaseSActivity {
    ActivityAddressAddBinding binding;


    /**
     * EX_TYPE carries true in the result; EX_DATA names the bean both in the starting intent and
     * in the result.
     */
    public static final String EX_TYPE = "ex_type";
    public static final String EX_DATA = "ex_data";

    @Override
    public View getLayoutRes() {
        binding = ActivityAddressAddBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("新增地址");
    }

    @Override
    protected void initData() {
        // Each field is filled only when the passed bean has a value for it, so a missing extra or
        // a null field leaves that input blank.
        AddrInfo.AddrInfoBean addr = (AddrInfo.AddrInfoBean) getIntent().getSerializableExtra(EX_DATA);
        if (addr != null) {
            if (addr.getAddress() != null) {
                binding.edtAddressAddInfo.setText(addr.getAddress());
            }
            if (addr.getPhone() != null) {
                binding.edtAddressAddPhone.setText(addr.getPhone());
            }
            if (addr.getReceiver() != null) {
                binding.edtAddressAddUser.setText(addr.getReceiver());
            }

        }
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());

        // The checks run name, phone, address; the first failure shows a toast, focuses that field
        // and stops, so one tap reports one error.
        binding.btAddrAdd.setOnClickListener(v -> {
            String username = binding.edtAddressAddUser.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                toast("收货人姓名不能为空");
                binding.edtAddressAddUser.requestFocus();
                return;
            }
            String phone = binding.edtAddressAddPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("联系电话不能为空");
                binding.edtAddressAddPhone.requestFocus();
                return;
            }
            // Only the length is checked: a 10-character entry fails here, while any 11-character
            // entry passes.
            if (phone.length() != 11) {
                toast("请输入11位有效的手机号");
                binding.edtAddressAddPhone.requestFocus();
                return;
            }
            String addr = binding.edtAddressAddInfo.getText().toString().trim();
            if (TextUtils.isEmpty(addr)) {
                toast("详细地址不能为空");
                binding.edtAddressAddInfo.requestFocus();
                return;
            }

            addAddressInfo(username, phone, addr);
        });
    }

    private void addAddressInfo(String userName, String phone, String addr) {
        if (UserManager.getInstance().getUser() == null) {
            toLogin();
            return;
        }
        // The saved values are read again from the inputs, trimmed the same way as the checked
        // parameters, and the status is set to "1".
        Intent intent = new Intent();
        intent.putExtra(EX_TYPE, true);
        AddrInfo.AddrInfoBean addrInfoBean = new AddrInfo.AddrInfoBean();
        addrInfoBean.setStatus("1");
        addrInfoBean.setReceiver(binding.edtAddressAddUser.getText().toString().trim());
        addrInfoBean.setPhone(binding.edtAddressAddPhone.getText().toString().trim());
        addrInfoBean.setAddress(binding.edtAddressAddInfo.getText().toString().trim());
        intent.putExtra(EX_DATA, addrInfoBean);
        // RESULT_OK with this intent hands the new bean back to the starting screen before this
        // one closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
