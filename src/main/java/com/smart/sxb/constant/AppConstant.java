/*
 * Holds app-wide constants: WeChat app credentials, string tags for collection actions, exercise
 * and collection categories and refresh targets, integer codes for answer and analysis views and
 * question input models, size and delay values, topic kinds and the file-provider authority.
 */
package com.smart.sxb.constant;

public class AppConstant {

    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WE_CHAT_SECRET = "YOUR_WECHAT_SECRET";



    public static final String ADD_COLLECTION = "ADD_COLLECTION";
    public static final String EDIT_COLLECTION = "EDIT_COLLECTION";
    public static final String DELETE_COLLECTION = "DELETE_COLLECTION";
    public static final String CHAPTER_EXERCISES = "chapter_exercises";
    public static final String PAPER_EXERCISES = "paper_exercises";
    public static final String WRONG_QUESTIONS = "wrong_questions";
    public static final String QUESTIONS_COLLECTION = "questions_collection";
    public static final String PAPER_COLLECTION = "paper_collection";
    public static final String EXERCISES_NOTES = "exercises_notes";
    public static final String REFRESH_COURSE = "REFRESH_COURSE";
    public static final String REFRESH_MAIN = "REFRESH_MAIN";
    public static final String HOME = "home";
    public static final String MY_TASK = "my_task";
    public static final int ThrottleFirst = 1500;

    /**
     * The three view codes here and the two model codes below are five distinct values, so a
     * switch over them can tell every case apart.
     */
    public static final int ANSWER = 111;
    public static final int ANALYSIS_SINGLE = 222;
    public static final int ANALYSIS_MULTI = 333;

    public static final int ChoiceModel = 123;
    public static final int FillModel = 124;

    public static final int MAX_WIDTH = 100;
    public static final int MAX_HEIGHT = 120;

    public static final long DELAY_TIME = 500L;

    /**
     * Topic kinds start at 10000, well away from the small codes above.
     */
    public static final int TOPIC_HOMEWORK = 10000;
    public static final int TOPIC_PAPER = 10001;

    /**
     * If this is used as a content-provider authority, it has to equal the authority declared for
     * that provider in the manifest.
     */
    public static final String PROVIDER_AUTHORITIES = "com.smart.sxb.fileProvider";
}
