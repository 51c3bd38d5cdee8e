package com.renteto.parents.x.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * A message dialog with a title, a message and a negative and a positive button (in
 * single-button mode only the one given a text; the positive one when neither or both are). Built with MessageDialogBuilder; button taps and the
 * dismissal go to the DialogActionListener, which closes the dialog itself. Without a listener a
 * tap just closes it.
 */
public class ConfirmDialog extends Dialog {
    private final MessageDialogBuilder builder;
    private TextView messageView;

    private ConfirmDialog(MessageDialogBuilder builder) {
        super(builder.context, R.style.WidgetConfirmDialog);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ConfirmDialog.this.builder.listener != null) {
                    ConfirmDialog.this.builder.listener.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(builder.layoutResId);
        TextView titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_message);
        TextView negative = (TextView) findViewById(R.id.dialog_negative);
        TextView positive = (TextView) findViewById(R.id.dialog_positive);
        View divider = findViewById(R.id.dialog_button_divider);

        titleView.setText(builder.title);
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        showMessage();
        positive.setText(builder.positiveText != null ? builder.positiveText : getContext().getString(R.string.widget_dialog_ok));
        negative.setText(builder.negativeText != null ? builder.negativeText : getContext().getString(R.string.widget_dialog_cancel));
        if (builder.singleButton) {
            // The one button is the one the caller gave a text; the positive one when it gave none or both.
            boolean negativeOnly = builder.positiveText == null && builder.negativeText != null;
            (negativeOnly ? positive : negative).setVisibility(View.GONE);
            if (divider != null) divider.setVisibility(View.GONE);
        }
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onNegativeClick(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onPositiveClick(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    private void showMessage() {
        messageView.setText(builder.message);
        messageView.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the dialog with this message in place of the one it was built with.
     */
    public void showWithMessage(CharSequence message) {
        builder.message = message;
        if (messageView != null) showMessage();
        show();
    }

    public static class MessageDialogBuilder {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private boolean singleButton;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int layoutResId = R.layout.dialog_confirm;
        private DialogActionListener listener;

        public MessageDialogBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public MessageDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public MessageDialogBuilder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * With true only one button shows: the negative one when only it was given a text, else the positive one.
         */
        public MessageDialogBuilder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        /**
         * With false neither the back key nor a touch outside closes the dialog.
         */
        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (!cancelable) this.canceledOnTouchOutside = false;
            return this;
        }

        public MessageDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Another layout for the dialog; it must hold the same view ids as dialog_confirm.
         */
        public MessageDialogBuilder setLayout(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public MessageDialogBuilder setListener(DialogActionListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialog build() {
            if (context == null) {
                throw new IllegalStateException("ConfirmDialog needs a context: call setContext first");
            }
            return new ConfirmDialog(this);
        }
    }

    /**
     * Button callbacks. Each receives the dialog, which stays open until the callback dismisses it.
     */
    public static abstract class DialogActionListener {
        public abstract void onNegativeClick(DialogInterface dialog);

        public abstract void onPositiveClick(DialogInterface dialog);

        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * For dialogs that only act on the positive button: the negative button just closes the dialog.
     */
    public static abstract class DialogConfirmListener extends DialogActionListener {
        @Override
        public void onNegativeClick(DialogInterface dialog) {
            dialog.dismiss();
        }
    }
}
