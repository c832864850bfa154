/*
 * Shows a centered privacy consent dialog whose body text links to the privacy policy page and
 * whose two buttons report the user's choice. onCreate builds the body from HTML, finds the policy
 * title in the plain text and puts a clickable span on it. The span opens the page in an external
 * viewer, or PrivacyPolicyActivity when none exists. Each button calls the listener set through
 * setOnConfirmListener or setOnCancelListener and then dismisses the dialog, so both listeners
 * must be set before the dialog is shown.
 */
package com.project.mangotree.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.project.mangotree.R;
import com.project.mangotree.activity.PrivacyPolicyActivity;
import com.project.mangotree.utils.MangotreeUtils;

public class PrivacyPolicyPopup extends CenterPopupView {
    /**
     * Kept as an Activity so the span can resolve and start intents from it.
     */
    private Activity context;
    public PrivacyPolicyPopup(@NonNull Activity context) {
        super(context);
        this.context = context;
    }
    OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onAgree();
    }
    OnCancelListener onCancelListener;

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.privacy_policy_popup;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_text = findViewById(R.id.tv_text);
        tv_text.setTextSize(16);
        // Turns the markup into styled text whose string holds no tags, which is why the title is
        // later found by searching that text.
        SpannableStringBuilder spannable = new SpannableStringBuilder(Html.fromHtml("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读<font color='#00aeef' size='16px'><span id='clickable'>《隐私政策》</span></font>。"));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(MangotreeUtils.privacyPolicy));
                // resolveActivity returns null when no installed app can view the address, and
                // starting the intent anyway would throw ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null){
                    context.startActivity(intent);
                }else {
                    // 如果没有合适的浏览器，可以采取备用方案
                    context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the title underlined and blue in place of the default link style.
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // 添加下划线
                ds.setColor(Color.BLUE); // 设置文字颜色为蓝色
            }
        };
        // 将ClickableSpan应用到"《隐私政策》"部分
        String text = spannable.toString();
        // Offsets come from the builder's own text, so the span covers the title with its
        // brackets; if the title starts at index 60, the span runs from 60 to 66 because the title
        // is six characters long.
        int agreementStart = text.indexOf("《隐私政策》");
        int agreementEnd = agreementStart + "《隐私政策》".length();
        // indexOf gives -1 when the title is missing, and then no span is set.
        if (agreementStart != -1) {
            spannable.setSpan(clickableSpan, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_text.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());

        // The listener runs before dismiss, so it is called while the dialog is still showing.
        findViewById(R.id.tv_disagree).setOnClickListener(view -> {
            onCancelListener.onCancel();
            dismiss();
        });
        findViewById(R.id.tv_agree).setOnClickListener(view -> {
            onConfirmListener.onAgree();
            dismiss();
        });
    }
}
