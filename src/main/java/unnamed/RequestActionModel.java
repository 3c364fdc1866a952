package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data shown on a request screen.
 * @property imageResource The image resource id
 * @property titleText The title text
 * @property bodyText The body text
 * @property cta1Text The first call-to-action text
 * @property cta2Text The second call-to-action text
 * @property toggleVisibility Whether the toggle is visible
 * @property toggleText The toggle text
 */
public final class RequestActionModel {
	public final boolean toggleVisibility;
	/**
	 * These fields are public and mutable yet feed equals and hashCode; changing one while the
	 * object is a hash key makes it unfindable.
	 */
	public int imageResource;
	public String titleText;
	public String bodyText;
	public String cta1Text;
	public String cta2Text;
	public final String toggleText;

	public RequestActionModel(int imageResource, String titleText, String bodyText, String cta1Text, String cta2Text, boolean toggleVisibility, String toggleText) {
		// Each string argument goes through Intrinsics.checkNotNullParameter before any field is assigned; the two primitive
		// arguments are not passed to it.
		Intrinsics.checkNotNullParameter(titleText, "titleText");
		Intrinsics.checkNotNullParameter(bodyText, "bodyText");
		Intrinsics.checkNotNullParameter(cta1Text, "CTA1Text");
		Intrinsics.checkNotNullParameter(cta2Text, "CTA2Text");
		Intrinsics.checkNotNullParameter(toggleText, "toggleText");
		this.imageResource = imageResource;
		this.titleText = titleText;
		this.bodyText = bodyText;
		this.cta1Text = cta1Text;
		this.cta2Text = cta2Text;
		this.toggleVisibility = toggleVisibility;
		this.toggleText = toggleText;
	}

	public final String getBodyText() {
		return bodyText;
	}

	public final String getCta1Text() {
		return cta1Text;
	}

	public final String getCta2Text() {
		return cta2Text;
	}

	public final int getImageResource() {
		return imageResource;
	}

	public final String getTitleText() {
		return titleText;
	}

	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RequestActionModel)) {
			return false;
		} else {
			RequestActionModel that = (RequestActionModel) other;
			// Compares the same seven fields that hashCode combines; keep the two in step.
			if (imageResource != that.imageResource) {
				return false;
			} else if (!Intrinsics.areEqual(titleText, that.titleText)) {
				return false;
			} else if (!Intrinsics.areEqual(bodyText, that.bodyText)) {
				return false;
			} else if (!Intrinsics.areEqual(cta1Text, that.cta1Text)) {
				return false;
			} else if (!Intrinsics.areEqual(cta2Text, that.cta2Text)) {
				return false;
			} else if (toggleVisibility != that.toggleVisibility) {
				return false;
			} else {
				return Intrinsics.areEqual(toggleText, that.toggleText);
			}
		}
	}

	public final boolean getToggleVisibility() {
		return toggleVisibility;
	}

	public int hashCode() {
		int result = Integer.hashCode(imageResource);
		// Calls hashCode on each string directly, so every string field must be non-null here.
		result = result * 31 + titleText.hashCode();
		result = result * 31 + bodyText.hashCode();
		result = result * 31 + cta1Text.hashCode();
		result = result * 31 + cta2Text.hashCode();
		result = result * 31 + Boolean.hashCode(toggleVisibility);
		return result * 31 + toggleText.hashCode();
	}

	public String toString() {
		// The CTA fields print as CTA1Text and CTA2Text, the names used in the constructor checks,
		// not the field names.
		return "RequestActionModel(imageResource=" + imageResource + ", titleText=" + titleText + ", bodyText=" + bodyText + ", CTA1Text=" + cta1Text + ", CTA2Text=" + cta2Text + ", toggleVisibility=" + toggleVisibility + ", toggleText=" + toggleText + ")";
	}
}
