// Stand-in for AliVCInteractionMessage's group manager (Aliyun IM, not served): joins and leaves groups in this
// process; joining needs a login.
package com.aliyun.im;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImJoinGroupRsp;
import com.aliyun.im.interaction.ImLeaveGroupReq;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkValueCallback;

/**
 * No server is contacted: joining only records the group id in the engine and succeeds whenever
 * logged in.
 */
public class AliVCIMGroupInterface {
    private final AliVCIMEngine engine;

    AliVCIMGroupInterface(AliVCIMEngine engine) {
        this.engine = engine;
    }

    public void joinGroup(ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback) {
        synchronized (engine) {
            if (!engine.isLogin()) {
                callback.onFailure(new Error(-1, "not logged in"));
                return;
            }
            engine.joinedGroups.add(req.groupId);
        }
        callback.onSuccess(new ImJoinGroupRsp(req.groupId));
    }

    public void leaveGroup(ImLeaveGroupReq req, ImSdkCallback callback) {
        synchronized (engine) {
            engine.joinedGroups.remove(req.groupId);
        }
        callback.onSuccess();
    }
}
