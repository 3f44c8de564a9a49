/*
 * Shows a modal prompt asking the user to log in, with two buttons that decide where the app goes
 * next. Confirm closes the prompt and opens the login plugin. Cancel closes it, exits through
 * DLActivityManager and starts the main plugin with a LOGIN extra.
 */
package plugin.sellerorder.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import core.dl.internal.DLActivityManager;
import core.dl.internal.DLIntent;
import core.util.StartKnownPlugin;

import plugin.sellerorder.R;

/**
 * noLoginDialog holds the dialog from the latest showDialog call. A second call closes the earlier
 * one first, so dismissDialogNoLogin leaves none on screen.
 */
public class UIDialog {


    /**
     * 授权登录Dialog
     */
    public static Dialog noLoginDialog;

    public static void showDialog(final Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        View cancel = view.findViewById(R.id.cancel);
        final View confirm = view.findViewById(R.id.confirm);

        dismissDialogNoLogin();
        noLoginDialog = new Dialog(context, R.style.dialog_show_style);//创建Dialog并设置样式主题
        noLoginDialog.setContentView(view);
        // Not cancelable, so the back key and taps outside do nothing; only the two buttons close
        // it.
        noLoginDialog.setCancelable(false);
        noLoginDialog.getWindow().setGravity(Gravity.CENTER);
        noLoginDialog.show();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is closed before the login plugin starts, so it does not stay over
                // the next screen.
                UIDialog.dismissDialogNoLogin();


                StartKnownPlugin.startPlugin(context, "plugin.login",null);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIDialog.dismissDialogNoLogin();
                DLActivityManager.getInstance().exitApp();
                DLIntent intent = new DLIntent();
                intent.putExtra("LOGIN","token");
                StartKnownPlugin.startPlugin(context,"plugin.main",intent);

            }
        });
    }

    /**
     * 关闭未登录Dialog
     */
    public static void dismissDialogNoLogin() {
        // Only a dialog that is showing is cancelled, so repeat calls do nothing; the field keeps
        // the old instance until showDialog replaces it.
        if (noLoginDialog != null && noLoginDialog.isShowing()) {
            noLoginDialog.cancel();
        }
    }
}
