package com.weldadex.utils;

/**
 * Shared constants: preference keys read and written through Utils, the audit type codes sent to
 * the server, and the like/unlike/bookmark flags that each screen's loadFlag refreshes.
 */
public class DataConstants {

    // Preference keys (Utils)
    public static final String MAC_ID = "mac_id";
    public static final String LANG_ID = "lang_id";
    public static final String USER_TOKEN = "user_token";
    public static final String RELEASE_VERSION = "release_version";
    public static final String DEVICE_MANUFACTURER = "device_manufacturer";
    public static final String DEVICE_MODEL = "device_model";
    public static final String DEVICE_OS = "device_os";
    public static final String DEVICE_CARRIER_NAME = "device_carrier_name";
    public static final String DEVICE_COUNTRY_NAME = "device_country_name";
    public static final String DEVICE_VENDOR_ID = "device_vendor_id";
    public static final String IS_FROM_DRAWER_RATE = "is_from_drawer_rate";
    public static final String IS_AUTO_PLAY = "is_auto_play";

    // Audit ids returned by the audit calls, kept until the matching save call reads them
    public static final String LIKE_USER_AU_ID = "like_user_au_id";
    public static final String UNLIKE_USER_AU_ID = "unlike_user_au_id";
    public static final String SHARE_USER_AU_ID = "share_user_au_id";
    public static final String BOOKMARK_USER_AU_ID = "bookmark_user_au_id";
    public static final String FEEDBACK_USER_AU_ID = "feedback_user_au_id";

    // Ids of the last like, unlike and bookmark found, kept (as int values) until deleted
    public static final String LIKE_ID = "like_id";
    public static final String UNLIKE_ID = "unlike_id";
    public static final String BOOKMARK_ID = "bookmark_id";

    // Audit types
    public static final String AUDIT_OPEN_APP = "open_app";
    public static final String AUDIT_CLOSE_APP = "close_app";
    public static final String AUDIT_OPEN_INFOGRAPH = "open_infograph";
    public static final String AUDIT_CLOSE_INFOGRAPH = "close_infograph";
    public static final String AUDIT_OPEN_HEADLINES = "open_headlines";
    public static final String AUDIT_CLOSE_HEADLINES = "close_headlines";
    public static final String AUDIT_WEBVIEW_INFOGRAPH = "webview_infograph";
    public static final String AUDIT_LIKE_INFOGRAPH = "like_infograph";
    public static final String AUDIT_UNLIKE_INFOGRAPH = "unlike_infograph";
    public static final String AUDIT_BOOKMARK_INFOGRAPH = "bookmark_infograph";
    public static final String AUDIT_UNBOOKMARK_INFOGRAPH = "unbookmark_infograph";
    public static final String AUDIT_FEEDBACK_INFOGRAPH = "feedback_infograph";
    public static final String AUDIT_SEARCH_STRING = "search_string";
    public static final String AUDIT_SHARE_FACEBOOK = "share_facebook";
    public static final String AUDIT_SHARE_TWITTER = "share_twitter";
    public static final String AUDIT_SHARE_WHATSAPP = "share_whatsapp";
    public static final String AUDIT_SHARE_INSTAGRAM = "share_instagram";
    public static final String AUDIT_SHARE_PINTEREST = "share_pinterest";
    public static final String AUDIT_SHARE_EMAIL = "share_email";
    public static final String AUDIT_CREATE_DECK = "create_deck";
    public static final String AUDIT_INTRO_DRAWER = "intro_drawer";
    public static final String AUDIT_PASTE_URL = "paste_url";
    public static final String AUDIT_CHOOSE_IMAGE = "choose_image";
    public static final String AUDIT_ADD_DESCRIPTION = "add_description";
    public static final String AUDIT_CHOOSE_CATEGORIES = "choose_categories";
    public static final String AUDIT_USER_CONTENT_UPLOADED = "user_content_uploaded";
    public static final String AUDIT_THUMBS_UP_FEEDBACK = "thumbs_up_feedback";
    public static final String AUDIT_THUMBS_DOWN_FEEDBACK = "thumbs_down_feedback";
    public static final String AUDIT_REMIND_ME_LATER = "remind_me_later";
    public static final String AUDIT_NO_THANKS = "no_thanks";
    public static final String OPEN_ENQUIRY_FORM = "open_enquiry_form";
    public static final String SUBMIT_ENQUIRY_FORM = "submit_enquiry_form";

    /** Id sent for the user, the app having no sign-in. */
    public static final int USER_ANNOM = 1;
    /** ad_flag of the bookmark and subscription lists: ask for ad rows in the results. */
    public static final String AD_FLAG_VALUE = "true";
    public static final String DEVICE_PLATFORM = "Android";

    // State of the infograph on screen, as last read from the server
    public static boolean IS_LIKED;
    public static boolean IS_UNLIKED;
    public static boolean IS_BOOKMARKED;
    public static boolean IS_SHARED;
    public static boolean IS_FEEDBACK;
}
