package unnamed;

/**
 * Sent by ParseTasks.checkPrivacyNotice when the remote privacy-notice date ("yyyyMMdd") is later
 * than the stored one; MainActivity answers with the policy-update screen.
 */
public final class PrivacyNoticeEvent extends Event {
    public final String lastUpdatedDate;

    public PrivacyNoticeEvent(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public final String getLastUpdatedDate() {
        return lastUpdatedDate;
    }
}
