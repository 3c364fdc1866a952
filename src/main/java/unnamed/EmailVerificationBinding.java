/*
 * Abstract data-binding class for the email verification layout. It holds the bound views plus
 * fields for the EmailVerificationModel and EmailVerificationView that the abstract setModel and
 * setHandler accept.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationModel;
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationView;

public abstract class EmailVerificationBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView resendText;
    public final TextView actionText;
    public final TextView changeEmailText;
    public final ScrollView scrollView;
    public final TextView statusText;
    public final TextView errorText;
    public final ImageView iconImage;
    public final TextView footerText;
    public EmailVerificationModel emailVerificationModel;
    public EmailVerificationView handler;

    /**
     * Passes object, view and n to ViewDataBinding and maps the rest by position: imageView and
     * linearLayout first, then the five TextViews as titleText, messageText, resendText,
     * actionText and changeEmailText, then scrollView, statusText, errorText, iconImage and
     * footerText. Reordering the arguments silently rebinds the wrong views.
     */
    public EmailVerificationBinding(Object object, View view, int n, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ScrollView scrollView, TextView textView6, TextView textView7, ImageView imageView2, TextView textView8) {
        super(object, view, n);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleText = textView;
        this.messageText = textView2;
        this.resendText = textView3;
        this.actionText = textView4;
        this.changeEmailText = textView5;
        this.scrollView = scrollView;
        this.statusText = textView6;
        this.errorText = textView7;
        this.iconImage = imageView2;
        this.footerText = textView8;
    }

    public abstract void setHandler(EmailVerificationView emailVerificationView);

    public abstract void setModel(EmailVerificationModel emailVerificationModel);
}
