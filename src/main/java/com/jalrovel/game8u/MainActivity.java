/*
 * Hosts an Egret HTML5 game inside an Android activity and connects it to a login and payment SDK.
 * The SDK is created and initialised first. Its result listener and the game's message handler are
 * then registered. The Egret view is built, with a background image over it, only when the SDK
 * reports init success. The game sends "command=field=..." strings to getNativeFun, which drive
 * SDK login, role reports, payment, logout and URL opening. Java answers through javaNativeFun
 * with prefixed strings. SDK callbacks and game commands share token, uid, appid and hasInit, and
 * lifecycle events go to both the SDK and the runtime.
 */
package com.jalrovel.game8u;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dralevex.sdk.Game8USDK;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.ISdkResultListener;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends Activity {

    /** Egret Engine Android Interface */
    private EgretNativeAndroid nativeAndroid;
    private final String TAG = "MainActivity";
    public String token;    //全局的用户token

    private ActionBar.LayoutParams imageParams;
    /**
     * Background overlay laid over the game view; it stays until the game sends its first message.
     */
    private ImageView image;

    /**
     * Only "1" and "2" are used. Account-switch success and the relogin/loginPf1 commands set "2",
     * while logout and every startGame set it back to "1".
     */
    private String hasInit = "1";   //为"1"时开始游戏需调用sdk登录，否则直接发送已有token
    /**
     * Set to "1" by the login command and to "2" by the onBackPressed1 command.
     */
    private String hasEndGame = "1";
    /**
     * Assigned in initSdk and sent to the game as "setAppId_<appid>" after each role report.
     */
    private String appid;
    /**
     * Filled from the SDK UserInfo on login or account switch; string concatenation turns a
     * still-null uid into "setUid_null".
     */
    private String uid;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK receives the activity before init. nativeAndroid must exist before sdkFun and
        // setCallFun, because both register callbacks that use it.
        Game8USDK.getInstance().onCreate(this);
        nativeAndroid = new EgretNativeAndroid(this);

        // The game view is not built here; the listener registered by sdkFun builds it from
        // onInitSuccess.
        initSdk();
        sdkFun();
        setCallFun();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    //游戏常亮
    }

    /**
     * Builds and shows the game view; it is called only from onInitSuccess. Without OpenGL ES 2.0,
     * or if initialize returns false, it shows a toast and returns before any content view or
     * background image is set.
     */
    private void initializeEgretGame(){
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0." , Toast.LENGTH_LONG).show();
            return;
        }
        // Configures the runtime before initialize: FPS overlay hidden, native rendering disabled,
        // cache kept between runs, loadingTimeout 0.
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = true;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;

         if (!nativeAndroid.initialize("https://tool.egret-labs.org/Weiduan/game/index.html")) {
            Toast.makeText(this, "Initialize native failed." , Toast.LENGTH_LONG).show();
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels, h = dm.heightPixels;
        // 0.5633803 is 640/1136, the design aspect. A 1536x2048 screen (0.75) is wider, so width
        // caps at 2048*640/1136 = 1153 and padding is (1536-1153)/2 = 191. A 1080x2400 screen
        // (0.45) takes the else branch: height 1080*1136/640 = 1917, padding (2400-1917)/2 = 241.
        if(w * 1.0f/(h*1.0f) >0.5633803f){
            //最大显示宽度
            int _w = (int)(h*1.0f*640/1136);
            int padding = (w - _w)/2;
            Log.d("宽屏 padding::", "" + padding + 10);

        }else{
            //最大显示高度
            int _h = (int)(w*1.0f*1136/640);
            int padding = (h - _h)/2;
            Log.d("长屏 padding::", padding+"");
        }

        // The Egret frame fills a full-screen RelativeLayout, which becomes the content view.
        RelativeLayout rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        rootLayout.addView(nativeAndroid.getRootFrameLayout(), rootLayoutParams);
        // Set the Content View.
        setContentView(rootLayout);

        // addContentView stacks the image above the game view, so it covers the game until
        // gameStartEnd hides it.
        imageParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.LEFT | Gravity.TOP | Gravity.RIGHT | Gravity.BOTTOM;

        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.sanguobg);
        addContentView(image, imageParams);
    }

    //关闭背景图片
    public void gameStartEnd(){
        // Called for every message the game sends, so the first message of any kind removes the
        // background; GONE also frees its layout space. It uses image as created by
        // initializeEgretGame.
        image.setVisibility(View.GONE);
    }

    /**
     * 初始化sdk
     */
    private void initSdk(){
        // onInitFailed calls this again, so each call is one init attempt with the same id.
        appid = "YOUR_APP_ID";
        Game8USDK.getInstance().init(appid, MainActivity.this);
    }

    /**
     * sdk结果回掉
     */
    private void sdkFun(){
        // One listener receives every SDK result; its callbacks update token, uid and hasInit and
        // notify the game through javaNativeFun.
        Game8USDK.getInstance().setSDKListener(new ISdkResultListener() {
            @Override
            public void onInitSuccess() {
                Log.d("sdk初始化成功: ", "");

                initializeEgretGame();
            }

            @Override
            public void onInitFailed(String errMsg) {
                Log.d("sdk初始化失败: ", "");
                // Sends the game jiemianshuax, then calls initSdk again, so each failure starts a
                // new init attempt.
                nativeAndroid.callExternalInterface("javaNativeFun","jiemianshuax");
                initSdk();
            }

            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                Log.i("MultiSDK", "MainActivity登录成功，uid:" + userInfo.getUid());
                uid = userInfo.getUid();
                // Built as a query string: token "abc" and uid "42" give "token=abc&uid=42", sent
                // to the game as "sendTokens_token=abc&uid=42".
                token = "token=" + userInfo.getToken() + "&uid=" + userInfo.getUid();
                nativeAndroid.callExternalInterface("javaNativeFun","sendTokens_"+token);
                //显示sdk悬浮球
                Game8USDK.getInstance().showFloatWindow(MainActivity.this);
            }

            @Override
            public void onLoginCancel() {
                Log.d("登录取消: ", "");
                // Cancel and failure leave token and uid unchanged and only send jiemianshuax.
                nativeAndroid.callExternalInterface("javaNativeFun","jiemianshuax");
            }

            @Override
            public void onLoginFailed(String errMsg) {
                Log.d("登录失败: ", "");
                nativeAndroid.callExternalInterface("javaNativeFun","jiemianshuax");
            }

            @Override
            public void onSetRoleInfoSuccess() {
                Log.d("角色上报成功: ", "");
            }

            @Override
            public void onSetRoleInfoFailed(String errMsg) {
                Log.d("角色上报失败: ", "errMsg=" + errMsg);
            }

            @Override
            public void onPaySuccess(String orderId, String cpOrderId, String extString) {
                Log.d("支付成功: ", "");
            }

            @Override
            public void onPayCancel(String cpOrderId) {
                Log.d("支付取消: ", "");
            }

            @Override
            public void onPayFailed(String cpOrderId, String errMsg) {
                Log.d("支付失败: ", "errMsg=" + errMsg);
            }

            @Override
            public void onSwitchAccountSuccess(UserInfo userInfo) {
                Log.i("MultiSDK", "切换账号成功，uid:" + userInfo.getUid());
                // Unlike login, a switch does not send the token at once. It stores the token and
                // sets hasInit to "2", so the next startGame sends this token instead of opening
                // SDK login.
                hasInit = "2";
                uid = userInfo.getUid();
                token = "token=" + userInfo.getToken() + "&uid=" + userInfo.getUid();
                nativeAndroid.callExternalInterface("javaNativeFun", "jiemianshuax");

            }

            @Override
            public void onSwitchAccountCancel() {
                Log.d("切换账号取消: ", "");
            }

            @Override
            public void onSwitchAccountFailed(String errMsg) {
                Log.d("切换账号失败: ", "errMsg=" + errMsg);
            }

            @Override
            public void onLogoutSuccess() {
                Log.d("注销账号成功: ", "");
                // The next startGame opens SDK login again; token keeps its old value until a new
                // login replaces it.
                hasInit = "1";
                nativeAndroid.callExternalInterface("javaNativeFun", "jiemianshuax");
            }

            @Override
            public void onLogoutFailed(String errMsg) {
                Log.d("注销账号失败: ", "errMsg=" + errMsg);
            }

            @Override
            public void onExitSuccess() {
                // Reached after the player confirms exit in the SDK exit flow started by
                // onBackPressed. It ends the process, the Egret runtime and the activity.
                Process.killProcess(Process.myPid());
                nativeAndroid.exitGame();
                finish();
            }

            @Override
            public void onExitFailed(String errMsg) {
                Log.d("退出失败: ", "errMsg=" + errMsg);
            }
        });
    }

    /**
     * 游戏回调
     */
    private void setCallFun(){
        // field 0 picks the branch. An unknown command does nothing beyond hiding the background.
        nativeAndroid.setExternalInterface("getNativeFun", new INativePlayer.INativeInterface(){
            @Override
            public void callback(String str){
                // Limit -1 keeps trailing empty fields, so a message ending in "=" still yields an
                // empty last element and the fixed indexes below line up.
                String[] strObj = str.split("=", -1);
                //拆分字符串得到各个参数
                Log.d("js消息::","" + str);
                // Runs before any command check, so even an unrecognised message hides the
                // background.
                gameStartEnd();

                if(strObj[0].equals("login")){
                    hasEndGame = "1";
                    Log.d("js请求开始登陆::","" + str);
                }else if(strObj[0].equals("loginWithServerId")){
                    Log.d("登陆::", "" + str);
                    RoleInfo roleInfo = new RoleInfo();

                    // Needs at least 21 fields: the command, the report type at 1, role fields at
                    // 2 to 19 and attach at 20. Fewer fields throw ArrayIndexOutOfBoundsException
                    // inside the callback.
                    roleInfo.setRoleId(strObj[2]);
                    roleInfo.setRoleName(strObj[3]);
                    roleInfo.setRoleLevel(strObj[4]);
                    roleInfo.setServerId(strObj[5]);
                    roleInfo.setServerName(strObj[6]);
                    roleInfo.setRoleCreateTime(strObj[7]);
                    roleInfo.setFightValue(strObj[8]);
                    roleInfo.setMoneyNum(strObj[9]);
                    roleInfo.setVip(strObj[10]);
                    roleInfo.setRoleLevelTime(strObj[11]);
                    roleInfo.setPartyId(strObj[12]);
                    roleInfo.setPartyName(strObj[13]);
                    roleInfo.setPartyRoleId(strObj[14]);
                    roleInfo.setPartyRoleName(strObj[15]);
                    roleInfo.setGender(strObj[16]);
                    roleInfo.setProfessionId(strObj[17]);
                    roleInfo.setProfession(strObj[18]);
                    roleInfo.setFriendList(strObj[19]);
                    // A second split with limit 21 keeps everything after the 20th '=' whole, so
                    // an attach of "a=b" survives; strObj[20] alone would give only "a".
                    roleInfo.setAttach(str.split("=", 21)[20]);

                    // Index 1 picks the report type passed to setRoleInfo. Any value other than
                    // "2", "3" or "4" reports nothing, but appid and uid are still sent below.
                    if(strObj[1].equals("2")){
                        Game8USDK.getInstance().setRoleInfo(roleInfo, 2, MainActivity.this);
                    }else if(strObj[1].equals("3")){
                        Game8USDK.getInstance().setRoleInfo(roleInfo, 3, MainActivity.this);
                    }else if(strObj[1].equals("4")){
                        Game8USDK.getInstance().setRoleInfo(roleInfo, 4, MainActivity.this);
                    }

                    // Two separate messages go to the game, for example "setAppId_<appid>" then
                    // "setUid_42".
                    nativeAndroid.callExternalInterface("javaNativeFun","setAppId_"+appid);
                    nativeAndroid.callExternalInterface("javaNativeFun","setUid_"+uid);
                }else if(strObj[0].equals("startGame")){
                    Log.d("开始游戏::","" + str);
                    //登陆游戏
                    if(hasInit.equals("1")){
                        // hasInit "1" starts SDK login, whose success callback sends the token.
                        // Otherwise the token saved by an account switch or relogin is sent
                        // directly.
                        Game8USDK.getInstance().login(MainActivity.this);
                    }else{
                        nativeAndroid.callExternalInterface("javaNativeFun","sendTokens_"+token);
                    }
                    // Reset after either path, so a saved token is reused for one startGame only.
                    hasInit = "1";
                }else if(strObj[0].equals("createRole")){
                    Log.d("创角::","" + str);
                }else if(strObj[0].equals("loadStart")){
                    Log.d("开始加载游戏::","" + str);
                }else if(strObj[0].equals("loadPro")){
                    //加载进度
                    Log.d("加载进度::","" + str);
                    if(strObj[1].equals("10")){
                    }
                }else if(strObj[0].equals("loadComplete")){
                    //加载结束
                    Log.d("游戏加载完成::", str);
                }else if(strObj[0].equals("startGuide")){
                    Log.d("开始新手引导::","" + str);
                }else if(strObj[0].equals("toMainPanel")){
                    Log.d("进入主界面::","" + str);
                }else if(strObj[0].equals("achievedLevel")){
                    Log.d("升级::","" + str);
                }else if(strObj[0].equals("pay")){
                    Log.d("充值::", str);
                    OrderInfo orderInfo = new OrderInfo();

                    // Needs at least 17 fields: the order fields sit at 1 to 15 and the extra
                    // string at 16.
                    orderInfo.setUid(strObj[1]);
                    orderInfo.setAppId(strObj[2]);
                    orderInfo.setServerId(strObj[3]);
                    orderInfo.setServerName(strObj[4]);
                    orderInfo.setRoleId(strObj[5]);
                    orderInfo.setRoleName(strObj[6]);
                    orderInfo.setRoleLevel(strObj[7]);
                    orderInfo.setCpOrderId(strObj[8]);
                    orderInfo.setMoney(strObj[9]);
                    orderInfo.setProductId(strObj[10]);
                    orderInfo.setProductName(strObj[11]);
                    orderInfo.setProductDesc(strObj[12]);
                    orderInfo.setCount(strObj[13]);
                    orderInfo.setQuantifier(strObj[14]);
                    orderInfo.setTime(strObj[15]);
                    // Limit 17 keeps any '=' inside the extra string, as with the role attach.
                    orderInfo.setExtString(str.split("=", 17)[16]);

                    // The result returns through onPaySuccess, onPayCancel or onPayFailed, which
                    // only log it.
                    Game8USDK.getInstance().pay(orderInfo, MainActivity.this);
                }else if(strObj[0].equals("FinishTutorial")){
                    //完成新手引导
                    Log.d("完成新手引导::","" + str);
                }else if(strObj[0].equals("youzddianxx")){
                }else if(strObj[0].equals("onBackPressedFail")){
                    // Clears the stored token without touching hasInit.
                    token = null;
                }else if(strObj[0].equals("relogin")||strObj[0].equals("loginPf1")){
                    // The next startGame sends the stored token instead of logging in; if token
                    // was cleared first, the message becomes "sendTokens_null".
                    hasInit = "2";
                }else if(strObj[0].equals("exitGame")){
                    finish();
                }else if(strObj[0].equals("loginPf")){
                    token = null;
                    // The logout result arrives in onLogoutSuccess, which resets hasInit and
                    // notifies the game.
                    Game8USDK.getInstance().logout(MainActivity.this);
                }else if(strObj[0].equals("onBackPressed")){//点击返回
                    // Runs the same SDK exit flow as the hardware back key.
                    onBackPressed();
                }else if(strObj[0].equals("onBackPressed1")){
                    hasEndGame = "2";
                }
                else if(strObj[0].equals("toWanjYsiXX")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Limit 2 keeps everything after the first '=', so a URL with a query such as
                    // "?a=1" stays whole; it opens in whichever app handles ACTION_VIEW.
                    intent.setData(Uri.parse(str.split("=", 2)[1]));
                    startActivity(intent);
                }else if(strObj[0].equals("toKeFu")){

                }else if(strObj[0].equals("toLogOut")){

                }else if(strObj[0].equals("toGameICPXT")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(str.split("=", 2)[1]));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        /** Override the onBackPressed of Activity */
        Log.d("是否退出游戏::", "");
        // super is not called, so back never closes the activity directly. The SDK exit flow
        // decides, ending in onExitSuccess or onExitFailed.
        Game8USDK.getInstance().exit(MainActivity.this);
        Log.d("bzm", " onBackPress");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Game8USDK.getInstance().onStart(MainActivity.this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Game8USDK.getInstance().onRestart(MainActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Egret runtime pauses and resumes together with the SDK, following the activity's
        // foreground state.
        nativeAndroid.pause();
        Game8USDK.getInstance().onPause(MainActivity.this);
        Log.d("bzm", " onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        nativeAndroid.resume();
        Game8USDK.getInstance().onResume(this);
        Log.d("bzm", " onResume");

    }

    @Override
    public void onStop() {
        super.onStop();
        Game8USDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK is torn down before the activity's own onDestroy runs.
        Game8USDK.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Game8USDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the SDK with the activity, after the default
        // handling.
        Game8USDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }
}
