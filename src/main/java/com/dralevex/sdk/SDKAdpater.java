/*
 * Bridges the MultiSDK layer to QuickSDK through one lazily created shared instance. init must run
 * first: it reads the product code and key from the channel config, registers notifiers for init,
 * login, logout, account switch, pay and exit that relay each outcome to MultiSDK, and then starts
 * the SDK. A login result goes through MultiSdkChannel.sdkLogin before MultiSDK hears of success.
 * pay and setRoleInfo turn the MultiSDK beans into QuickSDK entities, and the order ids, extension
 * string and role creation time they keep are fields read later by the pay notifier and by later
 * pay calls.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IApiCallback;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.dralevex.sdk.utils.ChannelConfigInfo;
import com.dralevex.sdk.utils.SDKUtils;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SDKAdpater {
    /**
     * Created on the first getInstance call and reused afterwards; getInstance does no locking.
     */
    private static SDKAdpater adpater = null;
    /**
     * The order fields below are set by pay and read by the pay notifier, which reports these
     * stored values rather than the ids it is called back with; a second pay before the first
     * result arrives overwrites them.
     */
    private String cpOredrId;
    private String orderId;
    private String ext;
    /**
     * Copied from the latest setRoleInfo call and sent with each payment's role info; it is still
     * null if pay runs before any setRoleInfo.
     */
    private String roleCreateTime;
    Activity mContext;
    private ChannelConfigInfo configInfo;
    private boolean isLogining = false;

    public static SDKAdpater getInstance() {
        if (adpater == null) {
            adpater = new SDKAdpater();
        }
        return adpater;
    }

    public void init(final Activity activity) {
        Log.i("MultiSDK", "外部调用初始化====");
        mContext = activity;
        configInfo = SDKUtils.getChannelConfigInfo(activity);

        String productCode = configInfo.getString("productcode");
        String productKey = configInfo.getString("productkey");

        // All notifiers are registered before Sdk.init below, so any result the SDK reports once
        // it starts already has a listener.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                showLog("初始化成功");
                MultiSDK.getInstance().onInitSuccess();
            }

            @Override
            public void onFailed(String message, String trace) {
                showLog("初始化失败");
                MultiSDK.getInstance().onInitFailed(message);
            }
        });

        // On success the SDK user's uid, token and username are packed into a map and sent through
        // sdkLogin; only that call's success reaches MultiSDK.onLoginSuccess, while cancel and
        // failure are reported directly.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                isLogining = false;
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", userInfo.getUID());
                map.put("token", userInfo.getToken());
                map.put("username", userInfo.getUserName());
                sdkLogin(map, activity);
            }

            @Override
            public void onCancel() {
                isLogining = false;
                showLog("登录取消");
                MultiSDK.getInstance().onLoginCancel();
            }

            @Override
            public void onFailed(String message, String trace) {
                isLogining = false;
                showLog("登录失败");
                MultiSDK.getInstance().onLoginFailed(message);
            }
        });

        // 登出接口通知
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                // SDK已登出
                MultiSDK.getInstance().onLogoutSuccess();
                showLog("注销成功");
            }

            @Override
            public void onFailed(String message, String trace) {
                MultiSDK.getInstance().onLogoutFailed(message);
                showLog("注销失败");
            }
        });

        // A successful switch is reported to MultiSDK as a logout, not as a new login; the
        // UserInfo passed in is not used here.
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                MultiSDK.getInstance().onLogoutSuccess();
                showLog("切换账号成功");
            }

            @Override
            public void onCancel() {
                showLog("切换账号取消");
                MultiSDK.getInstance().onSwitchAccountCancel();
            }

            @Override
            public void onFailed(String message, String trace) {
                showLog("切换账号失败");
                MultiSDK.getInstance().onSwitchAccountFailed(message);
            }
        });

        // 支付接口通知
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            // Reports orderId, cpOredrId and ext as stored by the latest pay call; the sdkorderID,
            // cpOrderID and extraParams arguments appear only in the log line or not at all.
            @Override
            public void onSuccess(String sdkorderID, String cpOrderID, String
                    extraParams) {
                showLog("sdkOrderID:" + sdkorderID + "-----8UorderId:" + orderId + "-----cpOredrId:" + cpOredrId);
                MultiSDK.getInstance().onPaySuccess(orderId, cpOredrId, ext);
                showLog("支付成功");
            }

            @Override
            public void onCancel(String cpOrderID) {
                MultiSDK.getInstance().onPayCancel(cpOredrId);
                showLog("支付取消");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                MultiSDK.getInstance().onPayFailed(cpOredrId, message);
            }
        });

        // After telling MultiSDK, a successful exit kills its own process and calls System.exit,
        // so no later code in this process runs.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                MultiSDK.getInstance().onExitSuccess();
                showLog("退出成功");
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onFailed(String message, String trace) {
                MultiSDK.getInstance().onExitFailed(message);
                showLog("退出失败");
            }
        });

        // Sdk.onCreate is sent here because ActivityCallbackAdapter.onCreate forwards nothing;
        // whether the SDK shows its own exit dialog is read only after init and handed to
        // MultiSDK.
        Sdk.getInstance().init(activity, productCode, productKey);
        Sdk.getInstance().onCreate(activity);
        showLog("QuickSDK isShowExitDialog" + QuickSDK.getInstance().isShowExitDialog());
        MultiSDK.getInstance().setIsSupportExitDialog(QuickSDK.getInstance().isShowExitDialog());
    }

    public void login(final Activity activity) {
        Log.i("MultiSDK", "外部调用登录====");
        // Only opens the SDK's login flow; the outcome arrives later through the login notifier
        // set in init, so init must have run first.
        User.getInstance().login(activity);
    }


    public void pay(OrderInfo order, final Activity activity) {
        String productName = order.getProductName();
        float price = Math.round(Float.parseFloat(order.getMoney()) * 100) / 100;
        orderId = order.getOrderId();  //SDK订单号
        String productID = order.getProductId();  //SKD商品ID
        cpOredrId = order.getCpOrderId();
        ext = order.getExtString(); //扩展字段
        String serverId = order.getServerId();//服务器id
        String serverName = order.getServerName();//服务器名称
        String goodsdesc = order.getProductDesc();//商品描述
        String roleId = order.getRoleId();//角色ID
        String roleName = order.getRoleName();//角色名称
        String roleLevel = order.getRoleLevel();//角色等级
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverId);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(roleName);
        roleInfo.setGameRoleID(roleId);
        // A null role level becomes "0"; VIP level, balance and party name are always sent as "0"
        // for payments.
        roleInfo.setGameUserLevel(roleLevel == null ? "0" : roleLevel);
        roleInfo.setVipLevel("0");
        roleInfo.setGameBalance("0");
        roleInfo.setPartyName("0");
        roleInfo.setRoleCreateTime(roleCreateTime);

        float amount = 0.0F;
        try {
            amount = Float.parseFloat(order.getMoney());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing or non-numeric count, e.g. "abc", is printed and leaves count at 0; the
        // payment is still sent.
        int count = 0;
        try {
            count = Integer.parseInt(order.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        com.quicksdk.entity.OrderInfo orderinfo = new com.quicksdk.entity.OrderInfo();
        // The SDK receives the MultiSDK order id in its CP order id field; cpOredrId is kept only
        // for the pay notifier's reports.
        orderinfo.setCpOrderID(orderId);
        orderinfo.setGoodsName(productName);
        orderinfo.setCount(count);
        // The same parsed money value is sent as both amount and unit price, e.g. money "6" with
        // count 1 sends 6.0 for each.
        orderinfo.setAmount(amount);
        orderinfo.setGoodsID(productID);
        orderinfo.setGoodsDesc(goodsdesc);
        orderinfo.setPrice(amount);
        orderinfo.setExtrasParams(ext);

        Payment.getInstance().pay(activity, orderinfo, roleInfo);
    }


    public void setRoleInfo(RoleInfo roleInfo, int type, final Activity activity) {
        String serverId = roleInfo.getServerId();
        String serverName = roleInfo.getServerName();
        String roleId = roleInfo.getRoleId();
        String roleName = roleInfo.getRoleName();
        String level = roleInfo.getRoleLevel();
        String vip = roleInfo.getVip();
        String gender = roleInfo.getGender();
        String professionId = roleInfo.getProfessionId();
        String profession = roleInfo.getProfession();
        String partyId = roleInfo.getPartyId();
        String partyName = roleInfo.getPartyName();
        roleCreateTime = roleInfo.getRoleCreateTime();
        String fightValue = roleInfo.getFightValue();
        String partyRoleName = roleInfo.getPartyRoleName();

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameBalance("0");
        gameRoleInfo.setVipLevel(vip);
        gameRoleInfo.setGameUserLevel(level);
        gameRoleInfo.setPartyName(partyName);
        gameRoleInfo.setRoleCreateTime(roleCreateTime);
        gameRoleInfo.setPartyId(partyId);
        gameRoleInfo.setGameRoleGender(gender);
        gameRoleInfo.setGameRolePower(fightValue);
        gameRoleInfo.setPartyRoleId(roleInfo.getPartyRoleId());
        gameRoleInfo.setPartyRoleName(partyRoleName);
        gameRoleInfo.setProfessionId(professionId);
        gameRoleInfo.setProfession(profession);
        gameRoleInfo.setFriendlist("无");
        // Type 2 reports a newly created role; 3 and every other value report an existing one, so
        // type 4 also sends isCreate false.
        boolean isCreate = false;
        if (type == 2) {
            isCreate = true;
        } else if (type == 3) {
            isCreate = false;
        }
        User.getInstance().setGameRoleInfo(activity, gameRoleInfo, isCreate);
    }


    public void logout(final Activity activity) {
        Log.i("MultiSDK", "外部调用登出====");
        User.getInstance().logout(activity);
    }

    public void switchAccount(final Activity activity) {
        // Switching uses the same SDK logout call as logout, with no separate switch request.
        User.getInstance().logout(activity);
    }


    public void showFloatWindow(final Activity activity) {
        // Calls extend function 103 only when the SDK reports it supported, otherwise does
        // nothing; hideFloatWindow does the same with 104.
        if (Extend.getInstance().isFunctionSupported(103)) {
            Extend.getInstance().callFunction(activity, 103);
        }
    }

    public void hideFloatWindow(final Activity activity) {
        if (Extend.getInstance().isFunctionSupported(104)) {
            Extend.getInstance().callFunction(activity, 104);
        }
    }


    public void fcm(final IFcmCallback fcmCallback, final Activity activity){

        // When function 105 is supported the result arrives later as a JSONObject in args[0];
        // otherwise fcmCallback is answered at once with fixed values: age 20, real name true,
        // resume game true.
        if(Extend.getInstance().isFunctionSupported(105)){
            Extend.getInstance().callFunctionWithParamsCallBack(activity,105,new BaseCallBack(){

                @Override
                public void onSuccess(Object... args) {
                    if(args!=null&&args.length>0){

                        JSONObject json = (JSONObject)args[0];
                        Log.d("json","=========="+json.toString());
                        try {

                            // Every key is read with a strict getter, so a missing key throws and
                            // fcmCallback is told of the failure. Empty args call neither method.
                            String uid = json.getString("uid");
                            int age = json.getInt("age");
                            boolean realName = json.getBoolean("realName");
                            boolean resumeGame = json.getBoolean("resumeGame");
                            String other = json.getString("other");
                            FcmInfo fcmInfo = new FcmInfo();
                            fcmInfo.setAge(age);
                            fcmInfo.setExt("");
                            fcmInfo.setRealName(realName);
                            fcmInfo.setResumeGame(resumeGame);
                            // The uid is taken from MultiSDK's current user info, not from the
                            // json; the json's uid and other are read only so that a missing key
                            // fails.
                            fcmInfo.setUid(MultiSDK.getInstance().getUserInfo().getUid());

                            fcmCallback.onSuccess(fcmInfo);

                        } catch (Exception e) {
                            fcmCallback.onFailed(e.toString());
                        }
                    }
                }

                @Override
                public void onFailed(Object... args) {
                    // The failure args are joined with Arrays.toString, e.g. strings a and b give
                    // "[a, b]".
                    fcmCallback.onFailed(Arrays.toString(args));
                }
            });

        }else{
            FcmInfo fcmInfo = new FcmInfo();
            fcmInfo.setAge(20);
            fcmInfo.setExt("");
            fcmInfo.setRealName(true);
            fcmInfo.setResumeGame(true);
            fcmInfo.setUid(MultiSDK.getInstance().getUserInfo().getUid());

            fcmCallback.onSuccess(fcmInfo);
        }
    }

    protected void extendFunction(Activity activity,int funcType,Object parm,Object callback){
        // Every funcType gets the same short unsupported-feature toast; parm and callback are
        // ignored and the callback is never called.
        Toast.makeText(activity,"不支持该功能",Toast.LENGTH_SHORT).show();
    }

    public void exit(final Activity activity) {
        Log.i("MultiSDK", "调用退出接口====");
        // The outcome comes back through the exit notifier, whose success path ends the process.
        Sdk.getInstance().exit(activity);
    }

    //MultiSDK公用逻辑区
    private void sdkLogin(Map<String, String> params, final Activity activity) {
        // Only success is handled here: the result is cast to the MultiSDK UserInfo bean and
        // reported as a login.
        MultiSdkChannel.getInstance().sdkLogin(params, activity, new IApiCallback() {
            @Override
            public void doSucess(Object args) {
                MultiSDK.getInstance().onLoginSuccess((com.dralevex.sdk.beans.UserInfo) args);
            }
        });

    }

    private void showLog(String log) {
        Log.i("MultiSDK", log);
    }
}
