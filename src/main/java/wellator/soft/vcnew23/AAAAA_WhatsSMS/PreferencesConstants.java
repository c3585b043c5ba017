/*
 * Holds the key strings for the app's SharedPreferences file, plus default values stored as
 * strings and a few fixed identifiers and paths. The constants are grouped by area in nested
 * classes. MyFunctions opens the file named here and reads SEARCH_FUN and DATE_FORMAT, using
 * DATE_FORMAT_DEFAULT as the fallback.
 */
package wellator.soft.vcnew23.AAAAA_WhatsSMS;

import android.provider.BaseColumns;

/**
 * Extending BaseColumns brings in _ID and _COUNT. Fields declared in an interface are implicitly
 * public static final, and nested classes are implicitly static, so all values are reached through
 * the type name.
 */
public interface PreferencesConstants extends BaseColumns {

    /**
     * Preferences file name opened with MODE_PRIVATE in MyFunctions. Changing it leaves earlier saved
     * values in the old file.
     */
    public final static String APP_MAIN_PREF="TuitionClassManagementSystem";

    /**
     * Code reading or writing a setting should refer to these constants, because several field
     * names differ from the strings actually stored. For example, AUTH_SALT is saved under
     * "user_id" and ORIFINAL_USER_SMS_BALANCE under "original_user_sms_balance".
     */
    public class SessionManager {
        public static final String USER_LOGIN_COUNTER="user_login_counter";
        public static final String USER_LOGIN_COUNTER_CHECK="user_login_counter_check";
        public static final String LIFETIME_PLAN="lifetime_plan";
        public static final String LIFETIME_PLAN_DOLLER="lifetime_plan_doller";
        public static final String ACCOUNT_SESSION="my_account_session";
        public static final String ACCOUNT_SESSION_ALERT_1="my_account_sessionalert_1";
        public static final String USER_NAME="user_name";
        public static final String USER_MOBILE="user_mobile";
        public static final String USER_EMAIL="use_mail";
        public static final String SEND_MEDIA_FILES="send_media_file";
        public static final String USER_CODE="user_code";
        public static final String USER_SPONSOR_ID ="user_sponsor_id";
        public static final String USER_PASSWORD ="user_password";
        public static final String USER_SMS_BALANCE ="user_sms_balance";
        public static final String ORIFINAL_USER_SMS_BALANCE ="original_user_sms_balance";
        public static final String USER_SENDER_ID="user_sender_id";
        public static final String SMS_SENDER_KEY="sender_key";
        public static final String SUPER_GROUP_SENDER="super_group_sender";
        public static final String DUAL_SIM="dual_sim_selection";
        public static final String USER_SMS_CHARGES="user_sms_charges";
        public static final String USER_EMAIL_LOGIN="user_email_login";
        public static final String COUNTRY_CURRENCY ="country_currency";
        public static final String COUNTRY_NAME ="country_name";
        public static final String COUNTRY_CODE ="country_code";
        public static final String COUNTRY_CALLING_CODE ="country_calling_code";
        /**
         * An int value, not a key; the zero is whatever default index callers pass alongside the
         * DUAL_SIM setting.
         */
        public static final int DEAFULT_SIM = 0;
        public static final String USER_SLIDER_CODE="user_slider_code";
        public static final String USER_ACADEMY_NAME="user_academy_name";
        public static final String USER_ACADEMY_ADDRESS="user_academy_address";
        public static final String WHATSAPP="whatsapp";
        public static final String WHATSAPP_COUNT="whatsapp_count";
        public static final String SENT_MESSAGE_COUNT="sent_message_count";
        public static final String SENT_MESSAGE_FLAG="sent_message_flag";
        public static final String ANDROID_SUPPORT="android_support";
        public static final String FASTMODE_ENABLE="fast_mode_enable";
        public static final String DESKTOP_SUPPORT="desktop_support";
        public static final String REMOVE_CONTACTS="remove_contacts";
        public static final String YOUTUBE_ENGLISH="youtube_english";
        public static final String YOUTUBE_HINDI="youtube_hindi";
        public static final String MESSAGE_SEND_GAP="message_send_gap";
        /**
         * Kept as a string, like the other *_DEFAULT values below, so it can be the fallback for
         * getString; callers must parse it to a number themselves.
         */
        public static final String MESSAGE_SEND_GAP_DEFAULT="600";
        public static final String ANTIBAN_CHECKBOX="antiban_checkbox";
        public static final String UNSUBSCRIBE_CHECKBOX="unsubscribe_checkbox";
        public static final String REMOVE_CONTACT_NUMBER="remove_contact_number";
        public static final String ONE_SHOT_LIMIT="one_shot_limits";
        /**
         * String fallbacks "50" and "100"; these pair with ONE_SHOT_LIMIT and DAILY_MESSAGE_LIMIT
         * read through getString.
         */
        public static final String ONE_SHOT_LIMIT_DEFAULT="50";
        public static final String DAILY_MESSAGE_LIMIT="daily_message_limits";
        public static final String DAILY_LIMIT_DEFAULT="100";
        public static final String VERSION_CODE="version_code";
        public static final String VERSION_NAME="version_name";
        public static final String VERSION_REMARKS="version_remarks";
        public static final String AUTO_UNSUSCRIBED="auto_unsubscribed";
        public static final String WHITE_LEBLE="white_lable";
        /**
         * Read as a boolean defaulting to false. When it is off, the WhatsApp-filtered
         * contactExists returns false immediately.
         */
        public static final String SEARCH_FUN="search_fun";
        public static final String DATE_FORMAT="date_format";
        /**
         * The default equals the storage pattern "yyyy-MM-dd". With it, formatDateApp returns its
         * input unchanged, and formatDateTimeApp gives "yyyy-MM-dd HH:mm:ss".
         */
        public static final String DATE_FORMAT_DEFAULT="yyyy-MM-dd";
        public static final String GROUP_NAME ="grabbed_group_name";
        public static final String GROUP_CONTACTS ="group_contacts";
        public static final String CHAT_CONTACTS_GRAB="chat_contacts_grab";
        public static final String ACCESSIBILITY_SERVICE="accessibility_service";
        public static final String ACCESSIBILITY_SERVICE_GROUP="accessibility_service_group";
        public static final String ACCESSIBILITY_SERVICE_GLOBAL="accessibility_service_global";
        public static final String ACCESSIBILITY_SERVICE_GROUP_NAME="accessibility_service_group_name";
        public static final String PLAY_PAYMENT="play_payment";
        public static final String USER_PLAN_NAME="user_plan_name";
        public static final String USER_PLAN_START_DATE="user_plan_start_date";
        public static final String USER_PLAN_END_DATE="user_plan_end_date";
        public static final String AUTH_SALT="user_id";
        public static final String OVERLAY_PERMISSION_STATUS="overlaypermissionstatus";
        public static final String MOTU_PLAN="motu_plan";
        public static final String CHOTU_PLAN="chotu_plan";
        public static final String CHOTU_ENABLE="chotu_enable";
        public static final String SELECTED_NUMBER="selected_number";
        public static final String SENDING_PROGRESS="sending_progress";
        /**
         * These strings match the account_type selection arguments written literally in
         * MyFunctions.contactExists; editing one does not update the other.
         */
        public static final String WHATSAPP_DEFAULT="com.whatsapp";
        public static final String WHATSAPP_BUSINESS_DEFAULT="com.whatsapp.w4b";
        public static final String SMS_WAY="sms_way";
        public static final String BACKUP_DATE_TIME="backup_date_time";
        public static final String BACKUP_FOLDER="backup_folder";
        public static final String FCM_REG_ID="my_fcm_reg_id";
    }

    /**
     * The two notification ids differ, 100 and 101, so a plain and a big-image notification can be
     * shown or replaced independently.
     */
    public class PushNotificationConfig{
        public static final int NOTIFICATION_ID = 100;
        public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
        public static final String REGISTRATION_COMPLETE = "registrationComplete";
        public static final String PUSH_NOTIFICATION = "pushNotification";
        public static final String TOPIC_GLOBAL = "global";
    }
    /**
     * Paths built at compile time by concatenation: ADS_PIC is "/WhatsPromo/ADS Pics" and
     * PROFILE_PIC is "/WhatsPromo/Profile Pics", both with a leading slash and a space.
     */
    public class FileManager {
        public static final String MAIN_DIR="/WhatsPromo";
        public static final String ADS_PIC=MAIN_DIR +"/ADS Pics";
        public static final String PROFILE_PIC=MAIN_DIR +"/Profile Pics";
    }

    /**
     * Preference key strings for the mobile number and OTP code.
     */
    public class Verification{
        public static final String MOBILE_NUMBER="mobile_number";
        public static final String OTP_CODE="otp_code";
    }
    /**
     * Key strings for the welcome-message settings, separate from the SessionManager keys.
     */
    public class WelcomeMessage {
        public static final String WELCOME_MESSAGE_STATUS="welcome_message_status";
        public static final String WELCOME_MESSAGE_SEND_TO="welcome_message_sendto";
        public static final String WELCOME_MESSAGE_MESSAGE="welcome_message_message";
        public static final String WELCOME_MESSAGE_DELAY="welcome_message_delay";
        public static final String WELCOME_MESSAGE_DAYS="welcome_message_days";
        public static final String WELCOME_MESSAGE_WHATSAPP_TYPE="welcome_message_whatsapp_type";
    }
}
