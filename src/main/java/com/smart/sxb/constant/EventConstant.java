/*
 * String tags that name events passed between screens: collection create, rename, edit and delete,
 * refreshes of collection, course, notes, home, task, wrong-question and top views, moving between
 * questions, answer-paper saving, paper, question and video state, answer updates, lost login and
 * WeChat code selection. Renaming a field changes nothing at runtime; only its string value is
 * seen by code that reads the tag.
 */
package com.smart.sxb.constant;

public class EventConstant {

    public final static String Event_Add_Collection = "Event_New_Collection";
    public final static String Event_Send_Collection_Name = "Event_Edit_Collection_Name";
    public final static String Event_Delete_Collection = "Event_Delete_Collection";
    public final static String Event_Edit_Collection = "Event_Edit_Collection";
    public final static String Event_Refresh_QuestionsCollectionFragment = "Event_Refresh_QuestionsCollectionFragment";
    public final static String Event_Refresh_PaperCollectionFragment = "Event_Refresh_PaperCollectionFragment";
    public final static String Event_Refresh_Favorites_Course = "Event_Refresh_Favorites_Course";
    /**
     * One tag moves to the next question and the other to the next child question; they are
     * separate strings, so each is handled on its own.
     */
    public final static String Event_Go_Next_Question = "Event_Go_Next_Question";
    public final static String Event_Go_Next_Child_Question = "Event_Go_Next_Child_Question";
    /**
     * This value is lower case with no Event_ prefix, unlike the tags around it, so search by
     * value as well as by field name when tracing it.
     */
    public final static String CHILD_COLLECTION = "child_collection";
    public final static String Event_Save_Answer_Paper = "Event_Save_Answer_Paper";
    public final static String Event_Add_Answer_Paper = "Event_Add_Answer_Paper";
    public final static String Event_Select_Question_Index_Two = "Event_Select_Question_Index_Two";
    public final static String Event_Select_Question_Index = "Event_Select_Question_Index";
    public final static String Event_Go_Position_Question = "Event_Go_Position_Question";
    public final static String Event_Update_Paper_State = "Event_Update_Question_State";
    public final static String Event_Video_State = "Event_Video_State";

    public final static String Event_Has_New_Exercises_Notes = "Event_Has_New_Exercises_Notes";
    public final static String Event_Refresh_Exercises_Notes = "Event_Refresh_Exercises_notes";
    public final static String Event_Refresh_Home_Fragment = "Event_Refresh_Home_Fragment";
    public final static String Event_Refresh_My_Task = "Event_Refresh_My_Task";

    public final static String Event_Commit_Paper_Success = "Event_Commit_Paper_Success";
    public final static String Event_Refresh_Wrong_Questions = "Event_Refresh_Wrong_Questions";
    public final static String Event_Refresh_Top_View = "Event_Refresh_Top_View";

    public final static String Event_Refresh_UserInfo = "Event_Refresh_UserInfo";

    public final static String Event_Update_Answer = "Event_Update_Answer";
    public final static String Event_Save_Multi_Select = "Event_Save_Multi_Select";

    public final static String Event_Login_Lose = "Event_Login_Lose";
    /**
     * Also camel case without the Event_ prefix, so its value cannot be found by searching for
     * that prefix.
     */
    public final static String SELECT_WE_CHAT_CODE = "selectWeChatCode";
    public final static String Event_Refresh_PopupCollectionList = "Event_Refresh_PopupCollectionList";

    public final static String Event_Update_Question_State = "Event_Update_Question_State";


}
