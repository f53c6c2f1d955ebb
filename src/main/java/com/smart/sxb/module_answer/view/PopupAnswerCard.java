/*
 * Shows a full-screen answer-card popup for a paper and submits the answers. The constructor fills
 * an AnswerCardAdapter with the card list. Commit first checks the cards for unanswered questions
 * and asks for confirmation if any are found. commit then builds the upload list on an IO thread,
 * uploading image answers along the way, and commitData posts the result with paperId and
 * recordType. Subscriptions are kept in a CompositeDisposable that is disposed when the popup is
 * about to dismiss.
 */
package com.smart.sxb.module_answer.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.module_answer.adapter.AnswerCardAdapter;
import com.smart.sxb.module_answer.bean.LH_AnswerCard;
import com.smart.sxb.module_answer.bean.LH_AnswerCardChild;
import com.smart.sxb.module_answer.bean.LH_AnswerCommit;
import com.smart.sxb.module_answer.bean.LH_AnswerData;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UploadHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopupAnswerCard extends BasePopupWindow implements View.OnClickListener {


    private Context context;
    private ImageView mClose;
    private TextView mTitle;
    private TextView mCommit;
    private RecyclerView mRv;
    private View popupView;
    private AnswerCardAdapter mAdapter;
    private List<LH_AnswerCard> cardList;
    private String title;
    /**
     * Holds the per-question answers that commit converts into LH_AnswerData entries. cardList is
     * used only to decide whether every question was answered.
     */
    private List<LH_AnswerCommit> answerList;
    private String paperId;
    private int recordType;
    private CompositeDisposable compositeDisposable;
    /**
     * Created on each commit tap and shared by the confirm dialog, the upload error handler and
     * the network callbacks, which all dismiss it.
     */
    private ProgressUtils dialog;

    public PopupAnswerCard(Context context, List<LH_AnswerCard> cardlist,
                           List<LH_AnswerCommit> answerList, String paperId,
                           int recordType, String title, boolean isShowCommit) {
        super(context);
        this.context = context;
        this.cardList = cardlist;
        this.title = title;
        this.answerList = answerList;
        this.paperId = paperId;
        this.recordType = recordType;


        // The views exist only if onCreateContentView has already run. If popupView is null, none
        // of the views, listeners or the adapter are set up.
        if (popupView != null) {
            setPopupWindowFullScreen(true);
            setOutSideDismiss(true);

            mClose = popupView.findViewById(R.id.iv_close);
            mTitle = popupView.findViewById(R.id.tv_title);
            mCommit = popupView.findViewById(R.id.tv_commit_paper);
            mRv = popupView.findViewById(R.id.rv_answer_list);
            mClose.setOnClickListener(this);
            mCommit.setOnClickListener(this);
            // isShowCommit uses GONE, so a hidden commit button takes no space.
            if (isShowCommit) {
                mCommit.setVisibility(View.VISIBLE);
            } else {
                mCommit.setVisibility(View.GONE);
            }
            mTitle.setText(title);
            mAdapter = new AnswerCardAdapter(R.layout.rv_item_answer_card, null);
            mRv.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
            mRv.setHasFixedSize(true);
            mRv.setAdapter(mAdapter);
            mAdapter.setNewData(cardlist);
        }

    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_commit_paper) {
            dialog = new ProgressUtils(context);
            dialog.showProgressDialog("上传中");

            // isComplete ends up false if any child in any card has getIsCorrect() equal to 0. For
            // example, cards with children [1,1] and [1,0] make it false.
            boolean isComplete = true;
            for (int i = 0; i < cardList.size(); i++) {
                List<LH_AnswerCardChild> list = cardList.get(i).getList();
                for (int j = 0; j < list.size(); j ++) {
                    if (cardList.get(i).getList().get(j).getIsCorrect() == 0) {
                        isComplete = false;
                        break;
                    }
                }
            }

            // The progress dialog is closed while the confirm dialog asks the user. Only the
            // confirm button reopens it and submits, so the other choice leaves the paper unsent.
            if (!isComplete) {
                dialog.dismissProgressDialog();
                CurrencyDialog currencyDialog = new CurrencyDialog(
                        context,
                        "确认交卷？",
                        "你还有未做完的题目，是否交卷",
                        "继续答题",
                        "直接交卷");
                currencyDialog.setmConfirmClickListener(() -> {
                    dialog.showProgressDialog("上传中");
                    commit();
                }).show();

            } else {
                commit();
            }
        }
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        popupView = createPopupById(R.layout.popup_answer_card);
        return popupView;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    /**
     * The popup is dismissed first if it is showing, and then the answer list is built off the
     * main thread.
     */
    private void commit() {
        if (isShowing()) {
            dismiss();
        }

        // Any exception thrown inside this block, including one from the upload or the split,
        // reaches the error handler. That handler closes the progress dialog and shows the
        // upload-failed toast.
        Disposable subscribe = Observable.create((ObservableOnSubscribe<List<LH_AnswerData>>) e -> {
            List<LH_AnswerData> list = new ArrayList<>();
            for (int i = 0; i < answerList.size(); i++) {
                int answertype = answerList.get(i).getAnswertype();
                int iscorrect = answerList.get(i).getIscorrect();
                String pqid = answerList.get(i).getPqid();
                int qid = answerList.get(i).getQid();
                LH_AnswerData data = new LH_AnswerData();
                data.setAnswertype(answertype);
                data.setIscorrect(iscorrect);
                data.setPqid(pqid);
                data.setQid(qid);
                String answer = answerList.get(i).getAnswer();
                // Type 1 answers are local files. An unanswered one (iscorrect 0) is sent as an
                // empty string, and otherwise the file is uploaded and the returned URL is sent
                // without its prefix.
                if (answertype == 1) {
                    if (iscorrect == 0) {
                        data.setAnswer("");
                    } else {
                        String url = new UploadHelper().uploadHead(answer);
                        // Splitting on the literal prefix leaves the path after it in urls[1]. For
                        // example, a URL that is the prefix followed by "a/b.jpg" is sent as
                        // "a/b.jpg".
                        String[] urls = url.split("http://answer-uploads.example/");
                        data.setAnswer(urls[1]);
                    }
                } else {
                    data.setAnswer(answer);
                }

                list.add(data);
            }
            // Emits the whole list once. The list is then handled on the main thread by
            // commitData.
            e.onNext(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> commitData(list), throwable -> {
                    dialog.dismissProgressDialog();
                    ToastUtils.show(App.getAppContext(), "上传失败");
                });
        addDisposable(subscribe);

    }

    /**
     * Sends the paper id as pgid, the record type as recordtypes and the Gson JSON of the answers
     * as answerdate in one submitPaper request.
     */
    private void commitData(List<LH_AnswerData> list) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("pgid", paperId);
        maps.put("recordtypes", recordType);
        maps.put("answerdate", new Gson().toJson(list));

        Observable observable = HttpMethods.getInstance().getHttpApi().submitPaper(maps);

        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                dialog.dismissProgressDialog();
                ToastUtils.show(App.getAppContext(), base.getMsg());
                // Other screens learn that the paper was submitted through this EventBus event,
                // whose payload is an empty string.
                EventBus.getDefault().post(new MasterEvent<String>("Event_Commit_Paper_Success", ""));
            }

            @Override
            protected void onFault(String errorMsg) {
                dialog.dismissProgressDialog();
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };

        // The callback is registered like the upload subscription so that dispose() can cancel it.
        addDisposable(onNetCallback);

        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    /**
     * 添加事件
     *
     * @param disposable 事件
     */
    private void addDisposable(Disposable disposable) {
        // The CompositeDisposable is created lazily on first use.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 移除
     */
    private void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Every tracked subscription is disposed before the base class handles the dismissal.
     */
    @Override
    public boolean onBeforeDismiss() {

        dispose();

        return super.onBeforeDismiss();
    }
}
