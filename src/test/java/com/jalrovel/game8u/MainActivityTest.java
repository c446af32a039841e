/*
 * Drives MainActivity under Robolectric with the QuickSDK stubs. The test plays the page's side by
 * calling the native interface getNativeFun with the page's text messages. Each test checks
 * outcomes only through what the app shows or logs: dialogs, toasts, started intents, and log
 * lines under the tags QuickSDK, MultiSDK and EgretNative. EgretNative lines prefixed
 * javaNativeFun: are the messages sent to the page. Callbacks posted to the main looper run only
 * when idle is called, so each action is followed by idle before any assert.
 */
package com.jalrovel.game8u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralevex.sdk.ActivityCallbackAdapter;
import com.dralevex.sdk.Game8USDK;
import com.dralevex.sdk.MultiSDK;
import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Each job of the app, started as its user starts it: the launch, the page's messages, the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The role report after its type: 19 values in RoleInfo's field order, from roleId r1 to
     * attach att. The leading = joins it to loginWithServerId=2 or =4.
     */
    private static final String ROLE = "=r1=Liu=5=s1=Shu=1700=900=50=3=1800=p1=Han=pr1=Guan=1=7=Archer=none=att";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // setup runs create, start and resume, so the channel init and the splash are in place
        // before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @Test
    public void startInitsTheChannelAndShowsTheGameUnderTheSplash() {
        assertTrue(MultiSDK.getInstance().getActivityListener() instanceof ActivityCallbackAdapter);
        assertTrue(logs("QuickSDK").contains("init productCode:YOUR_PRODUCT_CODE"));
        assertEquals("https://tool.egret-labs.org/Weiduan/game/index.html", nativeAndroid().getUrl());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view holds the game root at index 0 and the splash above it at index 1.
        RelativeLayout root = (RelativeLayout) content.getChildAt(0);
        assertSame(nativeAndroid().getRootFrameLayout(), root.getChildAt(0));
        ImageView splash = (ImageView) content.getChildAt(1);
        assertEquals(R.drawable.sanguobg, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void initFailureTellsThePageAndInitsAgain() {
        // Clears the launch's logs so the lists below hold only this test's lines.
        ShadowLog.clear();
        // As the expected logs show, init with an empty product code fails. The page then gets
        // jiemianshuax, the app inits again with YOUR_PRODUCT_CODE, and MultiSDK logs
        // onInitSuccess.
        Sdk.getInstance().init(activity, "", "key");
        idle();
        assertEquals(Arrays.asList("jiemianshuax"), sentToPage());
        assertEquals(Arrays.asList("init productCode:", "init productCode:YOUR_PRODUCT_CODE", "onCreate"), logs("QuickSDK"));
        assertTrue(logs("MultiSDK").contains("onInitSuccess"));
    }

    @Test
    public void signInSendsTheTokenAndShowsTheFloatWindow() {
        Dialog signInDialog = signIn("alice");
        UserInfo user = MultiSDK.getInstance().getUserInfo();
        // The message the page gets, e.g. sendTokens_token=t&uid=u for token t and uid u.
        String tokens = "sendTokens_token=" + user.getToken() + "&uid=" + user.getUid();
        assertEquals(Arrays.asList(tokens), sentToPage());
        assertTrue(logs("QuickSDK").contains("float window shown"));

        // Once a user is signed in, relogin and startGame open no new dialog and just send the
        // same tokens again.
        page("relogin");
        page("startGame");
        assertSame(signInDialog, ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList(tokens, tokens), sentToPage());
    }

    @Test
    public void cancelledSignInTellsThePage() {
        // With nobody signed in, startGame opens the sign-in dialog; its negative button cancels
        // the sign-in.
        page("startGame");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("jiemianshuax"), sentToPage());
    }

    @Test
    public void roleReportGivesTheSdkEveryMappedField() {
        signIn("bob");
        page("loginWithServerId=2" + ROLE);
        // The update report has an empty attach and still logs the same role as the create did.
        page("loginWithServerId=4" + ROLE.replace("=att", "="));
        // Type 2 logs as create and type 4 as update. The balance shows 0 though the report says
        // 50, and friendlist shows 无 though the report says none.
        String role = "role {serverID=s1, serverName=Shu, gameRoleName=Liu, gameRoleID=r1, gameBalance=0, vipLevel=3,"
                + " gameUserLevel=5, partyName=Han, roleCreateTime=1700, partyId=p1, gameRoleGender=1, gameRolePower=900,"
                + " partyRoleId=pr1, partyRoleName=Guan, professionId=7, profession=Archer, friendlist=无}";
        List<String> quick = logs("QuickSDK");
        assertEquals(Arrays.asList("create " + role, "update " + role), quick.subList(quick.size() - 2, quick.size()));
        String uid = MultiSDK.getInstance().getUserInfo().getUid();
        List<String> sent = sentToPage();
        // After a role report, the page is told the app id and then the signed-in uid.
        assertEquals(Arrays.asList("setAppId_YOUR_APP_ID", "setUid_" + uid), sent.subList(sent.size() - 2, sent.size()));
    }

    @Test
    public void payGoesWithItsOwnSdkOrderIdAndAnswersUnpaid() {
        // The order fields come in OrderInfo's order, from uid u1 to extString ext=1. Money 6
        // shows as amount and price 6.0, and the count x shows as count 0.
        page("pay=u1=app=s1=Shu=r1=Liu=5=cp-1=6=p1=Gold=60 gold=x=ge=1700=ext=1");
        String first = sdkOrderId("goodsName=Gold, count=0, amount=6.0, goodsID=p1, goodsDesc=60 gold, price=6.0, extrasParams=ext=1}"
                + " role {serverID=s1, serverName=Shu, gameRoleName=Liu, gameRoleID=r1, gameUserLevel=5");
        // The stub leaves the first order unpaid, so MultiSDK reports onPayFailed for cp-1.
        assertTrue(logs("MultiSDK").contains("onPayFailed cpOrderId:cp-1 errMsg:unpaid"));

        // Only the next pay is paid, because the stub clears this flag as it takes the order.
        Payment.getInstance().payNext();
        page("pay=u1=app=s1=Shu=r1=Liu=5=cp-2=6=p1=Gold=60 gold=2=ge=1700=");
        // Each pay makes a new id, so the two cpOrderIDs differ. onPaySuccess names that same id
        // as its orderId, beside the game's cp-2.
        String second = sdkOrderId("count=2");
        assertNotEquals(first, second);
        assertTrue(logs("MultiSDK").contains("onPaySuccess orderId:" + second + " cpOrderId:cp-2 ext:"));
    }

    @Test
    public void signOutTellsThePageAndTheNextStartSignsInAgain() {
        Dialog signInDialog = signIn("dave");
        // loginPf signs the user out. The page is told jiemianshuax, and the next startGame opens
        // a new sign-in dialog.
        page("loginPf");
        assertTrue(logs("MultiSDK").contains("onLogoutSuccess"));
        assertEquals("jiemianshuax", last(sentToPage()));
        page("startGame");
        assertNotSame(signInDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitDialogCancelKeepsTheGameGoing() {
        // A full back press, down then up, shows the back-key dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog backKeyDialog = ShadowDialog.getLatestDialog();
        assertTrue(backKeyDialog.isShowing());
        // The page's onBackPressed opens a different dialog, the exit one. Its negative button
        // keeps the game running, and MultiSDK logs onExitFailed.
        page("onBackPressed");
        assertNotSame(backKeyDialog, ShadowDialog.getLatestDialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(logs("MultiSDK").contains("onExitFailed errMsg:exit cancelled"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdkAndTheRuntime() {
        ShadowLog.clear();
        // Each controller step calls the matching activity method, in this order. restart also
        // runs onStart, as the expected list shows.
        controller.pause().stop().restart().resume().newIntent(new Intent("next"));
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, MainActivity.RESULT_OK, null);
        // exitGame finishes the activity; the destroy after it reaches the SDK as onDestroy.
        page("exitGame");
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent Intent { act=next }", "onActivityResult requestCode:7 resultCode:-1", "onDestroy"), logs("QuickSDK"));
        // The runtime hears only pause and resume.
        assertEquals(Arrays.asList("pause", "resume"), logs("EgretNative"));
    }

    @Test
    public void linksOpenTheUrl() {
        for (String link : new String[] {"toWanjYsiXX", "toGameICPXT"}) {
            // Each link message opens an ACTION_VIEW intent for the URL after the first =; the =
            // inside ?a=1 is kept.
            page(link + "=https://example.com/" + link + "?a=1");
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://example.com/" + link + "?a=1", intent.getDataString());
        }
    }

    @Test
    public void anyPageMessageHidesTheSplash() {
        // loadStart stands for any message: the splash at index 1 goes to GONE.
        page("loadStart");
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());
    }

    @Test
    public void channelCallsTheGameDoesNotMake() {
        signIn("carol");
        // Reads Game8USDK's private channel field, since Game8USDK has no method for these calls.
        IChannel channel = ReflectionHelpers.getField(Game8USDK.getInstance(), "channel");
        channel.hideFloatWindow(activity);
        assertEquals("float window hidden", last(logs("QuickSDK")));

        List<FcmInfo> answers = new ArrayList<>();
        channel.fcm(new IFcmCallback() {
            @Override
            public void onSuccess(FcmInfo fcmInfo) {
                answers.add(fcmInfo);
            }

            @Override
            public void onFailed(String errMsg) {
            }
        }, activity);
        assertEquals(MultiSDK.getInstance().getUserInfo().getUid(), answers.get(0).getUid());

        // Function type 1 is not supported, so the app shows the toast 不支持该功能 instead.
        channel.extendFunction(activity, 1, null, null);
        assertEquals("不支持该功能", ShadowToast.getTextOfLatestToast());

        // Once its posted result runs, switching account leaves the page told jiemianshuax.
        channel.switchAccount(activity);
        idle();
        assertEquals("jiemianshuax", last(sentToPage()));
    }

    /**
     * Opens the sign-in dialog, types the account name into its only view (an EditText), and
     * accepts.
     */
    private Dialog signIn(String accountName) {
        page("startGame");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(accountName);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    private String sdkOrderId(String orderRest) {
        // The id is the QuickSDK order's cpOrderID. \w+ matches it because Game8USDK.pay strips
        // the hyphens from the UUID.
        Matcher order = Pattern.compile("pay order \\{cpOrderID=(\\w+), (.*)").matcher(last(logs("QuickSDK")));
        assertTrue(order.matches());
        // The rest of the order must contain the expected text; on failure, the assert message
        // shows that rest.
        assertTrue(order.group(2), order.group(2).contains(orderRest));
        return order.group(1);
    }

    private EgretNativeAndroid nativeAndroid() {
        return ReflectionHelpers.getField(activity, "nativeAndroid");
    }

    private void page(String message) {
        // Calls the interface the page calls, then idles so that posted answers run.
        nativeAndroid().getExternalInterface("getNativeFun").callback(message);
        idle();
    }

    private List<String> sentToPage() {
        // Messages the app sends to the page are EgretNative log lines with this prefix.
        return logs("EgretNative").stream().filter(m -> m.startsWith("javaNativeFun: "))
                .map(m -> m.substring("javaNativeFun: ".length())).collect(Collectors.toList());
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted callbacks finish before the next
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
