/*
 * Shows a bottom-sheet dialog where the user holds a microphone icon to dictate a query to the
 * iFlytek SpeechRecognizer. The recognized text then opens CameraResultActivity as a type 2
 * search. Each press clears earlier partial results and starts a new recognizer, and onResult
 * joins the partial texts kept in mIatResults into tv_record_result. On release, the search
 * launches at once if the label already holds recognized text; otherwise listening stops and the
 * final onResult launches it. onCreateDialog must run before onStart, since it sets the behavior
 * whose callback keeps the sheet collapsed.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.camera.CameraResultActivity;
import com.smart.sxb.util.JsonParser;
import com.smart.sxb.util.LogUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import jaygoo.widget.wlv.WaveLineView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog acts as its own touch, click and recognizer-init listener, so all UI and init events
 * go through the methods below.
 */
public class VoiceDialog extends BottomSheetDialogFragment implements View.OnTouchListener, InitListener, View.OnClickListener {


    WaveLineView waveLineView;
    ImageView iv_voice;
    TextView tv_voice_tips;
    View view_voice_line;
    TextView tv_record_result;
    ImageView iv_close;

    /**
     * A new recognizer is created on each press in voice(). It is null until the first press,
     * which is why onDestroy and cancelSpeechRecognizerVoice check it.
     */
    SpeechRecognizer mIat;

    /**
     * The argument bundle stays empty, and nothing in this class reads arguments back.
     */
    public static VoiceDialog newInstance() {
        Bundle args = new Bundle();
        VoiceDialog fragment = new VoiceDialog();
        fragment.setArguments(args);
        return fragment;
    }


    BottomSheetBehavior mBottomSheetBehavior;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it has to be in place before onCreateDialog builds
        // the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();

        // mBottomSheetBehavior is assigned in onCreateDialog, which the fragment runs before
        // onStart, so it is set by this point.
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_voice, null);
        dialog.setContentView(view);
        // The sheet container becomes the inflated view's parent only after setContentView, so
        // this lookup has to follow it.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        initView(view);
        return dialog;

    }

    public void initView(View view) {
        waveLineView = (WaveLineView) view.findViewById(R.id.waveLineView);
        iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
        tv_voice_tips = (TextView) view.findViewById(R.id.tv_voice_tips);
        view_voice_line = view.findViewById(R.id.view_voice_line);
        tv_record_result = (TextView) view.findViewById(R.id.tv_record_result);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        iv_voice.setOnTouchListener(this);
        // The divider starts hidden, and nothing in this class makes it visible again.
        view_voice_line.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        waveLineView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        waveLineView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        waveLineView.release();
        if (mIat != null) {
            // cancel stops any session in progress before destroy releases the recognizer.
            mIat.cancel();
            mIat.destroy(); //资源释放
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning true consumes ACTION_DOWN, which is what makes the view send the later MOVE
        // and UP events of the same gesture to this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tv_voice_tips.setText("松开搜索答案");
                tv_record_result.setText("正在识别...");
                waveLineView.setVisibility(View.VISIBLE);
                waveLineView.startAnim();
                mIatResults.clear();
                voice();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                tv_voice_tips.setText("按住说话");
                waveLineView.setVisibility(View.GONE);
                waveLineView.stopAnim();
                // At this point the label holds either a status text set on press or on an earlier
                // release, or the texts joined by onResult.
                String result = tv_record_result.getText().toString();
                // The result text is accepted only when it is none of the three status messages;
                // otherwise recognition is taken as not finished: listening stops, the user is told
                // to wait, and the last result opens the search.
                if (!result.equals("松开搜索答案") && !result.equals("正在识别...") && !result.equals("请等待识别完成！")) {
                    CameraResultActivity.laucherActivity(getActivity(), 2, result, "", "","");
                    dismiss();
                } else {
                    tv_record_result.setText("请等待识别完成！");
                    // stopListening ends capture but lets the session still deliver its final
                    // result. mIat exists here because ACTION_DOWN of the same gesture created it.
                    mIat.stopListening();
                }
                break;


        }

        return true;
    }

    /**
     * Unlike onDestroy, this only cancels the session and leaves the recognizer in place.
     */
    public void cancelSpeechRecognizerVoice() {
        if (mIat != null) {
            mIat.cancel();
        }
    }

    /**
     * 语音识别
     */
    private void voice() {
        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(getActivity(), this);
        // 设置参数
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        // JSON is requested because onResult reads both the text and the sn field from that JSON.
        mIat.setParameter("result_type", "json");
        mIat.setParameter("engine_type", "cloud");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "zh_cn");
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "1000");
        mIat.setParameter("asr_ptt", "0");
        // 开始识别,并设置监听器
        mIat.startListening(new RecogListener());
    }

    @Override
    public void onInit(int code) {
        // A nonzero code means the recognizer failed to initialise, and the code is included in
        // the message shown.
        if (code != 0) {
            ((BaseActivity) getActivity()).showMessage("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    private class RecogListener implements RecognizerListener {

        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {

        }

        /**
         * 结束识别
         */
        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            String text = JsonParser.parseIatResult(recognizerResult.getResultString());
            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
                // optString gives an empty string when sn is absent, and a parse failure leaves sn
                // null. Either value still becomes a key below.
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Keying by sn means a later result with the same sn replaces the earlier text instead
            // of adding to it.
            mIatResults.put(sn, text);

            StringBuffer resultBuffer = new StringBuffer();
            // Results are cleared on each press, so only text from the current press is joined.
            for (String key : mIatResults.keySet()) {
                // The LinkedHashMap keeps insertion order. For example, sn "1" with text "ab"
                // followed by sn "2" with text "c" joins to "abc".
                resultBuffer.append(mIatResults.get(key));
            }
            tv_record_result.setText(resultBuffer.toString());
            LogUtils.LOGE("info", "-----" + resultBuffer.toString());
            // Once the mic is released, the last result opens the search.
            if (isLast && "按住说话".contentEquals(tv_voice_tips.getText())) {
                // Reaching this point needs both the final result and the tip text set on release,
                // so the search never launches while the icon is still held.
                CameraResultActivity.laucherActivity(getActivity(), 2, resultBuffer.toString(), "", "","");
                dismiss();
            }

        }

        @Override
        public void onError(SpeechError speechError) {
            ((BaseActivity) getActivity()).showMessage(speechError.getPlainDescription(true));
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    }

    /**
     * 拖动时保持折叠状态
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Reacting to STATE_DRAGGING, rather than to the settled states, resets the sheet
                // as soon as a drag begins.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    /**
     * It is a LinkedHashMap so that iteration in onResult follows the order results arrived. It is
     * created with the fragment, before any touch can clear it.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

}
