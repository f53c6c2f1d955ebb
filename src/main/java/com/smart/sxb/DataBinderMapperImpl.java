/*
 * Maps this module's layout resource ids, and the tag strings carried by inflated root views, to
 * the binding classes that wrap those layouts, and maps binding variable ids back to their names.
 * A static SparseIntArray turns each R.layout id into a dense internal id from 1 to 83.
 * getDataBinder checks that the root view has a tag, then routes on that internal id into one of
 * two switch helpers. Each helper builds the matching *BindingImpl, or throws when the tag does
 * not name the expected layout. getLayoutId and convertBrIdToString read two tables held in nested
 * classes, and collectDependencies returns three further mappers for layouts that belong to other
 * modules.
 */
package com.smart.sxb;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.smart.sxb.databinding.ActivityAirPlayDeviceBindingImpl;
import com.smart.sxb.databinding.ActivityAirplayVideoBindingImpl;
import com.smart.sxb.databinding.ActivityAllCourseInfoBindingImpl;
import com.smart.sxb.databinding.ActivityAnswerBindingImpl;
import com.smart.sxb.databinding.ActivityAnswerNewBindingImpl;
import com.smart.sxb.databinding.ActivityBindSurperorBindingImpl;
import com.smart.sxb.databinding.ActivityCameraCheckBindingImpl;
import com.smart.sxb.databinding.ActivityCameraSearchBindingImpl;
import com.smart.sxb.databinding.ActivityCommonWebBindingImpl;
import com.smart.sxb.databinding.ActivityCouponBindingImpl;
import com.smart.sxb.databinding.ActivityCouponDetailBindingImpl;
import com.smart.sxb.databinding.ActivityDownloadManageBindingImpl;
import com.smart.sxb.databinding.ActivityErrorQuestionMultiDetailsBindingImpl;
import com.smart.sxb.databinding.ActivityGuideBindingImpl;
import com.smart.sxb.databinding.ActivityHomeType4BindingImpl;
import com.smart.sxb.databinding.ActivityHomeworkCorrectionBindingImpl;
import com.smart.sxb.databinding.ActivityHomeworkListDetailBindingImpl;
import com.smart.sxb.databinding.ActivityLiveWebBindingImpl;
import com.smart.sxb.databinding.ActivityLoginBindingImpl;
import com.smart.sxb.databinding.ActivityLoginPwdBindingImpl;
import com.smart.sxb.databinding.ActivityMainNewBindingImpl;
import com.smart.sxb.databinding.ActivityMathCheckBindingImpl;
import com.smart.sxb.databinding.ActivityMathCheckExampleBindingImpl;
import com.smart.sxb.databinding.ActivityMathCheckExampleResultBindingImpl;
import com.smart.sxb.databinding.ActivityMathCheckResultBindingImpl;
import com.smart.sxb.databinding.ActivityMathJudgeTestBindingImpl;
import com.smart.sxb.databinding.ActivityMyClassBindingImpl;
import com.smart.sxb.databinding.ActivityMyCurriculumBindingImpl;
import com.smart.sxb.databinding.ActivityPerfectBindingImpl;
import com.smart.sxb.databinding.ActivityPhotoUploadBindingImpl;
import com.smart.sxb.databinding.ActivityPhotoViewBindingImpl;
import com.smart.sxb.databinding.ActivityStudentHistoryBindingImpl;
import com.smart.sxb.databinding.ActivityStudentTestBindingImpl;
import com.smart.sxb.databinding.ActivityStudentTestResultBindingImpl;
import com.smart.sxb.databinding.ActivityUploadClassPaperBindingImpl;
import com.smart.sxb.databinding.ActivityUploadHomeworkBindingImpl;
import com.smart.sxb.databinding.ActivityVideoClassDetailBindingImpl;
import com.smart.sxb.databinding.ActivityVideoSearchResultBindingImpl;
import com.smart.sxb.databinding.ActivityWelcomeBindingImpl;
import com.smart.sxb.databinding.FragmentAirplayBindingImpl;
import com.smart.sxb.databinding.FragmentAnalysisChoiceBindingImpl;
import com.smart.sxb.databinding.FragmentAnalysisFillBindingImpl;
import com.smart.sxb.databinding.FragmentAnalysisMatherBindingImpl;
import com.smart.sxb.databinding.FragmentAnswerChoiceBindingImpl;
import com.smart.sxb.databinding.FragmentAnswerChoiceChildBindingImpl;
import com.smart.sxb.databinding.FragmentAnswerFillBindingImpl;
import com.smart.sxb.databinding.FragmentAnswerFillChildBindingImpl;
import com.smart.sxb.databinding.FragmentCamaraMathBindingImpl;
import com.smart.sxb.databinding.FragmentCouponBindingImpl;
import com.smart.sxb.databinding.FragmentErrorMultiFillBindingImpl;
import com.smart.sxb.databinding.FragmentErrorQuestionMultiChoiceBindingImpl;
import com.smart.sxb.databinding.FragmentHomeBindingImpl;
import com.smart.sxb.databinding.FragmentHomeVideoNewBindingImpl;
import com.smart.sxb.databinding.FragmentHomeworkCorrectionBookBindingImpl;
import com.smart.sxb.databinding.FragmentHomeworkCorrectionListBindingImpl;
import com.smart.sxb.databinding.FragmentHomeworkCorrectionRecordBindingImpl;
import com.smart.sxb.databinding.FragmentHomeworkCorrectionTotalBindingImpl;
import com.smart.sxb.databinding.FragmentHomeworkCourseListBindingImpl;
import com.smart.sxb.databinding.FragmentHomeworkCourseNewListBindingImpl;
import com.smart.sxb.databinding.FragmentHomeworkCourseTypeListBindingImpl;
import com.smart.sxb.databinding.FragmentMathCheckResultBindingImpl;
import com.smart.sxb.databinding.FragmentMatherAnswerFillBindingImpl;
import com.smart.sxb.databinding.FragmentMineBindingImpl;
import com.smart.sxb.databinding.FragmentPhotoBindingImpl;
import com.smart.sxb.databinding.FragmentQuestionBindingImpl;
import com.smart.sxb.databinding.FragmentQuestionItemBindingImpl;
import com.smart.sxb.databinding.FragmentRealTestDownloadBindingImpl;
import com.smart.sxb.databinding.FragmentTopicBindingImpl;
import com.smart.sxb.databinding.FragmentVideoBindingImpl;
import com.smart.sxb.databinding.FragmentVideoNewBindingImpl;
import com.smart.sxb.databinding.FragmentVideoNewChildBindingImpl;
import com.smart.sxb.databinding.LayoutCommonListBindingImpl;
import com.smart.sxb.databinding.LayoutCommonStateListBindingImpl;
import com.smart.sxb.databinding.LayoutCommonToolbarBindingImpl;
import com.smart.sxb.databinding.LayoutSpecialSelectMyClassBindingImpl;
import com.smart.sxb.databinding.ListitemMealBindingImpl;
import com.smart.sxb.databinding.LoginPopupPrivacyProtocolBindingImpl;
import com.smart.sxb.databinding.MineActivityCollectionBindingImpl;
import com.smart.sxb.databinding.MineActivityMediaLiveBindingImpl;
import com.smart.sxb.databinding.MineActivityPrivacyBindingImpl;
import com.smart.sxb.databinding.MinePopupLeaveBindingImpl;
import com.smart.sxb.databinding.MinePopupWatchVideoBindingImpl;
import com.smart.sxb.databinding.PopupAnswerCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: every table is static and filled once during class initialisation,
 * so any number of instances answer identically. Adding a layout means adding a constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the helper that covers its id, and a tag entry
 * in InnerLayoutIdLookup; all four use the same layout name and must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder reads that 0 as "not one of this module's layouts". Ids 1 through
   * 50 are served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYAIRPLAYDEVICE = 1;

  private static final int LAYOUT_ACTIVITYAIRPLAYVIDEO = 2;

  private static final int LAYOUT_ACTIVITYALLCOURSEINFO = 3;

  private static final int LAYOUT_ACTIVITYANSWER = 4;

  private static final int LAYOUT_ACTIVITYANSWERNEW = 5;

  private static final int LAYOUT_ACTIVITYBINDSURPEROR = 6;

  private static final int LAYOUT_ACTIVITYCAMERACHECK = 7;

  private static final int LAYOUT_ACTIVITYCAMERASEARCH = 8;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 9;

  private static final int LAYOUT_ACTIVITYCOUPON = 10;

  private static final int LAYOUT_ACTIVITYCOUPONDETAIL = 11;

  private static final int LAYOUT_ACTIVITYDOWNLOADMANAGE = 12;

  private static final int LAYOUT_ACTIVITYERRORQUESTIONMULTIDETAILS = 13;

  private static final int LAYOUT_ACTIVITYGUIDE = 14;

  /**
   * The constant names drop the underscores of the layout names, so activity_home_type4 becomes
   * ACTIVITYHOMETYPE4; the layout name itself survives only in the R.layout reference and the tag
   * strings.
   */
  private static final int LAYOUT_ACTIVITYHOMETYPE4 = 15;

  private static final int LAYOUT_ACTIVITYHOMEWORKCORRECTION = 16;

  private static final int LAYOUT_ACTIVITYHOMEWORKLISTDETAIL = 17;

  private static final int LAYOUT_ACTIVITYLIVEWEB = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYLOGINPWD = 20;

  private static final int LAYOUT_ACTIVITYMAINNEW = 21;

  private static final int LAYOUT_ACTIVITYMATHCHECK = 22;

  private static final int LAYOUT_ACTIVITYMATHCHECKEXAMPLE = 23;

  private static final int LAYOUT_ACTIVITYMATHCHECKEXAMPLERESULT = 24;

  private static final int LAYOUT_ACTIVITYMATHCHECKRESULT = 25;

  private static final int LAYOUT_ACTIVITYMATHJUDGETEST = 26;

  private static final int LAYOUT_ACTIVITYMYCLASS = 27;

  private static final int LAYOUT_ACTIVITYMYCURRICULUM = 28;

  private static final int LAYOUT_ACTIVITYPERFECT = 29;

  private static final int LAYOUT_ACTIVITYPHOTOUPLOAD = 30;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 31;

  private static final int LAYOUT_ACTIVITYSTUDENTHISTORY = 32;

  private static final int LAYOUT_ACTIVITYSTUDENTTEST = 33;

  private static final int LAYOUT_ACTIVITYSTUDENTTESTRESULT = 34;

  private static final int LAYOUT_ACTIVITYUPLOADCLASSPAPER = 35;

  private static final int LAYOUT_ACTIVITYUPLOADHOMEWORK = 36;

  private static final int LAYOUT_ACTIVITYVIDEOCLASSDETAIL = 37;

  private static final int LAYOUT_ACTIVITYVIDEOSEARCHRESULT = 38;

  private static final int LAYOUT_ACTIVITYWELCOME = 39;

  /**
   * The first fragment layout takes id 40 and continues the same sequence; ids are assigned in
   * alphabetical order of the layout names, not grouped by kind, so the split between helpers
   * falls inside the fragment block.
   */
  private static final int LAYOUT_FRAGMENTAIRPLAY = 40;

  private static final int LAYOUT_FRAGMENTANALYSISCHOICE = 41;

  private static final int LAYOUT_FRAGMENTANALYSISFILL = 42;

  private static final int LAYOUT_FRAGMENTANALYSISMATHER = 43;

  private static final int LAYOUT_FRAGMENTANSWERCHOICE = 44;

  private static final int LAYOUT_FRAGMENTANSWERCHOICECHILD = 45;

  private static final int LAYOUT_FRAGMENTANSWERFILL = 46;

  private static final int LAYOUT_FRAGMENTANSWERFILLCHILD = 47;

  private static final int LAYOUT_FRAGMENTCAMARAMATH = 48;

  private static final int LAYOUT_FRAGMENTCOUPON = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTERRORMULTIFILL = 50;

  /**
   * Id 51 is the first one handled by internalGetViewDataBinding1: (51 - 1) / 50 is 1. Moving a
   * layout across this boundary without moving its case between helpers would make getDataBinder
   * return null for it.
   */
  private static final int LAYOUT_FRAGMENTERRORQUESTIONMULTICHOICE = 51;

  private static final int LAYOUT_FRAGMENTHOME = 52;

  private static final int LAYOUT_FRAGMENTHOMEVIDEONEW = 53;

  private static final int LAYOUT_FRAGMENTHOMEWORKCORRECTIONBOOK = 54;

  private static final int LAYOUT_FRAGMENTHOMEWORKCORRECTIONLIST = 55;

  private static final int LAYOUT_FRAGMENTHOMEWORKCORRECTIONRECORD = 56;

  private static final int LAYOUT_FRAGMENTHOMEWORKCORRECTIONTOTAL = 57;

  private static final int LAYOUT_FRAGMENTHOMEWORKCOURSELIST = 58;

  private static final int LAYOUT_FRAGMENTHOMEWORKCOURSENEWLIST = 59;

  private static final int LAYOUT_FRAGMENTHOMEWORKCOURSETYPELIST = 60;

  private static final int LAYOUT_FRAGMENTMATHCHECKRESULT = 61;

  private static final int LAYOUT_FRAGMENTMATHERANSWERFILL = 62;

  private static final int LAYOUT_FRAGMENTMINE = 63;

  private static final int LAYOUT_FRAGMENTPHOTO = 64;

  private static final int LAYOUT_FRAGMENTQUESTION = 65;

  private static final int LAYOUT_FRAGMENTQUESTIONITEM = 66;

  private static final int LAYOUT_FRAGMENTREALTESTDOWNLOAD = 67;

  private static final int LAYOUT_FRAGMENTTOPIC = 68;

  private static final int LAYOUT_FRAGMENTVIDEO = 69;

  private static final int LAYOUT_FRAGMENTVIDEONEW = 70;

  private static final int LAYOUT_FRAGMENTVIDEONEWCHILD = 71;

  private static final int LAYOUT_LAYOUTCOMMONLIST = 72;

  private static final int LAYOUT_LAYOUTCOMMONSTATELIST = 73;

  private static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 74;

  private static final int LAYOUT_LAYOUTSPECIALSELECTMYCLASS = 75;

  private static final int LAYOUT_LISTITEMMEAL = 76;

  private static final int LAYOUT_LOGINPOPUPPRIVACYPROTOCOL = 77;

  private static final int LAYOUT_MINEACTIVITYCOLLECTION = 78;

  private static final int LAYOUT_MINEACTIVITYMEDIALIVE = 79;

  private static final int LAYOUT_MINEACTIVITYPRIVACY = 80;

  private static final int LAYOUT_MINEPOPUPLEAVE = 81;

  private static final int LAYOUT_MINEPOPUPWATCHVIDEO = 82;

  /**
   * Highest internal id, matching the initial capacity of 83 used by both lookup tables. A new
   * layout given id 84 still falls in the second helper, since (84 - 1) / 50 is 1. Id 101 would
   * give (101 - 1) / 50 = 2, a value getDataBinder's switch has no case for, so it would return
   * null.
   */
  private static final int LAYOUT_POPUPANSWERCARD = 83;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The capacity of 83 is
   * only an initial size; the table is written once in the static block below and only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Runs once when the class is initialised, before any override can be called. If a layout is
    // left out of this block, getDataBinder returns null for that layout even when a switch case
    // exists for it. If a resource id were put twice, the later put would replace the earlier
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_air_play_device, LAYOUT_ACTIVITYAIRPLAYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_airplay_video, LAYOUT_ACTIVITYAIRPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_all_course_info, LAYOUT_ACTIVITYALLCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_answer_new, LAYOUT_ACTIVITYANSWERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_bind_surperor, LAYOUT_ACTIVITYBINDSURPEROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_camera_check, LAYOUT_ACTIVITYCAMERACHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_camera_search, LAYOUT_ACTIVITYCAMERASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_coupon_detail, LAYOUT_ACTIVITYCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_download_manage, LAYOUT_ACTIVITYDOWNLOADMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_error_question_multi_details, LAYOUT_ACTIVITYERRORQUESTIONMULTIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_home_type4, LAYOUT_ACTIVITYHOMETYPE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_homework_correction, LAYOUT_ACTIVITYHOMEWORKCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_homework_list_detail, LAYOUT_ACTIVITYHOMEWORKLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_live_web, LAYOUT_ACTIVITYLIVEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_login_pwd, LAYOUT_ACTIVITYLOGINPWD);
    // Each line pairs a layout resource with its constant. The value stored here is the only thing
    // getDataBinder passes to the helpers, so a wrong constant would route the view to the wrong
    // case and fail that case's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_math_check, LAYOUT_ACTIVITYMATHCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_math_check_example, LAYOUT_ACTIVITYMATHCHECKEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_math_check_example_result, LAYOUT_ACTIVITYMATHCHECKEXAMPLERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_math_check_result, LAYOUT_ACTIVITYMATHCHECKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_math_judge_test, LAYOUT_ACTIVITYMATHJUDGETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_my_class, LAYOUT_ACTIVITYMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_my_curriculum, LAYOUT_ACTIVITYMYCURRICULUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_perfect, LAYOUT_ACTIVITYPERFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_photo_upload, LAYOUT_ACTIVITYPHOTOUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_student_history, LAYOUT_ACTIVITYSTUDENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_student_test, LAYOUT_ACTIVITYSTUDENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_student_test_result, LAYOUT_ACTIVITYSTUDENTTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_upload_class_paper, LAYOUT_ACTIVITYUPLOADCLASSPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_upload_homework, LAYOUT_ACTIVITYUPLOADHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_video_class_detail, LAYOUT_ACTIVITYVIDEOCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_video_search_result, LAYOUT_ACTIVITYVIDEOSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // First fragment entry. Prefixes such as activity_, fragment_, layout_, mine_ and popup_ have
    // no effect on lookup; only the resource id and the paired constant matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_airplay, LAYOUT_FRAGMENTAIRPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_analysis_choice, LAYOUT_FRAGMENTANALYSISCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_analysis_fill, LAYOUT_FRAGMENTANALYSISFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_analysis_mather, LAYOUT_FRAGMENTANALYSISMATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_answer_choice, LAYOUT_FRAGMENTANSWERCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_answer_choice_child, LAYOUT_FRAGMENTANSWERCHOICECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_answer_fill, LAYOUT_FRAGMENTANSWERFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_answer_fill_child, LAYOUT_FRAGMENTANSWERFILLCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_camara_math, LAYOUT_FRAGMENTCAMARAMATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_error_multi_fill, LAYOUT_FRAGMENTERRORMULTIFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_error_question_multi_choice, LAYOUT_FRAGMENTERRORQUESTIONMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_home_video_new, LAYOUT_FRAGMENTHOMEVIDEONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_homework_correction_book, LAYOUT_FRAGMENTHOMEWORKCORRECTIONBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_homework_correction_list, LAYOUT_FRAGMENTHOMEWORKCORRECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_homework_correction_record, LAYOUT_FRAGMENTHOMEWORKCORRECTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_homework_correction_total, LAYOUT_FRAGMENTHOMEWORKCORRECTIONTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_homework_course_list, LAYOUT_FRAGMENTHOMEWORKCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_homework_course_new_list, LAYOUT_FRAGMENTHOMEWORKCOURSENEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_homework_course_type_list, LAYOUT_FRAGMENTHOMEWORKCOURSETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_math_check_result, LAYOUT_FRAGMENTMATHCHECKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_mather_answer_fill, LAYOUT_FRAGMENTMATHERANSWERFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_question_item, LAYOUT_FRAGMENTQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_real_test_download, LAYOUT_FRAGMENTREALTESTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_video_new, LAYOUT_FRAGMENTVIDEONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.fragment_video_new_child, LAYOUT_FRAGMENTVIDEONEWCHILD);
    // Entries for layouts whose own names begin with layout_, such as layout_common_list. Their
    // tag strings therefore read "layout/layout_common_list_0", with the word repeated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.layout_common_list, LAYOUT_LAYOUTCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.layout_common_state_list, LAYOUT_LAYOUTCOMMONSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.layout_special_select_my_class, LAYOUT_LAYOUTSPECIALSELECTMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.listitem_meal, LAYOUT_LISTITEMMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.login_popup_privacy_protocol, LAYOUT_LOGINPOPUPPRIVACYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.mine_activity_collection, LAYOUT_MINEACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.mine_activity_media_live, LAYOUT_MINEACTIVITYMEDIALIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.mine_activity_privacy, LAYOUT_MINEACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.mine_popup_leave, LAYOUT_MINEPOPUPLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.mine_popup_watch_video, LAYOUT_MINEPOPUPWATCHVIDEO);
    // Last of the 83 entries, one for each constant from 1 to 83, so every internal id declared
    // above can be reached from a resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.sxb.R.layout.popup_answer_card, LAYOUT_POPUPANSWERCARD);
  }

  /**
   * Handles internal ids 1 to 50. For each id, it returns a new binding only when the view's tag
   * is exactly the string expected for that layout. It throws IllegalArgumentException when the
   * tag differs, so a view inflated from another layout, or from another variant, is rejected
   * rather than wrapped by the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next one.
    switch(internalId) {
      // Example: activity_air_play_device resolves to id 1 through the lookup table, getDataBinder
      // sends (1 - 1) / 50 = 0 here, and this case runs.
      case  LAYOUT_ACTIVITYAIRPLAYDEVICE: {
        // The literal is the receiver of equals, so a tag that is not a String simply compares
        // false and leads to the exception below, instead of failing with a cast error.
        if ("layout/activity_air_play_device_0".equals(tag)) {
          // The binding receives the caller's component, which may be null, together with the
          // already inflated root view; the constructor shown here does not inflate anything
          // itself.
          return new ActivityAirPlayDeviceBindingImpl(component, view);
        }
        // The message includes the tag that was actually received, so the log shows which layout
        // or variant the view really came from.
        throw new IllegalArgumentException("The tag for activity_air_play_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIRPLAYVIDEO: {
        if ("layout/activity_airplay_video_0".equals(tag)) {
          return new ActivityAirplayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_airplay_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLCOURSEINFO: {
        if ("layout/activity_all_course_info_0".equals(tag)) {
          return new ActivityAllCourseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_course_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWER: {
        if ("layout/activity_answer_0".equals(tag)) {
          return new ActivityAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERNEW: {
        if ("layout/activity_answer_new_0".equals(tag)) {
          return new ActivityAnswerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDSURPEROR: {
        if ("layout/activity_bind_surperor_0".equals(tag)) {
          return new ActivityBindSurperorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_surperor is invalid. Received: " + tag);
      }
      // Same pattern as the case above: an exact tag match builds the camera check binding, and
      // any other tag throws.
      case  LAYOUT_ACTIVITYCAMERACHECK: {
        if ("layout/activity_camera_check_0".equals(tag)) {
          return new ActivityCameraCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASEARCH: {
        if ("layout/activity_camera_search_0".equals(tag)) {
          return new ActivityCameraSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEB: {
        if ("layout/activity_common_web_0".equals(tag)) {
          return new ActivityCommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPON: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new ActivityCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONDETAIL: {
        if ("layout/activity_coupon_detail_0".equals(tag)) {
          return new ActivityCouponDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADMANAGE: {
        if ("layout/activity_download_manage_0".equals(tag)) {
          return new ActivityDownloadManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERRORQUESTIONMULTIDETAILS: {
        if ("layout/activity_error_question_multi_details_0".equals(tag)) {
          return new ActivityErrorQuestionMultiDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_question_multi_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      // The tag string keeps the layout's full name, including the trailing digit of home_type4,
      // followed by _0.
      case  LAYOUT_ACTIVITYHOMETYPE4: {
        if ("layout/activity_home_type4_0".equals(tag)) {
          return new ActivityHomeType4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_type4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORKCORRECTION: {
        if ("layout/activity_homework_correction_0".equals(tag)) {
          return new ActivityHomeworkCorrectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework_correction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORKLISTDETAIL: {
        if ("layout/activity_homework_list_detail_0".equals(tag)) {
          return new ActivityHomeworkListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEWEB: {
        if ("layout/activity_live_web_0".equals(tag)) {
          return new ActivityLiveWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPWD: {
        if ("layout/activity_login_pwd_0".equals(tag)) {
          return new ActivityLoginPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_pwd is invalid. Received: " + tag);
      }
      // A tag match is checked even though the resource id already selected this case, because the
      // tag is the only evidence the view itself carries about which layout file produced it.
      case  LAYOUT_ACTIVITYMAINNEW: {
        if ("layout/activity_main_new_0".equals(tag)) {
          return new ActivityMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATHCHECK: {
        if ("layout/activity_math_check_0".equals(tag)) {
          return new ActivityMathCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_math_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATHCHECKEXAMPLE: {
        if ("layout/activity_math_check_example_0".equals(tag)) {
          return new ActivityMathCheckExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_math_check_example is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATHCHECKEXAMPLERESULT: {
        if ("layout/activity_math_check_example_result_0".equals(tag)) {
          return new ActivityMathCheckExampleResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_math_check_example_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATHCHECKRESULT: {
        if ("layout/activity_math_check_result_0".equals(tag)) {
          return new ActivityMathCheckResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_math_check_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATHJUDGETEST: {
        if ("layout/activity_math_judge_test_0".equals(tag)) {
          return new ActivityMathJudgeTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_math_judge_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCLASS: {
        if ("layout/activity_my_class_0".equals(tag)) {
          return new ActivityMyClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCURRICULUM: {
        if ("layout/activity_my_curriculum_0".equals(tag)) {
          return new ActivityMyCurriculumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_curriculum is invalid. Received: " + tag);
      }
      // An exact, case-sensitive match on the tag string: "layout/activity_perfect_0" passes,
      // while a trimmed or differently cased string throws.
      case  LAYOUT_ACTIVITYPERFECT: {
        if ("layout/activity_perfect_0".equals(tag)) {
          return new ActivityPerfectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOUPLOAD: {
        if ("layout/activity_photo_upload_0".equals(tag)) {
          return new ActivityPhotoUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOVIEW: {
        if ("layout/activity_photo_view_0".equals(tag)) {
          return new ActivityPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTHISTORY: {
        if ("layout/activity_student_history_0".equals(tag)) {
          return new ActivityStudentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTTEST: {
        if ("layout/activity_student_test_0".equals(tag)) {
          return new ActivityStudentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTTESTRESULT: {
        if ("layout/activity_student_test_result_0".equals(tag)) {
          return new ActivityStudentTestResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_test_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADCLASSPAPER: {
        if ("layout/activity_upload_class_paper_0".equals(tag)) {
          return new ActivityUploadClassPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_class_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADHOMEWORK: {
        if ("layout/activity_upload_homework_0".equals(tag)) {
          return new ActivityUploadHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCLASSDETAIL: {
        if ("layout/activity_video_class_detail_0".equals(tag)) {
          return new ActivityVideoClassDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_class_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSEARCHRESULT: {
        if ("layout/activity_video_search_result_0".equals(tag)) {
          return new ActivityVideoSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_search_result is invalid. Received: " + tag);
      }
      // Last activity layout, id 39; the fragment ids that follow continue in this same helper up
      // to id 50.
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Id 40, the first fragment layout, is still handled by this helper, since (40 - 1) / 50 is
      // 0.
      case  LAYOUT_FRAGMENTAIRPLAY: {
        if ("layout/fragment_airplay_0".equals(tag)) {
          return new FragmentAirplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airplay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANALYSISCHOICE: {
        if ("layout/fragment_analysis_choice_0".equals(tag)) {
          return new FragmentAnalysisChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_analysis_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANALYSISFILL: {
        if ("layout/fragment_analysis_fill_0".equals(tag)) {
          return new FragmentAnalysisFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_analysis_fill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANALYSISMATHER: {
        if ("layout/fragment_analysis_mather_0".equals(tag)) {
          return new FragmentAnalysisMatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_analysis_mather is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWERCHOICE: {
        if ("layout/fragment_answer_choice_0".equals(tag)) {
          return new FragmentAnswerChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWERCHOICECHILD: {
        if ("layout/fragment_answer_choice_child_0".equals(tag)) {
          return new FragmentAnswerChoiceChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_choice_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWERFILL: {
        if ("layout/fragment_answer_fill_0".equals(tag)) {
          return new FragmentAnswerFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_fill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWERFILLCHILD: {
        if ("layout/fragment_answer_fill_child_0".equals(tag)) {
          return new FragmentAnswerFillChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_fill_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMARAMATH: {
        if ("layout/fragment_camara_math_0".equals(tag)) {
          return new FragmentCamaraMathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camara_math is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPON: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new FragmentCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      // Id 50, the last case of this helper. Its neighbour fragment_error_question_multi_choice,
      // id 51, is handled by internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTERRORMULTIFILL: {
        if ("layout/fragment_error_multi_fill_0".equals(tag)) {
          return new FragmentErrorMultiFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_multi_fill is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each of those ids has a case above, so this
    // null is reached only if the helper is called with an id outside that range.
    return null;
  }

  /**
   * Handles internal ids 51 to 83 with the same rule as the first helper: build the binding on an
   * exact tag match, and throw IllegalArgumentException on any other tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids below 51 have no case in this switch and would fall through to the null at the end of
    // the method.
    switch(internalId) {
      // Example: fragment_error_question_multi_choice resolves to id 51, and (51 - 1) / 50 = 1
      // routes it here.
      case  LAYOUT_FRAGMENTERRORQUESTIONMULTICHOICE: {
        if ("layout/fragment_error_question_multi_choice_0".equals(tag)) {
          return new FragmentErrorQuestionMultiChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_question_multi_choice is invalid. Received: " + tag);
      }
      // Example trace: R.layout.fragment_home resolves to 52, (52 - 1) / 50 = 1 selects this
      // helper, and the tag "layout/fragment_home_0" yields FragmentHomeBindingImpl.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEVIDEONEW: {
        if ("layout/fragment_home_video_new_0".equals(tag)) {
          return new FragmentHomeVideoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_video_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORKCORRECTIONBOOK: {
        if ("layout/fragment_homework_correction_book_0".equals(tag)) {
          return new FragmentHomeworkCorrectionBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework_correction_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORKCORRECTIONLIST: {
        if ("layout/fragment_homework_correction_list_0".equals(tag)) {
          return new FragmentHomeworkCorrectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework_correction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORKCORRECTIONRECORD: {
        if ("layout/fragment_homework_correction_record_0".equals(tag)) {
          return new FragmentHomeworkCorrectionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework_correction_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORKCORRECTIONTOTAL: {
        if ("layout/fragment_homework_correction_total_0".equals(tag)) {
          return new FragmentHomeworkCorrectionTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework_correction_total is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORKCOURSELIST: {
        if ("layout/fragment_homework_course_list_0".equals(tag)) {
          return new FragmentHomeworkCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORKCOURSENEWLIST: {
        if ("layout/fragment_homework_course_new_list_0".equals(tag)) {
          return new FragmentHomeworkCourseNewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework_course_new_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORKCOURSETYPELIST: {
        if ("layout/fragment_homework_course_type_list_0".equals(tag)) {
          return new FragmentHomeworkCourseTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework_course_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATHCHECKRESULT: {
        if ("layout/fragment_math_check_result_0".equals(tag)) {
          return new FragmentMathCheckResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_math_check_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATHERANSWERFILL: {
        if ("layout/fragment_mather_answer_fill_0".equals(tag)) {
          return new FragmentMatherAnswerFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mather_answer_fill is invalid. Received: " + tag);
      }
      // As in every case, the component is passed straight through; this mapper does not check it
      // or keep it.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTO: {
        if ("layout/fragment_photo_0".equals(tag)) {
          return new FragmentPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTION: {
        if ("layout/fragment_question_0".equals(tag)) {
          return new FragmentQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONITEM: {
        if ("layout/fragment_question_item_0".equals(tag)) {
          return new FragmentQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALTESTDOWNLOAD: {
        if ("layout/fragment_real_test_download_0".equals(tag)) {
          return new FragmentRealTestDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_test_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPIC: {
        if ("layout/fragment_topic_0".equals(tag)) {
          return new FragmentTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEONEW: {
        if ("layout/fragment_video_new_0".equals(tag)) {
          return new FragmentVideoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEONEWCHILD: {
        if ("layout/fragment_video_new_child_0".equals(tag)) {
          return new FragmentVideoNewChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_new_child is invalid. Received: " + tag);
      }
      // The tag carries the layout_ prefix twice, once as the folder-like lead-in and once in the
      // layout's own name.
      case  LAYOUT_LAYOUTCOMMONLIST: {
        if ("layout/layout_common_list_0".equals(tag)) {
          return new LayoutCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONSTATELIST: {
        if ("layout/layout_common_state_list_0".equals(tag)) {
          return new LayoutCommonStateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_state_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONTOOLBAR: {
        if ("layout/layout_common_toolbar_0".equals(tag)) {
          return new LayoutCommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPECIALSELECTMYCLASS: {
        if ("layout/layout_special_select_my_class_0".equals(tag)) {
          return new LayoutSpecialSelectMyClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_special_select_my_class is invalid. Received: " + tag);
      }
      // A root view from a list item layout goes through the same single-view path as a whole
      // screen; the mapper does not treat item layouts differently.
      case  LAYOUT_LISTITEMMEAL: {
        if ("layout/listitem_meal_0".equals(tag)) {
          return new ListitemMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_meal is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINPOPUPPRIVACYPROTOCOL: {
        if ("layout/login_popup_privacy_protocol_0".equals(tag)) {
          return new LoginPopupPrivacyProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_popup_privacy_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYCOLLECTION: {
        if ("layout/mine_activity_collection_0".equals(tag)) {
          return new MineActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYMEDIALIVE: {
        if ("layout/mine_activity_media_live_0".equals(tag)) {
          return new MineActivityMediaLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_media_live is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYPRIVACY: {
        if ("layout/mine_activity_privacy_0".equals(tag)) {
          return new MineActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEPOPUPLEAVE: {
        if ("layout/mine_popup_leave_0".equals(tag)) {
          return new MinePopupLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_popup_leave is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEPOPUPWATCHVIDEO: {
        if ("layout/mine_popup_watch_video_0".equals(tag)) {
          return new MinePopupWatchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_popup_watch_video is invalid. Received: " + tag);
      }
      // Id 83, the highest internal id and the last case; (83 - 1) / 50 = 1 keeps it in this
      // helper.
      case  LAYOUT_POPUPANSWERCARD: {
        if ("layout/popup_answer_card_0".equals(tag)) {
          return new PopupAnswerCardBindingImpl(component, view);
        }
        // The message uses the layout name without the folder-like prefix or the _0 suffix, while
        // the received value is printed as given.
        throw new IllegalArgumentException("The tag for popup_answer_card is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 83 each have a case above, so from getDataBinder this null is reached only if the
    // helper is called with an id outside that range.
    return null;
  }

  /**
   * Single-root entry point. It turns the resource id into an internal id, insists on a non-null
   * tag, and hands the request to the helper that covers that id. It returns null for any layout
   * this module does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a resource id from another module, or any
    // unknown int, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 83 pass this test. Unknown layouts skip the tag check entirely and fall
    // through to the null at the end of the method, which leaves the request to another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once here and the same object is passed to the helper, which compares it
      // against the expected string.
      final Object tag = view.getTag();
      // A missing tag is treated as a hard error rather than a null result, because the layout is
      // known to this mapper but the view gives no way to confirm it came from that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the helper: ids 1 to 50 give 0 and ids 51 to 83 give 1. Subtracting
      // 1 first keeps id 50 in the first group, since 50 / 50 alone would be 1.
      switch((localizedLayoutId-1)/50) {
        // Ids 1 to 50; the helper returns a binding or throws IllegalArgumentException.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 83; the helper returns a binding or throws IllegalArgumentException.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. It returns null when the array is null or empty, and throws when the first
   * view has no tag. For every layout in this mapper, known or unknown, it otherwise returns null;
   * no binding is built from several root views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else, so views[0] below never reads past an empty array.
    if(views == null || views.length == 0) {
     return null;
    }
    // Same resource-to-internal lookup as the single-view method, with 0 for layouts outside this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are never read.
      final Object tag = views[0].getTag();
      // Applies the same rule as the single-view path: a known layout whose first root has no tag
      // is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tagged first view of a known layout still produces null, since no case list exists for
      // multi-root layouts.
      return null;
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/fragment_home_0", to its R.layout id. It
   * returns 0, which no layout resource uses, when the tag is null or is not one of this module's
   * tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null key is handled up front, so HashMap.get is never asked for a null key; a null tag
    // gives 0, just as an unknown tag does.
    if (tag == null) {
      return 0;
    }
    // The first call causes InnerLayoutIdLookup to be initialised, so its table of 83 entries is
    // built then rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a miss gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id to its name using InnerBrLookup. SparseArray.get yields null
   * for ids without an entry, so any id outside 0 to 9 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its ten entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts can be bound alongside this module's own layouts. Each
   * call builds a new list of three new mapper instances; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the data binding base adapters library.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the store library module. Its layouts are resolved by that class, not by the
    // tables in this file.
    result.add(new com.jm.ef.store_lib.DataBinderMapperImpl());
    // Mapper for the live library module. Like the previous entry, it carries its own layout ids
    // and tags.
    result.add(new com.jm.livelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in its own nested class, so that the table is built only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 is only an initial size; the static block below stores ten entries, ids 0
     * through 9.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 maps to "_all"; the other ids map to variable names such as "img" and "user".
      sKeys.put(0, "_all");
      sKeys.put(1, "img");
      sKeys.put(2, "address");
      sKeys.put(3, "data");
      sKeys.put(4, "storeUser");
      sKeys.put(5, "name");
      sKeys.put(6, "user");
      sKeys.put(7, "specif");
      sKeys.put(8, "info");
      // Highest id with a name. Any larger id, or any negative id, gives null from
      // convertBrIdToString.
      sKeys.put(9, "mVideoClassDetailBean");
    }
  }

  /**
   * Holds the tag-to-resource table in its own nested class, so that getLayoutId's 83 entries are
   * built only when that method is first called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the switch helpers compare against, and values are
     * R.layout ids. It is written only in the static block and read only by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Round trip example: "layout/activity_air_play_device_0" gives
      // R.layout.activity_air_play_device, and getDataBinder maps that id to internal id 1, whose
      // case expects this same tag string.
      sKeys.put("layout/activity_air_play_device_0", com.smart.sxb.R.layout.activity_air_play_device);
      sKeys.put("layout/activity_airplay_video_0", com.smart.sxb.R.layout.activity_airplay_video);
      sKeys.put("layout/activity_all_course_info_0", com.smart.sxb.R.layout.activity_all_course_info);
      sKeys.put("layout/activity_answer_0", com.smart.sxb.R.layout.activity_answer);
      sKeys.put("layout/activity_answer_new_0", com.smart.sxb.R.layout.activity_answer_new);
      sKeys.put("layout/activity_bind_surperor_0", com.smart.sxb.R.layout.activity_bind_surperor);
      sKeys.put("layout/activity_camera_check_0", com.smart.sxb.R.layout.activity_camera_check);
      sKeys.put("layout/activity_camera_search_0", com.smart.sxb.R.layout.activity_camera_search);
      sKeys.put("layout/activity_common_web_0", com.smart.sxb.R.layout.activity_common_web);
      sKeys.put("layout/activity_coupon_0", com.smart.sxb.R.layout.activity_coupon);
      sKeys.put("layout/activity_coupon_detail_0", com.smart.sxb.R.layout.activity_coupon_detail);
      sKeys.put("layout/activity_download_manage_0", com.smart.sxb.R.layout.activity_download_manage);
      sKeys.put("layout/activity_error_question_multi_details_0", com.smart.sxb.R.layout.activity_error_question_multi_details);
      sKeys.put("layout/activity_guide_0", com.smart.sxb.R.layout.activity_guide);
      sKeys.put("layout/activity_home_type4_0", com.smart.sxb.R.layout.activity_home_type4);
      sKeys.put("layout/activity_homework_correction_0", com.smart.sxb.R.layout.activity_homework_correction);
      sKeys.put("layout/activity_homework_list_detail_0", com.smart.sxb.R.layout.activity_homework_list_detail);
      sKeys.put("layout/activity_live_web_0", com.smart.sxb.R.layout.activity_live_web);
      sKeys.put("layout/activity_login_0", com.smart.sxb.R.layout.activity_login);
      sKeys.put("layout/activity_login_pwd_0", com.smart.sxb.R.layout.activity_login_pwd);
      sKeys.put("layout/activity_main_new_0", com.smart.sxb.R.layout.activity_main_new);
      sKeys.put("layout/activity_math_check_0", com.smart.sxb.R.layout.activity_math_check);
      sKeys.put("layout/activity_math_check_example_0", com.smart.sxb.R.layout.activity_math_check_example);
      sKeys.put("layout/activity_math_check_example_result_0", com.smart.sxb.R.layout.activity_math_check_example_result);
      sKeys.put("layout/activity_math_check_result_0", com.smart.sxb.R.layout.activity_math_check_result);
      sKeys.put("layout/activity_math_judge_test_0", com.smart.sxb.R.layout.activity_math_judge_test);
      sKeys.put("layout/activity_my_class_0", com.smart.sxb.R.layout.activity_my_class);
      sKeys.put("layout/activity_my_curriculum_0", com.smart.sxb.R.layout.activity_my_curriculum);
      sKeys.put("layout/activity_perfect_0", com.smart.sxb.R.layout.activity_perfect);
      sKeys.put("layout/activity_photo_upload_0", com.smart.sxb.R.layout.activity_photo_upload);
      sKeys.put("layout/activity_photo_view_0", com.smart.sxb.R.layout.activity_photo_view);
      sKeys.put("layout/activity_student_history_0", com.smart.sxb.R.layout.activity_student_history);
      sKeys.put("layout/activity_student_test_0", com.smart.sxb.R.layout.activity_student_test);
      sKeys.put("layout/activity_student_test_result_0", com.smart.sxb.R.layout.activity_student_test_result);
      sKeys.put("layout/activity_upload_class_paper_0", com.smart.sxb.R.layout.activity_upload_class_paper);
      sKeys.put("layout/activity_upload_homework_0", com.smart.sxb.R.layout.activity_upload_homework);
      sKeys.put("layout/activity_video_class_detail_0", com.smart.sxb.R.layout.activity_video_class_detail);
      sKeys.put("layout/activity_video_search_result_0", com.smart.sxb.R.layout.activity_video_search_result);
      sKeys.put("layout/activity_welcome_0", com.smart.sxb.R.layout.activity_welcome);
      sKeys.put("layout/fragment_airplay_0", com.smart.sxb.R.layout.fragment_airplay);
      sKeys.put("layout/fragment_analysis_choice_0", com.smart.sxb.R.layout.fragment_analysis_choice);
      sKeys.put("layout/fragment_analysis_fill_0", com.smart.sxb.R.layout.fragment_analysis_fill);
      sKeys.put("layout/fragment_analysis_mather_0", com.smart.sxb.R.layout.fragment_analysis_mather);
      sKeys.put("layout/fragment_answer_choice_0", com.smart.sxb.R.layout.fragment_answer_choice);
      sKeys.put("layout/fragment_answer_choice_child_0", com.smart.sxb.R.layout.fragment_answer_choice_child);
      sKeys.put("layout/fragment_answer_fill_0", com.smart.sxb.R.layout.fragment_answer_fill);
      sKeys.put("layout/fragment_answer_fill_child_0", com.smart.sxb.R.layout.fragment_answer_fill_child);
      sKeys.put("layout/fragment_camara_math_0", com.smart.sxb.R.layout.fragment_camara_math);
      sKeys.put("layout/fragment_coupon_0", com.smart.sxb.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_error_multi_fill_0", com.smart.sxb.R.layout.fragment_error_multi_fill);
      // Tag keys here must match the helper literals character for character;
      // "layout/fragment_error_question_multi_choice_0" maps back to the resource that routes to
      // internal id 51.
      sKeys.put("layout/fragment_error_question_multi_choice_0", com.smart.sxb.R.layout.fragment_error_question_multi_choice);
      sKeys.put("layout/fragment_home_0", com.smart.sxb.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_video_new_0", com.smart.sxb.R.layout.fragment_home_video_new);
      sKeys.put("layout/fragment_homework_correction_book_0", com.smart.sxb.R.layout.fragment_homework_correction_book);
      sKeys.put("layout/fragment_homework_correction_list_0", com.smart.sxb.R.layout.fragment_homework_correction_list);
      sKeys.put("layout/fragment_homework_correction_record_0", com.smart.sxb.R.layout.fragment_homework_correction_record);
      sKeys.put("layout/fragment_homework_correction_total_0", com.smart.sxb.R.layout.fragment_homework_correction_total);
      sKeys.put("layout/fragment_homework_course_list_0", com.smart.sxb.R.layout.fragment_homework_course_list);
      sKeys.put("layout/fragment_homework_course_new_list_0", com.smart.sxb.R.layout.fragment_homework_course_new_list);
      sKeys.put("layout/fragment_homework_course_type_list_0", com.smart.sxb.R.layout.fragment_homework_course_type_list);
      sKeys.put("layout/fragment_math_check_result_0", com.smart.sxb.R.layout.fragment_math_check_result);
      sKeys.put("layout/fragment_mather_answer_fill_0", com.smart.sxb.R.layout.fragment_mather_answer_fill);
      sKeys.put("layout/fragment_mine_0", com.smart.sxb.R.layout.fragment_mine);
      sKeys.put("layout/fragment_photo_0", com.smart.sxb.R.layout.fragment_photo);
      sKeys.put("layout/fragment_question_0", com.smart.sxb.R.layout.fragment_question);
      sKeys.put("layout/fragment_question_item_0", com.smart.sxb.R.layout.fragment_question_item);
      sKeys.put("layout/fragment_real_test_download_0", com.smart.sxb.R.layout.fragment_real_test_download);
      sKeys.put("layout/fragment_topic_0", com.smart.sxb.R.layout.fragment_topic);
      sKeys.put("layout/fragment_video_0", com.smart.sxb.R.layout.fragment_video);
      sKeys.put("layout/fragment_video_new_0", com.smart.sxb.R.layout.fragment_video_new);
      sKeys.put("layout/fragment_video_new_child_0", com.smart.sxb.R.layout.fragment_video_new_child);
      sKeys.put("layout/layout_common_list_0", com.smart.sxb.R.layout.layout_common_list);
      sKeys.put("layout/layout_common_state_list_0", com.smart.sxb.R.layout.layout_common_state_list);
      sKeys.put("layout/layout_common_toolbar_0", com.smart.sxb.R.layout.layout_common_toolbar);
      sKeys.put("layout/layout_special_select_my_class_0", com.smart.sxb.R.layout.layout_special_select_my_class);
      sKeys.put("layout/listitem_meal_0", com.smart.sxb.R.layout.listitem_meal);
      sKeys.put("layout/login_popup_privacy_protocol_0", com.smart.sxb.R.layout.login_popup_privacy_protocol);
      sKeys.put("layout/mine_activity_collection_0", com.smart.sxb.R.layout.mine_activity_collection);
      sKeys.put("layout/mine_activity_media_live_0", com.smart.sxb.R.layout.mine_activity_media_live);
      sKeys.put("layout/mine_activity_privacy_0", com.smart.sxb.R.layout.mine_activity_privacy);
      sKeys.put("layout/mine_popup_leave_0", com.smart.sxb.R.layout.mine_popup_leave);
      sKeys.put("layout/mine_popup_watch_video_0", com.smart.sxb.R.layout.mine_popup_watch_video);
      // Last of the 83 tags, one per internal id, so every layout the helpers can build also has a
      // reverse entry here.
      sKeys.put("layout/popup_answer_card_0", com.smart.sxb.R.layout.popup_answer_card);
    }
  }
}
