/*
 * Shows one teacher's profile page, identified by the "id" extra that laucherActivity puts in the
 * intent. onCreate binds the views, attaches empty adapters for the tag grid and the evaluation
 * list, and requests the teacher info. The reply fills the header, the rating and both lists. The
 * submit button leads to booking only when the user is logged in and the stored package flag is
 * true; otherwise it sends the user to login or to purchase. A toolbar menu item opens a share
 * dialog.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.deadline.statebutton.StateButton;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.CommentListAdapter;
import com.smart.sxb.adapter.HomePageLabelAdapter;
import com.smart.sxb.bean.QuestionHomePageData;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.view.RatingBar;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionHomePageActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener
        , View.OnClickListener {

    /**
     * The only request code this screen issues, so handlerRespSuccess branches on it alone.
     */
    private static final int reqcide_get_data=100;
    ImageView iv_head_image;
    TextView tv_nickName,tv_grade,tv_Answer,tv_rating,tv_evaluate;
    RecyclerView recyclerview,recyclerview_comment;
    StateButton submitBtn;
    /**
     * The teacher id read from the intent. It is sent as the "id" request parameter and passed on
     * to MakeAppointmentActivity, and it is null when the screen is started without the extra.
     */
    String id;
    QuestionHomePageData info;
    RatingBar ratingbar;
    CommentListAdapter mAdapter;
    HomePageLabelAdapter homePageLabelAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        initView();
        initData();
        // initView must come first so id and the views exist. initData must come before getData so
        // the adapters are in place when the reply arrives.
        getData();
    }

    public void initView() {
        // The title stays empty until the reply supplies the name used in the "X的主页" title.
        setTitle("");
        id=getIntent().getStringExtra("id");
        ratingbar=(RatingBar)findViewById(R.id.ratingbar);
        recyclerview=(RecyclerView)findViewById(R.id.recyclerview);
        recyclerview_comment=(RecyclerView)findViewById(R.id.recyclerview_comment);
        submitBtn=(StateButton)findViewById(R.id.submitBtn);
        tv_evaluate=(TextView)findViewById(R.id.tv_evaluate);
        iv_head_image=(ImageView)findViewById(R.id.iv_head_image);
        tv_nickName=(TextView)findViewById(R.id.tv_nickName);
        tv_grade=(TextView)findViewById(R.id.tv_grade);
        tv_Answer=(TextView)findViewById(R.id.tv_Answer);
        tv_rating=(TextView)findViewById(R.id.tv_rating);
        submitBtn.setOnClickListener(this);
        mToolbar.setOnMenuItemClickListener(this);
    }

    public void initData() {
        // The rating bar only displays the score and does not accept taps.
        ratingbar.setClickable(false);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_comment.setLayoutManager(linearLayoutManager);
        recyclerview_comment.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.dirver)));
        List<QuestionHomePageData.EvaluationlistData> list=new ArrayList<>();
        mAdapter=new CommentListAdapter(list);
        recyclerview_comment.setAdapter(mAdapter);

        List<QuestionHomePageData.TaglistData> list2=new ArrayList<>();
        // Tags are laid out three per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
        recyclerview.setLayoutManager(gridLayoutManager);
        homePageLabelAdapter=new HomePageLabelAdapter(list2);
        recyclerview.setAdapter(homePageLabelAdapter);
    }

    public void getData (){
        HashMap<String, String> params=new HashMap<>();
        params.put("id",id);
        get("Question/TeacherInfo",params,"加载中",reqcide_get_data);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode==reqcide_get_data){
            // The teacher object is nested under the "teacherinfo" key, so the reply is parsed
            // once to extract it and again into QuestionHomePageData.
            String teacher = JSON.parseObject(data).getString("teacherinfo");
            info= JSON.parseObject(teacher, QuestionHomePageData.class);
            tv_evaluate.setText(String.format("共%s条评价",info.evaluationcount));
            GlideUtil.loadImageCircular(mContext,info.image, R.mipmap.ic_teacher_nan,iv_head_image);
            tv_nickName.setText(info.name);
            setTitle(String.format("%s的主页",info.name));
            tv_grade.setText(info.teaching);
            tv_Answer.setText(String.valueOf(info.count));
            // The score appears twice: as text through UIUtils.setTextMoney and as stars, cast to
            // float for setStar.
            UIUtils.setTextMoney(mContext,tv_rating,String.valueOf(info.score));
            ratingbar.setStar((float)info.score);
            // Both adapters start empty in initData, and these calls add the reply's tags and
            // evaluations to them.
            homePageLabelAdapter.addAll(info.taglist);
            mAdapter.addAll(info.evaluationlist);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share,menu);
        // Clicks on this menu reach onMenuItemClick through the toolbar listener set in initView.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId()==R.id.action_share){
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.show(getSupportFragmentManager(), "share");
        }
        // Returns false for every item, including share.
        return false;
    }

    public static void laucherActivity(Context mContext,String id){
        Intent intent=new Intent(mContext,QuestionHomePageActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.submitBtn){
            if (AppUtil.isLogin()) {
                // Hawk returns the default false when the flag was never stored, so users without
                // a saved purchase are sent to BuyTimeActivity.
                if (Hawk.get("Hawk_Is_Buy_Package",false)) {
                    MakeAppointmentActivity.laucherActivity(mContext, id);
                }else {
                    showMessage("您未购买套餐");
                    BuyTimeActivity.laucherActivity(mContext);
                }
            } else {
                // Login is checked before the package flag, so a logged-out user always goes to
                // login first.
                LoginActivity.launchActivity(mContext);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the share dialog
        if(requestCode == 20112 && data != null) {
            // Both extras default to -1 when missing, and the values are only logged.
            int channel = data.getIntExtra("extra_show_channel", -1);
            int status = data.getIntExtra("extra_share_status", -1);
            LogUtils.LOGD("info","channel:"+channel+"-----------status:"+status);
        }
    }
}
