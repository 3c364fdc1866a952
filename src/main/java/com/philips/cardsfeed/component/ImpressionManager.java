/*
 * Decides, for each bound RecyclerView holder, whether a feed card or native ad has earned an
 * impression. getImpressionTypes derives a key for the holder and sends ad cards to
 * getAdImpressionTypes and other cards to checkCardImpression. Both paths measure the visible
 * height and call trackImpression. If at least half the card shows, startImpression starts or
 * checks a timer in impressionTimes; otherwise expireImpression ends the timer. A
 * ViewableImpression is reported when a timed card is checked again after more than the host's
 * duration (default 1000 ms), and ads also get a one-time OnePixel event. The host is reached
 * through a weak reference for logging and the duration, and the entry methods synchronize on this
 * instance.
 */
package com.philips.cardsfeed.component;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseCard;
import unnamed.CardHeaderHolder;
import unnamed.CardViewHolder;
import unnamed.CardsHost;
import unnamed.CardsLogger;
import kotlin.collections.CollectionsKt;
import unnamed.DfpCardModel;
import unnamed.DfpModel;
import unnamed.DynamicFeedScreenTag;
import unnamed.NativeAdWrapper;
import unnamed.ProfileIconsCardViewHolder;

public final class ImpressionManager {
    /**
     * Every use null-checks both the reference and its referent; with no host, logging is skipped
     * and the duration falls back to the default.
     */
    public final WeakReference callbackRef;
    /**
     * Maps an impression key to the millisecond time the card was first seen viewable.
     * removeStaleImpressions replaces the whole map, so a map obtained earlier from
     * getImpressionTimes goes stale.
     */
    public HashMap impressionTimes;

    public ImpressionManager(WeakReference callbackRef) {
        this.callbackRef = callbackRef;
        this.impressionTimes = new HashMap();
    }

    /**
     * Returns null without touching the timers when the screen is hidden or the holder is a header
     * or profile-icons holder. The visible height is measured before that check even when it goes
     * unused.
     */
    public final ImpressionType checkCardImpression(RecyclerView recyclerView, CardViewHolder cardHolder, boolean screenVisible, String impressionKey) {
        View itemView = cardHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "baseCard.itemView");
        float visibleHeight = getVisibleHeight(recyclerView, itemView);
        if (screenVisible && !(cardHolder instanceof CardHeaderHolder) && !(cardHolder instanceof ProfileIconsCardViewHolder)) {
            // Drops entries of cards no longer attached before tracking, so a card that was
            // detached and later re-bound starts a fresh timer instead of reusing an old start
            // time.
            removeStaleImpressions();
            View cardView = cardHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(cardView, "baseCard.itemView");
            return this.trackImpression(impressionKey, visibleHeight, cardView);
        }
        return null;
    }

    /**
     * Ends the timer of a card that is no longer viewable and removes its entry in both outcomes.
     * If more than the duration had passed, it still counts and ViewableImpression is returned.
     * For example, start 5000, now 6200 and duration 1000 give 1200 > 1000, so ViewableImpression.
     * Exactly 1000 would not count. With no timer for the key, it returns null.
     */
    public final ImpressionType expireImpression(String impressionKey, long now) {
        Long impressionTime = (Long)this.impressionTimes.get(impressionKey);
        if (impressionTime != null) {
            if (now - impressionTime > (long)this.getImpressionDuration()) {
                WeakReference ref = this.callbackRef;
                if (ref != null) {
                    CardsHost host = (CardsHost)ref.get();
                    if (host != null) {
                        CardsLogger logger = host.getLogger();
                        if (logger != null) {
                            logger.log("Card Removed Impression Added not Visible", impressionKey + " : " + now);
                        }
                    }
                }

                this.impressionTimes.remove(impressionKey);
                return ImpressionType.ViewableImpression;
            }

            WeakReference ref = this.callbackRef;
            if (ref != null) {
                CardsHost host = (CardsHost)ref.get();
                if (host != null) {
                    CardsLogger logger = host.getLogger();
                    if (logger != null) {
                        logger.log("Card Removed", impressionKey + " : " + now);
                    }
                }
            }

            this.impressionTimes.remove(impressionKey);
        }
        return null;
    }

    /**
     * The first viewable sighting stores the start time and returns null. Later calls leave the
     * start time unchanged until more than the duration has passed, then remove the entry and
     * return ViewableImpression. For example, start 2000: at 2900 the elapsed 900 gives null, and
     * at 3100 the elapsed 1100 fires. After removal, the next viewable check starts a new timer.
     */
    public final ImpressionType startImpression(String impressionKey, long now) {
        Long impressionTime = (Long)this.impressionTimes.get(impressionKey);
        if (impressionTime != null) {
            if (now - impressionTime > (long)this.getImpressionDuration()) {
                WeakReference ref = this.callbackRef;
                if (ref != null) {
                    CardsHost host = (CardsHost)ref.get();
                    if (host != null) {
                        CardsLogger logger = host.getLogger();
                        if (logger != null) {
                            logger.log("Card Removed Impression Added Visible", impressionKey + " : " + now);
                        }
                    }
                }

                this.impressionTimes.remove(impressionKey);
                return ImpressionType.ViewableImpression;
            }
        } else {
            WeakReference ref = this.callbackRef;
            if (ref != null) {
                CardsHost host = (CardsHost)ref.get();
                if (host != null) {
                    CardsLogger logger = host.getLogger();
                    if (logger != null) {
                        logger.log("Card Added", impressionKey + " : " + now);
                    }
                }
            }

            this.impressionTimes.put(impressionKey, now);
        }
        return null;
    }

    /**
     * Uses the host's value in milliseconds only when it is positive. A null, zero or negative
     * value, or a missing host, falls back to 1000.
     */
    public final int getImpressionDuration() {
        WeakReference ref = this.callbackRef;
        CardsHost host;
        Integer impressionDuration = ref != null && (host = (CardsHost)ref.get()) != null ? host.getImpressionDuration() : null;
        return impressionDuration != null && impressionDuration > 0 ? impressionDuration : 1000;
    }

    /**
     * Returns the live map, not a copy.
     */
    public final HashMap getImpressionTimes() {
        return this.impressionTimes;
    }

    /**
     * Returns the height in pixels of the part of the view that lies inside the container's
     * on-screen rectangle, taken from global visible rects. It returns 0 when they don't overlap,
     * or when measuring throws, in which case the exception goes to the host logger.
     */
    public final float getVisibleHeight(View containerView, View view) {
        int visibleHeight = 0;
        try {
            Rect containerRect = new Rect();
            Rect childRect = new Rect();
            containerView.getGlobalVisibleRect(containerRect);
            view.getGlobalVisibleRect(childRect);
            int containerBottom = containerRect.bottom;
            int childBottom = childRect.bottom;
            int containerTop = containerRect.top;
            int childTop = childRect.top;
            // only views overlapping the container have a visible part
            if (childBottom >= containerTop && childTop <= containerBottom) {
                // The child starts inside the container and runs past its bottom, so the visible
                // part goes from the child's top to the container's bottom. For example, container
                // 100–900 and child 800–1100 give 100.
                if (containerBottom <= childBottom && containerTop <= childTop) {
                    visibleHeight = containerBottom - childTop;
                } else if (containerBottom <= childBottom && containerTop > childTop) {
                    // The child extends past both edges, so the whole container height counts.
                    visibleHeight = containerBottom - containerTop;
                } else if (containerBottom > childBottom && containerTop > childTop) {
                    // The child starts above the container and ends inside it, so the visible part
                    // goes from the container's top to the child's bottom.
                    visibleHeight = childBottom - containerTop;
                } else {
                    // The child lies wholly inside the container.
                    visibleHeight = childBottom - childTop;
                }
            }
        } catch (Exception e) {
            WeakReference ref = this.callbackRef;
            if (ref != null) {
                CardsHost host = (CardsHost)ref.get();
                if (host != null) {
                    CardsLogger logger = host.getLogger();
                    if (logger != null) {
                        logger.logException(e);
                    }
                }
            }
        }
        return visibleHeight;
    }

    /**
     * Reads the clock once, so the chosen start or expire step and its log line share one
     * timestamp.
     */
    public final ImpressionType trackImpression(String impressionKey, float visibleHeight, View itemView) {
        synchronized (this) {
            long now = System.currentTimeMillis();
            return this.isViewable(visibleHeight, itemView) ? this.startImpression(impressionKey, now) : this.expireImpression(impressionKey, now);
        }
    }

    /**
     * Returns an empty list for holders that are not CardViewHolders. The key is the tag id of a
     * DynamicFeedScreenTag on the item view when it has one, otherwise the card id.
     */
    public final List getImpressionTypes(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, boolean screenVisible) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ArrayList list;
        synchronized (this) {
            list = new ArrayList();
            CardViewHolder baseCard = viewHolder instanceof CardViewHolder ? (CardViewHolder)viewHolder : null;

            if (baseCard != null) {
                Object tag = baseCard.itemView.getTag();
                DynamicFeedScreenTag feedScreenTag = tag instanceof DynamicFeedScreenTag ? (DynamicFeedScreenTag)tag : null;
                String impressionKey = feedScreenTag != null ? feedScreenTag.getTagId() : null;
                if (impressionKey == null) {
                    impressionKey = baseCard.getCardModel().getCardId();
                }

                BaseCard cardModel = baseCard.getCardModel();
                DfpCardModel dfpCardModel = cardModel instanceof DfpCardModel ? (DfpCardModel)cardModel : null;
                DfpModel dfpModel;
                NativeAdWrapper adWrapper;
                // Cards with a native ad wrapper take the ad path, which ignores screenVisible,
                // skips the header exclusions and does not prune stale entries. Other cards add at
                // most one type.
                if (dfpCardModel != null && (dfpModel = dfpCardModel.getDfpModel()) != null && (adWrapper = dfpModel.getAdWrapper()) != null) {
                    View itemView = baseCard.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "baseCard.itemView");
                    list.addAll(this.getAdImpressionTypes(impressionKey, recyclerView, itemView, adWrapper));
                } else {
                    ImpressionType impressionType = this.checkCardImpression(recyclerView, baseCard, screenVisible, impressionKey);
                    if (impressionType != null) {
                        list.add(impressionType);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Can return both types in one call: OnePixel when any pixel is visible for the first time,
     * and a ViewableImpression from trackImpression. Once the timer yields a type, the wrapper's
     * viewable flag is set, and later calls skip timing while the wrapper reports that flag.
     */
    public final ArrayList getAdImpressionTypes(String impressionKey, View containerView, View itemView, NativeAdWrapper adWrapper) {
        Intrinsics.checkNotNullParameter(impressionKey, "impressionKey");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(adWrapper, "adWrapper");
        ArrayList result;
        synchronized (this) {
            float visibleHeight = this.getVisibleHeight(containerView, itemView);
            ArrayList impressionTypes = new ArrayList();
            if (visibleHeight > 0.0F && this.tryMarkOnePixel(adWrapper)) {
                impressionTypes.add(ImpressionType.OnePixel);
            }

            if (!adWrapper.isViewableImpressed()) {
                ImpressionType impressionType = this.trackImpression(impressionKey, visibleHeight, itemView);
                if (impressionType != null) {
                    adWrapper.setViewableImpressed(true);
                    impressionTypes.add(impressionType);
                }
            }

            result = impressionTypes;
        }
        return result;
    }

    /**
     * Viewable means at least half the item height is visible, and a zero-height item never
     * qualifies. For example, an item 400 high needs a visible height of at least 200.
     */
    public final boolean isViewable(float visibleHeight, View itemView) {
        return itemView.getHeight() > 0 && visibleHeight / (float)itemView.getHeight() >= 0.5F;
    }

    /**
     * Checks and sets the flag under this manager's lock, so concurrent callers through this
     * manager are granted OnePixel for a wrapper at most once.
     */
    public final boolean tryMarkOnePixel(NativeAdWrapper adWrapper) {
        synchronized (this) {
            if (adWrapper.isOnePixelSent()) {
                return false;
            } else {
                adWrapper.setOnePixelSent(true);
                return true;
            }
        }
    }

    /**
     * Keeps only entries whose key equals the impression key of a currently attached holder: its
     * tag id when present, otherwise its card id. Cleared holders contribute null.
     */
    public final void removeStaleImpressions() {
        // Each element is a weak reference to an attached holder; cleared references and holders
        // without a tag id or card id add null keys.
        Iterable attachedHolders = CardsFeedAdapter.Companion.getAttachedHolders();
        ArrayList activeCardKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachedHolders, 10));
        for (WeakReference reference : (Iterable<WeakReference>) attachedHolders) {
            CardViewHolder holder = (CardViewHolder)reference.get();
            String tagId = null;
            View itemView;
            Object tag;
            if (holder != null && (itemView = holder.itemView) != null) {
                tag = itemView.getTag();
            } else {
                tag = null;
            }
            DynamicFeedScreenTag feedScreenTag = tag instanceof DynamicFeedScreenTag ? (DynamicFeedScreenTag)tag : null;
            if (feedScreenTag != null) {
                tagId = feedScreenTag.getTagId();
            }
            // Uses the same fallback order as getImpressionTypes, so stored keys are matched
            // against the keys they were created with.
            if (tagId == null && holder != null) {
                tagId = holder.getCardModel().getCardId();
            }
            activeCardKeys.add(tagId);
        }

        Map impressionTimes = this.impressionTimes;
        LinkedHashMap activeImpressions = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) impressionTimes.entrySet()) {
            if (activeCardKeys.contains(entry.getKey())) {
                activeImpressions.put(entry.getKey(), entry.getValue());
            }
        }

        // Swaps in a new map instead of removing in place; map references obtained earlier keep
        // the removed entries.
        this.impressionTimes = activeImpressions;
    }

    /**
     * OnePixel means the ad showed at least one pixel; ViewableImpression means the card passed
     * the timed check.
     */
    public enum ImpressionType {
        OnePixel,
        ViewableImpression
    }
}
