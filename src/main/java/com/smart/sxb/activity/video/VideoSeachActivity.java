/*
 * Takes a video search term and opens the result list with it. Both the search label and the
 * keyboard's search action go through search(), which turns away blank input. Each time the screen
 * resumes, it focuses the field, then after 200 ms on the UI thread it raises the soft keyboard
 * and moves the cursor to the end.
 */
package com.smart.sxb.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.util.ToastUtils;

/**
 * 视频搜索
 */
public class VideoSeachActivity extends BaseActivity implements View.OnClickListener {
    private TextView mSearchTextView;
    private EditText mEditText;
    private ImageView iv_back_finish;

    public static void goVideoSeachActivity(Context context) {
        Intent intent = new Intent(context, VideoSeachActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        mEditText = findViewById(R.id.et_search);
        iv_back_finish = findViewById(R.id.iv_back_finish);
        mSearchTextView = findViewById(R.id.tv_search);
        mSearchTextView.setOnClickListener(this);
        iv_back_finish.setOnClickListener(this);
        // Returning false leaves the editor action unconsumed, so default handling still runs
        // after search().
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * 搜索
     */
    private void search() {
        // Trimming first makes whitespace-only input count as empty, so it shows a toast instead
        // of navigating.
        String searchStr = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            ToastUtils.show(mContext, "请输入视频名称");
            return;
        }
        // This screen is not finished, so going back from the results shows it again with the same
        // term still typed.
        VideoSearchResultActivity.goVideoSearchResultActivity(VideoSeachActivity.this, searchStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the result screen.
        openKeyBoard(mEditText);
    }

    public void openKeyBoard(final EditText mEditText) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The 200 ms delay lets requestFocus settle before showSoftInput. The task runs on the UI
        // thread.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) VideoSeachActivity.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
                mEditText.setSelection(mEditText.getText().length());
            }
        }, 200);
    }
}
