/*
 * Keeps one process-wide correction session and the list of pages scanned in it. checkImage
 * compresses a photo, appends it to that list and sends it to the correction SDK. The SDK
 * callbacks find the entry by bitmap identity, write the reply and status onto it, then notify the
 * listener on the UI thread. The result screen and its thumbnail adapter read the same list
 * through getMathCheckResultBeans, so every change here shows up there without copying.
 */
package com.smart.sxb.module_camara;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.smart.sxb.util.ToastUtils;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIMathCorrection;
import com.tencent.taisdk.TAIMathCorrectionCallback;
import com.tencent.taisdk.TAIMathCorrectionParam;
import com.tencent.taisdk.TAIMathCorrectionRet;

import io.reactivex.annotations.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 图像识别相关接口
 */
public class MathCheckManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MathCheckManager mSingleInstance;
    /**
     * These values are not the same as MathCheckResultActivity's constants, where single is 2 and
     * multi is 1.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    private TAIMathCorrectionParam param;
    private TAIMathCorrection correction;

    private OnChekFinishListener OnChekFinishListener;
    /**
     * Set again on each checkImage call and read later by updateResult, so it holds the mode of
     * the latest call, not of the reply being handled.
     */
    private int type = TYPE_SINGLE;// 扫描方式
    /**
     * The shared list. Entries are added in scan order, and its indexes match the pager pages and
     * thumbnails on the result screen.
     */
    private List<MathCheckResultBean> mMathCheckResultBeans = new ArrayList<>();

    /**
     * The session id is created once here. Because the manager is a singleton, every request in
     * the process shares that id.
     */
    private MathCheckManager() {
        param = new TAIMathCorrectionParam();
        correction = new TAIMathCorrection();

        param.sessionId = UUID.randomUUID().toString();
        param.appId = "YOUR_APP_ID";
        param.hcmAppId = "YOUR_HCM_APP_ID";// 分配的专属appid
        param.secretId = "YOUR_SECRET_ID";//用来生成请求签名的密钥对中的SecretId，登录并访问 云API密钥管理页面 进行获取[SecretId]
        param.secretKey = "YOUR_SECRET_KEY";//用来生成请求签名的密钥：登录并访问 云API密钥管理页面 进行获取[SecretKey]
    }

    /**
     * Outer null check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each building one.
     */
    public static MathCheckManager getInstance() {
        if (mSingleInstance == null) {
            synchronized (MathCheckManager.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new MathCheckManager();
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * Stores the image as a new result entry and sends it for correction. In single mode the
     * earlier results are cleared first. The callbacks write into the entry holding the same
     * bitmap.
     */
    public void checkImage(Activity context, Bitmap bitmap, int type, int degree) {
        // Stored before anything else so that updateResult, which runs later from the callback,
        // sees this call's mode.
        this.type = type;
        if (context != null) {
            // The application context is stored in the long-lived param, so no Activity is kept
            // alive by the singleton.
            param.context = context.getApplicationContext();
        }
        if (bitmap == null) {
            ToastUtils.show(context, "文件不存在");
            return;
        }
        MathCheckResultBean mathCheckResultBean = new MathCheckResultBean();
        mathCheckResultBean.mBitmap = bitmap;
        mathCheckResultBean.degree = degree;
        // Only the first entry in an empty list (or the single entry in single mode) starts out
        // selected, which matches the thumbnail strip starting on index 0.
        mathCheckResultBean.setSelected(mMathCheckResultBeans.size() == 0 || type == TYPE_SINGLE);
        // Buffer is sized to the bitmap's uncompressed byte count, which a JPEG at quality 10 will
        // not exceed, so the stream does not need to grow.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(bitmap.getByteCount());
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bos);
        if (param != null) {

            if (type == TYPE_SINGLE) {
                // Single mode keeps at most one page: the list is cleared before the new entry is
                // added.
                mMathCheckResultBeans.clear();
            }
            mMathCheckResultBeans.add(mathCheckResultBean);
            // imageData is overwritten on each call, because param is shared by all requests.
            param.imageData = bos.toByteArray();
            // The callbacks call updateResult before posting to the UI thread. Each reply is
            // written onto the entry holding its own bitmap.
            correction.mathCorrection(param, new TAIMathCorrectionCallback() {
                @Override
                public void onError(TAIError error) {
                    updateResult(bitmap, null, error);
                    context.runOnUiThread(() -> {
                        if (OnChekFinishListener != null) {
                            OnChekFinishListener.onFailed(error, mathCheckResultBean);
                        }
                    });
                }

                @Override
                public void onSuccess(TAIMathCorrectionRet ret) {
                    updateResult(bitmap, ret, null);
                    context.runOnUiThread(() -> {
                        // In multi mode a success is only written into the list, and the listener
                        // hears nothing. Errors are reported in both modes.
                        if (type == TYPE_SINGLE) {
                            if (OnChekFinishListener != null) {
                                OnChekFinishListener.onSuccess(ret, mathCheckResultBean);
                            }
                        }
                    });

                }
            });

        } else {
            ToastUtils.show(context, "参数构建异常");
        }
    }

    /**
     * Empties the shared list. Any reply that arrives afterwards finds no matching bitmap, and
     * updateResult leaves it alone.
     */
    public void clearData() {
        mMathCheckResultBeans.clear();
    }

    /**
     * Writes the rotate-90 value into the file's EXIF orientation tag and saves it. An IOException
     * is printed and otherwise ignored.
     */
    private void setPictureDegreeZero(String path) {
        try {

            ExifInterface exifInterface = new ExifInterface(path);

            // 将图片的方向属性设置为旋转90度
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);

            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty reply marks the entry with status -1. One or more items mark it with status
     * 1. Nothing happens when no entry in the list holds the bitmap.
     */
    private void updateResult(Bitmap mBitmap, @Nullable TAIMathCorrectionRet ret, @Nullable TAIError error) {
        int index = -1;
        // Searches from the end, so the newest entry with this exact bitmap object (compared by
        // reference, not content) is found first.
        for (int i = mMathCheckResultBeans.size() - 1; i >= 0; i--) {
            if (mMathCheckResultBeans.get(i).mBitmap == mBitmap) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            MathCheckResultBean mathCheckResultBean = mMathCheckResultBeans.get(index);
            mathCheckResultBean.item = ret != null ? ret : null;
            if (ret != null) {
                if (ret.items.size() == 0) {
                    mathCheckResultBean.status = -1;
                } else if (ret.items.size() > 0) {
                    mathCheckResultBean.status = 1;
                }
            } else {
                mathCheckResultBean.status = -1;
            }
            mathCheckResultBean.mBitmap = mBitmap;
            // In single mode the list was cleared before the add, so the found entry normally sits
            // at index 0.
            if (type == TYPE_SINGLE) {
                mMathCheckResultBeans.set(0, mathCheckResultBean);
            } else {
                mMathCheckResultBeans.set(index, mathCheckResultBean);
            }
        }
    }

    /**
     * Decodes the image behind the Uri and returns a copy turned 90 degrees clockwise, with
     * filtering on. A missing file gives null.
     */
    private Bitmap getBitmap(Context context, Uri uri) {
        try {
            Bitmap originalBitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
            Matrix matrix = new Matrix();
            matrix.setRotate(90);
            return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the live list itself. Callers that change it change the manager's state.
     */
    public List<MathCheckResultBean> getMathCheckResultBeans() {
        return mMathCheckResultBeans;
    }

    public void setOnChekFinishListener(OnChekFinishListener onChekFinishListener) {
        this.OnChekFinishListener = onChekFinishListener;
    }

    /**
     * Both methods run on the UI thread. mParam is the entry created for that request, already
     * updated with the reply.
     */
    public interface OnChekFinishListener {
        void onFailed(TAIError error, MathCheckResultBean mParam);

        void onSuccess(TAIMathCorrectionRet ret, MathCheckResultBean mParam);
    }
}
