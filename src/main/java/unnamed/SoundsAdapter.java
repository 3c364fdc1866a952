/*
 * Shows a list of audio items in a RecyclerView and opens the player screen for the tapped one.
 * Each row shows an item's title and image, loaded from a URL for dynamic lullabies and from a
 * local drawable otherwise, and its click goes to onItemClicked. For dynamic lullabies, an item
 * missing from the media store while the network is down gets a no-internet dialog instead;
 * otherwise the click records an event, saves the sound type and navigates with a bundle built
 * from the item.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.more.sounds.SoundPlayerFragment;
import com.hp.babyplus.baby20.more.sounds.SoundsType;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.database.dao.BabyAudioModel;
import com.hp.babyplus.utils.FileTasks;
import com.hp.dpanalytics.DPAnalytics;

import java.util.ArrayList;

import kotlin.Pair;

public class SoundsAdapter extends RecyclerView.Adapter {

    public String playlistUrl = "https://disneymusic.co/disneylullabyPL";
    public SoundsType soundsType;
    public Context context;
    public ArrayList models;
    public ScreenNavigator fragmentNavigator;
    public DialogNavigator dialogNavigator;
    public BabyPlusAnalyticsTracker analyticsTracker;
    /**
     * No constructor argument sets this; onItemClicked reads it, so it relies on the injection the
     * constructor runs.
     */
    public AppPreferences soundPreferences;
    /**
     * Starts empty; onItemClicked copies it into the shared enum's analytics tag, so the tag stays
     * empty unless topic is set first.
     */
    public String topic = "";

    public SoundsAdapter(SoundsType soundsType, Context context, ArrayList models, ScreenNavigator fragmentNavigator, DialogNavigator dialogNavigator, BabyPlusAnalyticsTracker analyticsTracker) {
        super();
        this.soundsType = soundsType;
        this.context = context;
        this.models = models;
        this.fragmentNavigator = fragmentNavigator;
        this.dialogNavigator = dialogNavigator;
        this.analyticsTracker = analyticsTracker;
        // Runs last, after every constructor argument is stored.
        injectDependencies();
    }

    public final void injectDependencies() {
        BabyPlusApp.getInstance().getAppComponent().injectSoundsAdapter(this);
    }

    public final void onItemClicked(BabyAudioModel babyAudioModel, View view) {
        if (soundsType == SoundsType.DYNAMIC_LULLABIES) {
            // A file already in the media store can play offline, so the dialog appears only when
            // the file is absent and the network is down.
            if (!(FileTasks.FileHelper.existsInMediaStore(context, babyAudioModel.getFileName())) && !(BabyPlusApp.isNetworkAvailable())) {
                dialogNavigator.showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
                // Returning here skips the preference write and navigation, so a blocked click
                // changes no state.
                return;
            } else {
                // Only dynamic lullabies record a click event, and only once the item is known to
                // be playable. The shared enum tag is set to this list's own topic first.
                SoundsType.DYNAMIC_LULLABIES.setAnalyticsTag(topic);
                trackMediaClick();
            }
        }

        // Saved for every sound type, not only dynamic lullabies.
        soundPreferences.setLullabySoundType(soundsType.getId());
        Bundle soundBundle = new Bundle();
        // The bundle carries the item three ways: its pk, its audio id and the parcelable model
        // itself.
        soundBundle.putInt("pk", babyAudioModel.getPk());
        soundBundle.putString("AUDIO_ID", babyAudioModel.getAudioId());
        soundBundle.putParcelable("AUDIO_MODEL", babyAudioModel);
        SoundPlayerFragment baby20SoundsFragment = SoundPlayerFragment.Companion.newInstance(soundBundle);
        fragmentNavigator.navigateTo(baby20SoundsFragment);
    }

    public final void trackMediaClick() {
        // Reads the tag back from the enum, so it reports whatever topic onItemClicked set just
        // before.
        Pair<String, String> eventProperties = new Pair<>("Type", SoundsType.DYNAMIC_LULLABIES.getAnalyticsTag());
        // Only category, action, one property pair and event type are given; the other slots are
        // null.
        analyticsTracker.trackEventWithPairs("Media", "Clicked", eventProperties, null, null, null, null, null, null, null, null, DPAnalytics.EVENT_TYPE_SCREEN);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount returns models.size(), so every bound position is below it and the type is
        // 0; 1 comes back only for a position past the list.
        if (position < models.size()) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same bound as getItemViewType: a position past the list binds nothing.
        if (position < models.size()) {
            ViewHolder vh = (ViewHolder) holder;
            BabyAudioModel babyMedia = (BabyAudioModel) models.get(position);
            vh.titleView.setText((babyMedia).getTitle());

            if (soundsType == SoundsType.DYNAMIC_LULLABIES) {
                ImageLoader.Companion.loadImageUrl(context, (vh).iconView, (babyMedia).getImage(), R.drawable.transparent_dot);
            } else {
                (vh).iconView.setImageDrawable(DrawableProvider2.getDrawable((babyMedia).getImage()));
            }

            // A fresh listener is set on every bind, replacing the previous item's, so a recycled
            // row opens the item it now shows.
            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked(babyMedia, view);
                }
            });
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored since every row uses this layout; with a null parent, the root
        // view's layout params from the XML are not applied.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.custom_layout_baby_whitenoise, null);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * View holder to display each RecylerView item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public RelativeLayout layout;

        public ViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.tv_WhiteNoiseTitle);
            iconView = (ImageView) v.findViewById(R.id.iv_WhiteNoiseIcon);
            layout = (RelativeLayout) v.findViewById(R.id.whiteNoiseLayout);

        }

    }

}
