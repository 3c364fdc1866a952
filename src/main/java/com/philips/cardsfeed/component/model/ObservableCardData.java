/*
 * Holds the ordered list of feed cards for a UI adapter. Each change is reported as a CardAction
 * (insert or remove, position, count) through a LiveCardList exposed as LiveData. updateCards
 * appends or re-places a card group, may insert a header card from the host's "Header" provider,
 * and then posts an Insert. removeCards deletes matching cards and posts one Remove per card. The
 * host is reached through a weak reference for the reference date, the cards repository and change
 * notification, and visiblePosition is set from outside and used to decide whether a header may be
 * added.
 */
package com.philips.cardsfeed.component.model;

import androidx.lifecycle.LiveData;

import com.philips.cardsfeed.component.core.Action;
import com.philips.uicomponent.constants.DPUICardType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

import unnamed.AppInstances;
import unnamed.BaseCard;
import unnamed.BaseChipCard;
import unnamed.CardAction;
import unnamed.CardGroup;
import unnamed.CardListHelper;
import unnamed.CardProviderFacade;
import unnamed.BaseCardProvider;
import unnamed.CardsHost;
import kotlin.collections.CollectionsKt;
import unnamed.AnalyticsEvent;
import unnamed.HeroCardHeader;
import unnamed.LiveCardList;
import unnamed.ProfileHeaderCardModel;

public final class ObservableCardData {
    public WeakReference ownerRef;
    /**
     * Raw list whose elements are cast to BaseChipCard everywhere. clearCards swaps in a new list,
     * so a list obtained earlier from getCards goes stale.
     */
    public LinkedList cards;
    public LiveCardList updates;
    /**
     * Stays -1 until setVisiblePosition runs; hasConflictingCard compares it with card title
     * resource ids.
     */
    public int visiblePosition;

    public ObservableCardData(WeakReference cardHost) {
        this.ownerRef = cardHost;
        this.cards = new LinkedList();
        this.updates = new LiveCardList();
        this.visiblePosition = -1;
    }

    public final LinkedList getCards() {
        return this.cards;
    }

    public final LiveData getUpdates() {
        return (LiveData)this.updates;
    }

    /**
     * Asks the host's "Header" provider for cards keyed by headerReferenceId, passed as both
     * trailing ids. It uses the host's reference date, or now when none is available. The provider
     * gets a throwaway ObservableCardData, so this instance's list and updates stay untouched.
     * Returns null when the host, repository or provider is missing.
     */
    public final List findHeaderCards(int headerReferenceId) {
        WeakReference hostRef = this.ownerRef;
        CardsHost host;
        DateTime referenceDate;
        if (hostRef == null || (host = (CardsHost)hostRef.get()) == null || (referenceDate = host.getReferenceDate()) == null) {
            referenceDate = DateTime.now();
        }

        WeakReference repoHostRef = this.ownerRef;
        CardsHost repoHost;
        CardProviderFacade repo;
        BaseCardProvider provider;
        List cards;
        if (repoHostRef != null && (repoHost = (CardsHost)repoHostRef.get()) != null && (repo = repoHost.getCardsRepository()) != null && (provider = repo.getProvider("Header")) != null) {
            ObservableCardData dummyObservableCardData = new ObservableCardData(this.ownerRef);
            cards = provider.getCards(referenceDate, dummyObservableCardData, new Sequence("Header", null, null, 6, null), headerReferenceId, headerReferenceId);
        } else {
            cards = null;
        }

        // Gives the last returned card its own analytics event again, or a new "Header" event when
        // it has none.
        BaseCard lastCard = cards != null ? (BaseChipCard)CollectionsKt.lastOrNull(cards) : null;
        if (lastCard != null) {
            BaseCard lastCardChip;
            AnalyticsEvent ae;
            if (cards == null || (lastCardChip = (BaseChipCard)CollectionsKt.lastOrNull(cards)) == null || (ae = lastCardChip.getAnalyticsEvent()) == null) {
                ae = new AnalyticsEvent("Header", headerReferenceId, new ArrayList(), "", false, "");
            }
            lastCard.setAnalyticsEvent(ae);
        }

        return cards;
    }

    /**
     * Inserts the first header card at position and sets its icon id to the given card's icon id
     * minus 1. In that case it returns position minus 1; otherwise position is returned unchanged.
     * For example, a group inserted at 5 gets its header at 5 and the method returns 4.
     */
    public final int addHeaderCard(BaseChipCard card, int position) {
        // check conflicting recycler view elements
        if (!this.hasConflictingCard(card.getTitleResId())) {
            // fetch the header cards
            List headerCards = this.findHeaderCards(card.getTitleResId());
            if (headerCards != null) {
                BaseChipCard lastCard = (BaseChipCard)CollectionsKt.firstOrNull(headerCards);
                if (lastCard != null) {
                    lastCard.setIconResId(card.getIconResId() - 1);
                    cards.add(position, lastCard);
                    --position;
                }
            }
        }

        return position;
    }

    /**
     * Returns true when the list already holds a profile or hero header whose title id equals
     * headerReferenceId, or is at least 2 below visiblePosition. For example, visiblePosition 10
     * and title id 7 give 3 ≥ 2, so there is a conflict. An empty list gives false.
     */
    public final boolean hasConflictingCard(int headerReferenceId) {
        LinkedList cards = this.cards;

        // check for profile or hero header cards already in the list
        if (!(cards instanceof Collection) || !cards.isEmpty()) {
            // Every element must be a BaseChipCard, or this cast throws.
            for (BaseChipCard card : (LinkedList<BaseChipCard>) cards) {
                if ((card instanceof ProfileHeaderCardModel || card instanceof HeroCardHeader)
                        && (card.getTitleResId() == headerReferenceId
                        || visiblePosition - card.getTitleResId() >= 2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks only the first card, and returns false for an empty list.
     */
    public final boolean matchesFirstCard(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        LinkedList cards = this.getCards();
        if (!(cards instanceof Collection) || !cards.isEmpty()) {
            Iterator iterator = cards.iterator();
            if (iterator.hasNext()) {
                return this.matchesSequence(sequence, (BaseChipCard)iterator.next());
            }
        }

        return false;
    }

    /**
     * Three things must match: the analytics card name, the card id, and the placement id. The
     * card id is compared with the sequence's CardData id passed through String.valueOf, so a
     * missing CardData or id becomes the text "null". Because of that, a null card never passes
     * the id step.
     */
    public final boolean matchesSequence(Sequence sequence, BaseChipCard card) {
        AnalyticsEvent cardEvent = card != null ? card.getAnalyticsEvent() : null;
        if (Intrinsics.areEqual(cardEvent != null ? cardEvent.getCardName() : null, sequence.getCardName())) {
            String cardId = card != null ? card.getCardId() : null;
            CardData cardData = sequence.getCardData();
            if (Intrinsics.areEqual(cardId, String.valueOf(cardData != null ? cardData.getId() : null))) {
                AnalyticsEvent placementEvent = card != null ? card.getAnalyticsEvent() : null;
                String placementId = placementEvent != null ? placementEvent.getPlacementId() : null;
                CardData placementData = sequence.getCardData();
                if (Intrinsics.areEqual(placementId, placementData != null ? placementData.getPlacementId() : null)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void setVisiblePosition(int position) {
        this.visiblePosition = position;
    }

    public final void setOwner(WeakReference cardHost) {
        this.ownerRef = cardHost;
    }

    /**
     * Replaces the list without posting any CardAction, so observers receive no removal update.
     */
    public final void clearCards() {
        this.cards = new LinkedList();
    }

    /**
     * Matches cards by both type and id and collects them first, so the list is not changed while
     * it is being iterated.
     */
    public final void removeCards(DPUICardType dpuiCardType, String cardId) {
        Intrinsics.checkNotNullParameter(dpuiCardType, "dpuiCardType");
        Intrinsics.checkNotNullParameter(cardId, "cardId");

        // Find all cards which needs to be removed
        Collection matchingCards = new ArrayList();
        for (Object element : (Iterable)this.cards) {
            BaseChipCard card = (BaseChipCard)element;
            if (card.getDpuiCardType() == dpuiCardType && Intrinsics.areEqual(card.getCardId(), cardId)) {
                matchingCards.add(element);
            }
        }
        LinkedList<BaseChipCard> cardsToRemove = new LinkedList<BaseChipCard>(matchingCards);

        // Remove matching cards from data set
        for (BaseChipCard card : cardsToRemove) {
            // Finds the index before removing, so each posted Remove carries the card's current
            // position, which already reflects earlier removals in this loop.
            int position = this.cards.indexOf(card);
            this.cards.remove(card);

            // Add entry to a live list to remove from UI adapter
            this.updates.setValue(new CardAction(Action.Remove, position, 1));
        }
    }

    /**
     * Does nothing for an empty group. Synchronous appends to the end. Asynchronous appends when
     * the group's first card isn't listed yet. Otherwise it removes every card of the group,
     * posting Remove actions, and re-inserts the group near the first card's index looked up
     * again, then notifies the host. Either way a header may be inserted before the Insert action
     * is posted.
     */
    public final void updateCards(CardGroup cardInfo, UpdateType updateType) {
        Intrinsics.checkNotNullParameter(cardInfo, "cardInfo");
        Intrinsics.checkNotNullParameter(updateType, "updateType");

        List addedCards = cardInfo.getCardViewModels();
        if (!((Collection)addedCards).isEmpty()) {
            int insertPosition;
            // append to adapter based on update type
            if (updateType == UpdateType.Asynchronous) {
                insertPosition = 0;
                if (CardListHelper.indexOfCard(this.cards, (BaseChipCard)addedCards.get(0)) == -1) {
                    insertPosition = this.cards.size();
                    this.cards.addAll((Collection)addedCards);
                } else {
                    for (BaseChipCard card : (List<BaseChipCard>) addedCards) {
                        removeCards(card.getDpuiCardType(), card.getCardId());
                    }
                    int foundIndex = CardListHelper.indexOfCard(this.cards, (BaseChipCard)addedCards.get(0));
                    if (!this.cards.isEmpty()) {
                        // Clamps the position to the last index. For example, 4 cards left and a
                        // found index of 7 give an insert at 3; an emptied list keeps 0.
                        insertPosition = Math.min(CollectionsKt.getLastIndex(this.cards), foundIndex);
                    }
                    this.cards.addAll(insertPosition, (Collection)addedCards);
                }

                // Notify the host that the cards changed
                WeakReference hostRef = this.ownerRef;
                if (hostRef != null) {
                    CardsHost host = (CardsHost)hostRef.get();
                    if (host != null) {
                        host.notifyDataChanged();
                    }
                }
            } else {
                insertPosition = this.cards.size();
                this.cards.addAll((Collection)addedCards);
            }

            BaseChipCard lastCard = (BaseChipCard)CollectionsKt.lastOrNull(addedCards);
            // Uses the group's last card to choose the header, and the position returned here, not
            // insertPosition, goes into the Insert action.
            int headerPosition = lastCard != null ? this.addHeaderCard(lastCard, insertPosition) : insertPosition;

            // populate live list to append items to UI adapter
            this.updates.setValue(new CardAction(Action.Insert, headerPosition, addedCards.size()));
            // Runs only while the app state is active, passing the last added card's title
            // resource id to CardListHelper.setVisibleFrom.
            if (AppInstances.appState.isActive()) {
                BaseChipCard lastAddedCard = (BaseChipCard)CollectionsKt.lastOrNull(addedCards);
                CardListHelper.setVisibleFrom(this.cards, lastAddedCard != null ? lastAddedCard.getTitleResId() : -1);
            }
        }
    }

    /**
     * Synchronous always appends; Asynchronous may re-place an existing group and notifies the
     * host.
     */
    public enum UpdateType {
        Synchronous,
        Asynchronous
    }
}
