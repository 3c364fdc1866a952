package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Names of the server settings the app reads through CryptoConstants.decrypt. Each names a string
 * resource (res/values/infra.xml) that points the app at the services on this machine. The _ALT
 * and production names are the release variants; here both variants read the same setting.
 */
public interface ServerKeys {
    byte[] FACEBOOK_APP_ID = key("server_facebook_app_id");
    byte[] FACEBOOK_CLIENT_TOKEN = key("server_facebook_client_token");
    byte[] PARSE_APP_ID = key("server_parse_app_id");
    byte[] PARSE_APP_ID_ALT = key("server_parse_app_id");
    byte[] PARSE_SERVER = key("server_parse_url");
    byte[] PARSE_SERVER_ALT = key("server_parse_url");
    byte[] PARSE_UDI_APP_ID = key("server_parse_udi_app_id");
    byte[] PARSE_UDI_APP_ID_ALT = key("server_parse_udi_app_id");
    byte[] PARSE_SERVER_KEY = key("server_s3_signing_key");
    byte[] DEFAULT_KEY = key("server_s3_signing_key");
    byte[] ANALYTICS_BUCKET = key("server_analytics_bucket");
    byte[] ANALYTICS_TEST_BUCKET = key("server_analytics_bucket");
    byte[] ANALYTICS_ACCESS_KEY = key("server_analytics_access_key");
    byte[] ANALYTICS_ENDPOINT = key("server_s3_endpoint");
    byte[] CMS_BABY_SPACE_ID = key("server_cms_space_id");
    byte[] CMS_BABY_ACCESS_TOKEN = key("server_cms_access_token");
    byte[] CMS_ENDPOINT = key("server_cms_endpoint");
    byte[] GOOGLE_SERVER_ID_DEVELOPMENT = key("server_google_client_id");
    byte[] GOOGLE_SERVER_ID_PRODUCTION = key("server_google_client_id");
    byte[] MEDIA_FILE_BUCKET_NAME = key("server_media_bucket");
    byte[] MEDIA_FILE_TEST_BUCKET_NAME = key("server_media_bucket");

    static byte[] key(String settingName) {
        return settingName.getBytes(StandardCharsets.UTF_8);
    }
}
