/*
 * Gathers the JSON keys and column names shared by the model classes in one place. Each model
 * field's @SerializedName, and its @DatabaseField column where one exists, points at one of these
 * constants, so parsing and storage use the same spelling.
 */
package com.selsadex.brodie.model;

/**
 * Interface fields are implicitly public static final compile-time constants, which annotation
 * values require. Each value serves as both a database column name and a @SerializedName value, so changing
 * one renames a column in tables already stored.
 */
public interface JsonName {

    String ACTIVE = "active";
    String ADDRESS = "address";
    String CALENDAR_ID = "calendar_id";
    String CITIES = "cities";
    String CITY_ID = "city_id";
    String CLIENT = "client";
    String CLUBS = "clubs";
    String CLUBS_IDS = "clubs_ids";
    String CLUB_ID = "club_id";
    String CLUB_MANAGER = "club_manager";
    String COLOR = "color";
    String COURSES = "courses";
    String COURSE_ID = "course_id";
    String COURSE_SCHEDULES = "course_schedules";
    String COURSE_SCHEDULE_ID = "course_schedule_id";
    String COURSE_TYPES = "course_types";
    String CREATED = "created";
    String DATE = "date";
    String DESCRIPTION = "description";
    String DURATION = "duration";
    String EMAIL = "email";
    String END = "end";
    String END_DATE = "end_date";
    String END_TIME = "end_time";
    String I18N = "i18n";
    /**
     * Used as the primary key column in the Instance, Notification and SpecialOffer tables and as
     * the plain "id" JSON key elsewhere.
     */
    String ID = "id";

    String INSTANCE = "instance";
    String INSTANCES = "instances";
    /**
     * The key through which Notification, Place, Schedule, SpecialOffer, TrainingEvent and User
     * records carry an instance id.
     */
    String INSTANCE_ID = "instance_id";

    String INSTRUCTOR_ID = "instructor_id";
    String INSTRUCTOR_NAME = "instructor_name";
    String INTERNAL = "internal";
    String LANGUAGE_ID = "language_id";
    String LOAD = "load";
    String LOGIN = "login";
    /**
     * Bound to Instance.myMaxClubsCount, whose field name does not match this key.
     */
    String MAX_CLUBS = "max_clubs";
    String NAME = "name";
    String OPENING_HOURS = "opening_hours";
    String OWNER_ID = "owner_id";
    String PARENT_ID = "parent_id";
    /**
     * Gson reads this key into User.myPassword.
     */
    String PASS = "pass";
    String PHONE = "phone";
    String PLACES_NAMES = "places_names";
    String PRESENTABLE_NAME = "presentable_name";
    String PRIORITY = "priority";
    String ROOT = "root";
    String SOURCE_ID = "source_id";
    String START = "start";
    String START_DATE = "start_date";
    String START_TIME = "start_time";
    String TAGS = "tags";
    /**
     * Unlike most constants here, the value is not the lower-cased name: the key is just "paid".
     */
    String TAG_PAID = "paid";
    String TEXT = "text";
    String TIMEZONE_ID = "timezone_id";
    String TITLE = "title";
    String TOOLTIP_IMG = "tooltip_img";
    String TYPE_ID = "type_id";
    String URL = "url";
    String USER_ID = "user_id";
    String YOUTUBE_ID = "youtube_id";
}
