/*
 * Compresses one image on a background thread and hands the result to the main thread. A
 * one-element list holding a fixed cache path is turned into a File, compressed with Luban, and
 * gathered into a list. The subscription is registered through addDisposable. The remaining
 * overrides supply the layout, add no listeners and opt out of EventBus.
 */
package com.smart.sxb.mathJudge;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityMathJudgeTestBinding;
import com.smart.sxb.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class MathJudgeTestActivity extends XYDBaseActivity<ActivityMathJudgeTestBinding>{
    private String text = "/storage/emulated/0/Android/data/com.smart.sxb/cache/luban_disk_cache/1584500914262327.jpg";

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        list.add(text);
        // subscribeOn(io) sits before the maps, so the path lookup and Luban's blocking get() both
        // run off the main thread. toList holds back output until every item is done, so the
        // subscriber receives a single List of compressed files.
        addDisposable(Observable.fromIterable(list)
                .subscribeOn(Schedulers.io())
                .map(FileUtil::getFileByPath)
                .map(file-> Luban.with(this).load(file).get())
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                }, Throwable::printStackTrace));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_judge_test;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }
}
