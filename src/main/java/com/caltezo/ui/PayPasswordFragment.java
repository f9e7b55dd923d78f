/*
 * Bottom dialog for a six-digit pay password. onCreateView shows the amount from the arguments and
 * builds a twelve-key pad in a GridLayout, with every key routed to onKey. onKey edits the digit
 * buffer, redraws six filled or hollow dots, and at six digits hands the string to the listener
 * and dismisses. onStart stretches the window to full width at the bottom. Build the arguments
 * with getBundle and set the listener before the sixth digit.
 */
package com.caltezo.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caltezo.R;

/**
 * 底部支付密码输入框：输满 6 位回调 OnSuccess
 */
public class PayPasswordFragment extends DialogFragment {
    private static final String KEY_AMOUNT = "amount";
    /**
     * Holds at most six digits; only onKey changes it.
     */
    private final StringBuilder password = new StringBuilder();
    private TextView tvPassword;
    private OnSuccessClickListener onSuccessClickListener;

    public static Bundle getBundle(String amount) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_AMOUNT, amount);
        return bundle;
    }

    public void setOnSuccessClikListener(OnSuccessClickListener listener) {
        this.onSuccessClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_pay_password, container, false);
        ((TextView) view.findViewById(R.id.pay_password_amount)).setText(getArguments() == null ? "" : getArguments().getString(KEY_AMOUNT));
        tvPassword = view.findViewById(R.id.pay_password_text);
        view.findViewById(R.id.pay_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GridLayout keyboard = view.findViewById(R.id.pay_password_keyboard);
        // Keys fill the grid in this order. The empty string occupies a cell so the layout stays
        // regular, and onKey ignores it.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (final String key : keys) {
            TextView tv = new TextView(getContext());
            tv.setText(key);
            tv.setTextSize(20);
            tv.setGravity(Gravity.CENTER);
            // A column spec with weight 1 and width 0 splits each row's width evenly among its
            // cells.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            // 54dp in pixels, for example 162 px at density 3.0.
            lp.height = (int) (54 * getResources().getDisplayMetrics().density);
            keyboard.addView(tv, lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
        }
        return view;
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            // Delete on an empty buffer does nothing.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (!key.isEmpty() && password.length() < 6) {
            password.append(key);
        }
        StringBuilder dots = new StringBuilder();
        // For example, after keys "1" and "2" the text reads ●●○○○○.
        for (int i = 0; i < 6; i++) {
            dots.append(i < password.length() ? "●" : "○");
        }
        tvPassword.setText(dots);
        if (password.length() == 6) {
            // A missing listener skips the callback, but the dialog still dismisses.
            if (onSuccessClickListener != null) {
                onSuccessClickListener.OnSuccess(password.toString());
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the window setup
        // is skipped then.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public interface OnSuccessClickListener {
        void OnSuccess(String password);
    }
}
