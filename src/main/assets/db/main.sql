CREATE TABLE "message_register" (
"register_id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
"register_message"  TEXT,
"register_contacts"  TEXT,
"register_sent"  INTEGER,
"register_whatsapp_type"  TEXT,
"register_date"  TEXT,
"register_datetime"  TEXT);
CREATE TABLE "super_group" (
"super_group_id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
"super_group_name"  TEXT,
"super_group_contacts"  TEXT,
"super_group_add_datetime"  TEXT);
CREATE TABLE "chat_bot" (
"chatbot_id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
"chatbot_name"  TEXT,
"chatbot_send_to"  TEXT,
"chatbot_whatsapp_type"  TEXT,
"chatbot_keywords"  TEXT,
"chatbot_message"  TEXT,
"chatbot_days"  TEXT,
"chatbot_time_type"  TEXT,
"chatbot_time_from"  TEXT,
"chatbot_time_to"  TEXT,
"chatbot_saved_numbers"  TEXT,
"chatbot_send_count"  INTEGER DEFAULT 0,
"chatbot_status"  TEXT);
