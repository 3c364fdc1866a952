/*
 * One-second countdown that keeps an active-timer card's subtitle live. It starts at 24 hours
 * minus the time already elapsed, so each tick recovers the elapsed time from the remaining
 * millis. It then formats that time through its TimerItemBuilder and writes it into the card's
 * text. When the builder has no card yet, a tick changes nothing.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.SpannableString;

import com.hp.babyapp.R;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;

/**
 * Countdown timer per side
 */
public final class SideCountDownTimer extends CountDownTimer {
   public final NursingSide side;
   public final ActiveTimerProvider.TimerItemBuilder builder;
   public final TrackerType trackerType;

   public SideCountDownTimer(NursingSide side, ActiveTimerProvider.TimerItemBuilder builder, TrackerType trackerType, long millis) {
      super(millis, 1000L);
      this.side = side;
      this.builder = builder;
      this.trackerType = trackerType;
   }

   @Override
   public void onFinish() {
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // With 86,340,000 ms remaining, elapsed is 60,000 and shows as 00:01:00.
      long elapsedTime = 86400000L - millisUntilFinished;
      int sideTextId;
      if (this.side == NursingSide.LEFT) {
         sideTextId = R.string.nursing_left_side;
      } else {
         sideTextId = R.string.nursing_right_side;
      }

      ActiveTimerProvider.TimerItemBuilder itemBuilder = this.builder;
      // For nursing feeds the text names this timer's side; other tracker types show only the
      // time.
      String stateText = itemBuilder.formatActiveState(itemBuilder.formatDuration(elapsedTime), sideTextId, this.trackerType);
      if (stateText == null) {
         stateText = "";
      }

      ListCardModel item = this.builder.getItem();
      CardTextModel cardText;
      TextContent textContent;
      if (item != null && (cardText = item.getCardTextModel()) != null) {
         textContent = cardText.getTitleSubtitleModel();
      } else {
         textContent = null;
      }

      if (textContent != null) {
         textContent.setText(new SpannableString(stateText));
      }

   }
}
