package unnamed;

/** Base of the modules' binding mappers. No BR table ships with the modules, so no mapper can name a BR id. */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
