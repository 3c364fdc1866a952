package unnamed;

import com.hp.babyplus.baby20.more.sounds.SoundsType;
import com.hp.babyplus.baby20.more.sounds.soundUtils.Sound;
import com.hp.babyplus.database.dao.BabyAudioModel;

import java.util.ArrayList;

/**
 * The bundled sounds (the R.raw entries of Sound) as audio models for the sounds lists and deep
 * links. The model type is the sound id, the title is the sound's name, the image is its key for
 * DrawableProvider2, and the file name stays empty because nothing is downloaded.
 */
public class SoundsDataProvider {
    private static SoundsDataProvider instance;

    private final ArrayList<BabyAudioModel> lullabies = new ArrayList<>();
    private final ArrayList<BabyAudioModel> whiteNoise = new ArrayList<>();

    protected SoundsDataProvider() {
        for (Sound sound : Sound.values()) {
            BabyAudioModel model = new BabyAudioModel();
            model.setType(sound.getId());
            model.setIdentifier(sound.getId());
            model.setRemoteKey(sound.name().replace('_', ' '));
            model.setLocalPath(sound.name().toLowerCase());
            (sound.getSoundsType() == SoundsType.WHITE_NOISE ? whiteNoise : lullabies).add(model);
        }
    }

    public static synchronized SoundsDataProvider getInstance() {
        if (instance == null) {
            instance = new SoundsDataProvider();
        }
        return instance;
    }

    public ArrayList<BabyAudioModel> getLullabies() {
        return lullabies;
    }

    public ArrayList<BabyAudioModel> getWhiteNoise() {
        return whiteNoise;
    }

    public BabyAudioModel getLullabyAudio(int id) {
        return find(lullabies, id);
    }

    public BabyAudioModel getWhiteNoiseAudio(int id) {
        return find(whiteNoise, id);
    }

    /** An unknown id gives an empty model, whose empty image makes deep links open the list. */
    private static BabyAudioModel find(ArrayList<BabyAudioModel> models, int id) {
        for (BabyAudioModel model : models) {
            if (model.getType() == id) {
                return model;
            }
        }
        return new BabyAudioModel();
    }
}
