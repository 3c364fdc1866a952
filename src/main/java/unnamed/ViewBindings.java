/*
 * Static helpers that style Android views from strings, resource ids, byte arrays, URLs and
 * numeric ranges. Most drawable setters go through resolveDrawable, so resources load with the
 * view's own theme. Byte-array setters decode a bitmap when bytes are present and fall back to a
 * placeholder drawable when they are null or empty. Remote images go to Glide, or, for a
 * ProgressiveImageView, to Fresco or ImageLoader. Each call works only on the view it is given and
 * on nothing else.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.customviews.CircleImageView;
import com.hp.babyplus.baby20.utils.customviews.ProgressiveImageView;
import com.kevalpatel2106.rulerpicker.RulerValuePicker;
import com.richpath.RichPathView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Pair;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.text.StringsKt;

/**
 * Holds only static methods and no fields.
 */
public abstract class ViewBindings {

    public static final void setBabyStateStyle(TextView textView, String currentBabyState) {
        Context context = textView.getContext();

        // Compares against localized string resources, so the state must be the text of one of
        // those resources; a null state matches neither.
        if (Objects.equals(currentBabyState, context.getString(R.string.activeState))) {
            applyTextStyle(textView, context, R.style.SwitchBabyActive, R.drawable.light_primary_button_background);
        } else if (Objects.equals(currentBabyState, context.getString(R.string.trackingState))) {
            applyTextStyle(textView, context, R.style.PinkButtonLite, R.drawable.light_pink_button_background);
        } else {
            // Any other state, null included, hides the view; both matching branches set it
            // visible again through applyTextStyle, so a hidden view comes back once its state
            // matches.
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the two style strings change anything; any other value leaves the background and text
     * colour as they were.
     */
    public static final void setDateStyle(TextView textView, String style) {
        int selectedText = ContextCompat.getColor(textView.getContext(), R.color.text_color_bright);
        int normalText = ContextCompat.getColor(textView.getContext(), R.color.colorPrimary);

        if (Objects.equals(style, textView.getContext().getString(R.string.my_weight_onboarding_date_style))) {
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.white_button_background));
            textView.setTextColor(normalText);
        } else if (Objects.equals(style, textView.getContext().getString(R.string.my_weight_date_style))) {
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.primary_button_background));
            textView.setTextColor(selectedText);
        }
    }

    public static final void applyTextStyle(TextView textView, Context context, int styleRes, int background) {
        // Visibility is restored first because setBabyStateStyle may have hidden this view
        // earlier.
        textView.setVisibility(View.VISIBLE);
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, styleRes);
        // A text appearance carries text attributes only, so the background is set in a separate
        // step.
        textView.setBackground(ContextCompat.getDrawable(context, background));
    }

    public static final Drawable resolveDrawable(Context context, int resourceId) {
        // Passing the context's theme lets theme attributes referenced inside the drawable
        // resolve.
        return ResourcesCompat.getDrawable(context.getResources(), resourceId, context.getTheme());
    }

    public static final void setTextWithLineBreaks(TextView textView, String text, SurveyItem containingSurvey) {
        if (text != null) {
            // Turns the two-character sequence backslash plus n into a real newline, so
            // "Feed\\nSleep" shows on two lines; null text leaves the old text in place.
            String withLineBreaks = text.replace("\\n", "\n");
            textView.setText(withLineBreaks);
        }
    }

    public static final void setButtonEnabled(TextView textView, boolean enabled) {
        // Index 0 is the left compound drawable, which must be set; mutate gives this view its own
        // drawable state, so the tint does not spread to other views that share the resource.
        Drawable compoundDrawable = textView.getCompoundDrawables()[0].mutate();

        textView.setEnabled(enabled);

        if (enabled) {
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.light_primary_button_background));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary));
            // SRC_IN keeps the icon's shape from its alpha and fills it with the tint colour.
            compoundDrawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
        } else {
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.dpui_button_disabled));
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_color_bright));
            compoundDrawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), R.color.white), PorterDuff.Mode.SRC_IN));
        }
    }

    public static final void setImageRes(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }

    public static final void loadImageUrl(ImageView imageView, String url) {
        if (url != null) {
            // Glide ties the request to the view; a null URL leaves the current image showing.
            com.bumptech.glide.Glide.with(imageView).load(url).into(imageView);
        }
    }

    public static final void setCircleImageRes(CircleImageView view, int resourceId) {
        Drawable drawable = resolveDrawable(view.getContext(), resourceId);
        view.setImageDrawable(drawable);
    }

    public static final void setImageOrPlaceholder(byte[] imageBytes, ImageView imageView, boolean isFemale, Pair<Integer, Integer> colorPair) {
        if (imageBytes != null && imageBytes.length != 0) {
            // If decodeByteArray cannot decode the bytes, it returns null and the view ends up
            // with no image.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(
                    imageBytes, 0,
                    imageBytes.length, new BitmapFactory.Options()
            ));
            // The shadow is turned on only for a real photo; the placeholder branch does not turn
            // it off.
            if (imageView instanceof CircleImageView) ((CircleImageView) imageView).setShowShadow(true);
        } else {
            // The pair holds drawable ids: the first is used when isFemale is true, the second
            // otherwise.
            Drawable drawable = resolveDrawable(imageView.getContext(), isFemale ? colorPair.getFirst() : colorPair.getSecond());
            imageView.setImageDrawable(drawable);
        }
    }

    public static final void setIndeterminateDrawableRes(SeekBar seekBar, int resourceId) {
        seekBar.setIndeterminateDrawable(resolveDrawable(seekBar.getContext(), resourceId));
    }

    public static final void setRange(RulerValuePicker picker, ComparableContainer minMaxValue) {
        // Both bounds must be Numbers; each is rounded to the nearest int, with halves going up,
        // so 2.5 to 10.4 gives 3 to 10.
        picker.setMinMaxValue(
                kotlin.math.MathKt.roundToInt(((Number) minMaxValue.getStart()).doubleValue()),
                kotlin.math.MathKt.roundToInt(((Number) minMaxValue.getEndInclusive()).doubleValue()));
    }

    /** The same for a Kotlin range (the weight pickers' bounds). */
    public static final void setRange(RulerValuePicker picker, kotlin.ranges.ClosedFloatingPointRange<Double> minMaxValue) {
        // Rounding works the same way, so 1.5 to 5.49 becomes 2 to 5.
        picker.setMinMaxValue(
                kotlin.math.MathKt.roundToInt(minMaxValue.getStart()),
                kotlin.math.MathKt.roundToInt(minMaxValue.getEndInclusive()));
    }

    public static final void setProgressDrawableRes(SeekBar seekBar, int resourceId) {
        seekBar.setProgressDrawable(resolveDrawable(seekBar.getContext(), resourceId));
    }

    public static final void loadProgressiveImage(ProgressiveImageView view, String url) {
        ImageView imageView = view.getImageView();
        // With no view or no URL, nothing is loaded and the current image stays.
        if (imageView != null && url != null) {
            if (imageView instanceof SimpleDraweeView) {
                // Progressive rendering shows coarser scans of a progressive JPEG first and
                // refines them as data arrives.
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true);
                AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setOldController(((SimpleDraweeView) imageView).getController());
                try {
                    ((SimpleDraweeView) imageView).setController(controllerBuilder.setImageRequest(builder.build()).build());
                } catch (Exception ex) {
                    // Retry once with the other rendering mode, then give up silently
                    try {
                        // The retry reuses the same builders with only the progressive flag turned
                        // off.
                        builder.setProgressiveRenderingEnabled(false);
                        ((SimpleDraweeView) imageView).setController(controllerBuilder.setImageRequest(builder.build()).build());
                    } catch (Exception notTryAgain) {
                    }
                }
            } else {
                ImageLoader.Companion loader = ImageLoader.Companion;
                // Views that are not Fresco views go to ImageLoader, which is also given a
                // drawable resource id after the URL.
                loader.loadImageUrl(
                        imageView.getContext(),
                        imageView,
                        url,
                        R.drawable.timeline_card_face_a_day);
            }
        }
    }

    public static final void setImageBytes(ImageView imageView, byte[] imageBytes) {
        if (imageBytes != null && imageBytes.length != 0) {
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(
                    imageBytes, 0,
                    imageBytes.length, new BitmapFactory.Options()
            ));
        } else {
            // Unlike setImageOrPlaceholder, the fallback here is one fixed placeholder and shadows
            // are not touched.
            imageView.setImageDrawable(resolveDrawable(imageView.getContext(), R.drawable.baby_switch_place_holder));
        }
    }

    public static final void setBackgroundColorFilter(TextView textView, String color) {
        // A blank string, empty or whitespace only, clears the tint; any other value must be a
        // colour string that Color.parseColor accepts, such as "#FF8800", or parseColor throws.
        if (!StringsKt.isBlank(color))
            textView.getBackground().setColorFilter(new PorterDuffColorFilter(android.graphics.Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        else
            textView.getBackground().clearColorFilter();
    }

    public static final void setBackgroundDrawableRes(View view, int resourceId) {
        Drawable drawable = resolveDrawable(view.getContext(), resourceId);
        view.setBackground(drawable);
    }

    public static final void setGradientBackground(ViewGroup group, int drawableRes, int tintRes) {
        // ColorCompat takes the tint id before the drawable id, the reverse of this method's
        // parameter order.
        group.setBackground(ColorCompat.getGradientDrawable(group.getContext(), tintRes, drawableRes));
    }

    public static final void setImageBackgroundRes(ImageView imageView, int resourceId) {
        Drawable drawable = resolveDrawable(imageView.getContext(), resourceId);
        imageView.setBackground(drawable);
    }

    public static final void setToggleBackgroundRes(ToggleButton button, int resourceId) {
        Drawable drawable = resolveDrawable(button.getContext(), resourceId);
        button.setBackground(drawable);
    }

    public static final void setStartDrawableRes(TextView view, int resourceId) {
        // Forwards to setCompoundDrawableStartRes; the top and end variants below forward the same
        // way.
        setCompoundDrawableStartRes(view, resourceId);
    }

    public static final void setCompoundDrawableWithTint(TextView view, int drawableRes, int tintRes) {
        // The start icon is built through the same ColorCompat path as setGradientBackground,
        // again with the tint id first.
        CompoundDrawables.setStartDrawable(view, ColorCompat.getGradientDrawable(view.getContext(), tintRes, drawableRes));
    }

    public static final void setTopDrawableRes(TextView view, int resourceId) {
        setCompoundDrawableTopRes(view, resourceId);
    }

    public static final void setEndDrawableRes(TextView view, int resourceId) {
        setCompoundDrawableEndRes(view, resourceId);
    }

    public static final void setCompoundDrawableStartRes(TextView view, int resourceId) {
        // Resolves the drawable with the view's theme and hands it to CompoundDrawables for
        // placement; the top and end versions differ only in position.
        CompoundDrawables.setStartDrawable(view, resolveDrawable(view.getContext(), resourceId));
    }

    public static final void setCompoundDrawableTopRes(TextView view, int resourceId) {
        CompoundDrawables.setTopDrawable(view, resolveDrawable(view.getContext(), resourceId));
    }

    public static final void setCompoundDrawableEndRes(TextView view, int resourceId) {
        CompoundDrawables.setEndDrawable(view, resolveDrawable(view.getContext(), resourceId));
    }

    public static final void setVectorDrawableRes(RichPathView view, int resourceId) {
        view.setVectorDrawable(resourceId);
    }

    public static final void setImageOrPlaceholderCentered(ImageView imageView, byte[] imageBytes, boolean isFemale) {
        // Both entries of the pair are the same yearbook image, so isFemale has no visible effect
        // on the placeholder.
        setImageOrPlaceholder(imageBytes, imageView, isFemale, new Pair<>(R.drawable.ic_yearbook_default, R.drawable.ic_yearbook_default));
        // Center crop is set only for a decoded photo; the placeholder path keeps whatever scale
        // type the view already had.
        if (imageBytes != null && imageBytes.length != 0)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
