/*
 * Declares the profile table's operations: insert and update of a UserProfile, reading and writing
 * the theme, and four reads that return the profile in different shapes.
 */
package unnamed;

import java.util.List;

/**
 * DAO for profile, the parent's own row.
 */
public interface ProfileDao {
    long insert(UserProfile userProfile);

    int update(UserProfile userProfile);

    String getTheme();

    void updateTheme(String theme);

    BabySettings getProfile();

    BabySettings getProfileWithoutPhoto();

    List<UserProfile> getProfiles();

    ProfileModel getBasicProfile();
}
