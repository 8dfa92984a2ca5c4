// Stand-in for PromptLibrary's PromptDialog (not served by any registry): an action sheet shown as
// an AlertDialog; the first button is the cancel button, the others are the sheet's items.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public class PromptDialog {
    private final Activity activity;
    private final Builder builder = new Builder();
    private AlertDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getAlertDefaultBuilder() {
        return builder;
    }

    public void showAlertSheet(String title, boolean cancelable, final PromptButton... buttons) {
        dismiss();
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            b.setTitle(title);
        }
        final PromptButton cancel = buttons[0];
        String[] items = new String[buttons.length - 1];
        for (int i = 1; i < buttons.length; i++) {
            items[i - 1] = buttons[i].getText();
        }
        b.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                buttons[which + 1].click();
            }
        });
        b.setNegativeButton(cancel.getText(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                cancel.click();
            }
        });
        dialog = b.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Both setters ignore their argument and return this, unlike PromptLibrary's builder, which
     * applies cell padding and corner rounding to the sheet.
     */
    public static class Builder {
        public Builder sheetCellPad(int pad) {
            return this;
        }

        public Builder round(float round) {
            return this;
        }
    }
}
