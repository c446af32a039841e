/* Stand-in for QuickSDK, the channel's sign-in and billing service (see README). */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in, sign-out and role reports. Sign-in is a dialog with one field for the account name;
 * each account name keeps its uid, and each sign-in gets a new token.
 */
public class User {
    private static final User user = new User();
    private final Map<String, String> uids = new HashMap<>();
    private UserInfo userInfo;

    public static User getInstance() {
        return user;
    }

    /**
     * In QuickSDK, login opens the channel's own sign-in screen. This stub asks only for an
     * account name, with no password or server check.
     */
    public void login(Activity activity) {
        QuickSDK.log("login");
        final EditText account = new EditText(activity);
        account.setHint("Account name");
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(account)
                .setPositiveButton("OK", (dialog, which) -> signIn(account.getText().toString().trim()))
                .setNegativeButton("Cancel", (dialog, which) -> QuickSDK.getInstance().loginNotifier.onCancel())
                .setCancelable(false)
                .show();
    }

    private void signIn(String userName) {
        if (userName.isEmpty()) {
            QuickSDK.getInstance().loginNotifier.onFailed("account name is empty", "");
            return;
        }
        String uid = uids.computeIfAbsent(userName, name -> String.valueOf(10001 + uids.size()));
        userInfo = new UserInfo(uid, UUID.randomUUID().toString().replace("-", ""), userName);
        QuickSDK.log("signed in uid:" + uid + " userName:" + userName);
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    /** Fails when nobody is signed in. */
    public void logout(Activity activity) {
        final boolean signedIn = userInfo != null;
        QuickSDK.log("logout " + (signedIn ? "uid:" + userInfo.getUID() : "nobody signed in"));
        userInfo = null;
        QuickSDK.post(() -> {
            if (signedIn) {
                QuickSDK.getInstance().logoutNotifier.onSuccess();
            } else {
                QuickSDK.getInstance().logoutNotifier.onFailed("nobody is signed in", "");
            }
        });
    }

    /**
     * QuickSDK reports the role to the channel, but this stub only logs it.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        QuickSDK.log((isCreate ? "create role " : "update role ") + roleInfo);
    }
}
