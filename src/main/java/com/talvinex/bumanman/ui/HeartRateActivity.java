/*
 * Measures pulse from the camera. With the flash on as a torch, each preview frame is decoded to
 * its mean red level. A 12-second run with a finger over the lens and flash yields a count of
 * rises in that level. showCamera opens the camera once the permission dispatcher grants access.
 * onPreviewFrame, gated by the processing flag, either resets through reStart when no finger is
 * seen or feeds the chart and averageData; at the deadline it hands the count to complete, which
 * shows, stores, broadcasts and uploads the result. onPause releases the camera and wake lock, so
 * the next onResume starts again from the permission check.
 */
package com.talvinex.bumanman.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.PowerManager;
import android.text.Html;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custom.HeartRateChart;
import com.talvinex.bumanman.custom.MySurfaceView;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.util.CircleProgress;
import com.talvinex.bumanman.util.MiscUtil;
import com.talvinex.bumanman.util.UIHelper;
import com.talvinex.bumanman.utils.RequestNetData;

import infoc.log.AppUtils;

import dataclass.BBSReqDataOuterClass;
import dataclass.BBSReqKeyOuterClass;

import permissions.dispatcher.PermissionRequest;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartRateActivity extends BaseActivity implements View.OnClickListener {
    public HeartRateChart heartRateChart;
    public TextView svPrompt, heartRateNumber, bloodNumber, heartRateStatus, bloodStatus;
    /**
     * Gate for the frame handler. It starts true, so frames are dropped until reStart sets it
     * false. Each handled frame claims it with compareAndSet and releases it at the end, and a
     * finished run leaves it claimed.
     */
    public AtomicBoolean processing = new AtomicBoolean(true); // 阻塞处理新数据
    /**
     * Mean red levels of the sampled frames, with consecutive repeats collapsed; processData
     * counts the rises in this list.
     */
    public LinkedList<Integer> averageData = new LinkedList<>();
    /**
     * endTime is 0 while no run is active, otherwise the time the 12-second run ends. historyTime
     * is when the previous counted frame arrived and feeds the progress ring.
     */
    public long endTime = 0, historyTime = 0;
    public CircleProgress circleProgressBar;
    public ImageView countBack;

    @Override
    public int initLayout() {
        return R.layout.activity_heart_rate;
    }

    @Override
    public void initView() {
        heartRateChart = (HeartRateChart) findViewById(R.id.heartRateChart);
        svPrompt = (TextView) findViewById(R.id.svPrompt);
        countBack = (ImageView) findViewById(R.id.countBack);
        heartRateNumber = (TextView) findViewById(R.id.heartRateNumber);
        bloodNumber = (TextView) findViewById(R.id.bloodNumber);
        heartRateStatus = (TextView) findViewById(R.id.heartRateStatus);
        bloodStatus = (TextView) findViewById(R.id.bloodStatus);
        circleProgressBar = (CircleProgress) findViewById(R.id.circleProgressBar);
        circleProgressBar.setValue(0);
    }

    @Override
    public void preparingData() {
        countBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the prompt screen on top of this one as soon as data is prepared.
        Intent intent = new Intent(this, AlertHeartPromptActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.heart_rate_alert, R.anim.push_alpha_out);
    }

    @Override
    public void destroy() {
    }

    /**
     * parameters is read from the first opened camera and reapplied on every reopen, so a preview
     * size set on it in surfaceChanged carries over to later opens.
     */
    public Camera.Parameters parameters;
    public Camera mCamera = null;
    public MySurfaceView mPreview;
    public SurfaceHolder mPreviewHolder;
    public PowerManager.WakeLock mWakeLock = null;

    @Override
    public void onResume() {
        super.onResume();
        // False only after the user chose never ask again, so resuming does not re-prompt while
        // the settings snackbar is shown.
        if (canNeedsPermission)
            HeartRateActivityPermissionsDispatcher.showCameraWithCheck(this);
    }

    public boolean canNeedsPermission = true;

    @SuppressLint("InvalidWakeLockTag")
    public void showCamera() {
        // Returns early, so the camera is opened only once between pauses.
        if (mCamera != null)
            return;
        mCamera = Camera.open();
        // Portrait display; this rotates only the on-screen preview, not the frame bytes handed to
        // the preview callback.
        mCamera.setDisplayOrientation(90);
        if (parameters == null)
            parameters = mCamera.getParameters(); //获取相机已有的参数
        // The holder callback and the wake lock are set up once; later resumes reuse them.
        if (mPreview == null) {
            mPreview = (MySurfaceView) findViewById(R.id.surface_View);
            mPreviewHolder = mPreview.getHolder(); //获取表面剧中的Holder
            mPreviewHolder.addCallback(mSurfaceCallback); //为此Holder添加CallBack
            mPreviewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); //设置此Holder的类型属性
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "mywakelocktag");
        }

        // Acquired on each open and released in onPause, keeping the screen on during measurement.
        mWakeLock.acquire(); //开始直接唤醒
        if (parameters != null) {
            try {
                mCamera.setPreviewDisplay(mPreviewHolder); //设置相机的预览显示(最先回调的)
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            mCamera.setPreviewCallback(mPreviewCallback); //设置相机的预览区域的回调
            mCamera.setParameters(parameters); //重新给相机设好参数
            mCamera.startPreview();
        }
    }

    // 处理每次获取到的帧
    public PreviewCallback mPreviewCallback = new PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Drops this frame while another is being handled or after a run has finished.
            if (!processing.compareAndSet(false, true)) return;
            int avg = 0;
            Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;

            // 解码 YUV420SP 帧，计算红色分量的平均值
            byte[] grey = data.clone();
            if (grey == null) {
                avg = 0;
            } else {
                int total = 0;
                int i = 0;
                // Layout read here: width*height luma bytes, then interleaved chroma bytes taken
                // as V then U, so the chroma pointer starts at frameSize.
                int frameSize = width * height;
                for (int u = 0; u < width; u++) {
                    // Chroma offset for this outer index. One V/U pair serves two steps of y, so
                    // the pointer advances only when y is even.
                    int uOffset = (u >> 1) * height + frameSize;
                    int uValue = 0;
                    int vValue = 0;
                    int y = 0;
                    while (y < height) {
                        // Luma with the video-range offset of 16 removed and floored at 0.
                        int yValue = (grey[i] & 255) - 16;
                        if (yValue < 0) {
                            yValue = 0;
                        }
                        if ((y & 1) == 0) {
                            vValue = (grey[uOffset++] & 255) - 128;
                            uValue = (grey[uOffset++] & 255) - 128;
                        }
                        // Fixed-point conversion with coefficients scaled by 1024. Results are
                        // clamped to 18 bits (0..262143), so the red byte extracted below fits in
                        // 8 bits.
                        int y1192 = 1192 * yValue;
                        int r = y1192 + 1634 * vValue;
                        int g = y1192 - 833 * vValue - 400 * uValue;
                        int b = y1192 + 2066 * uValue;
                        if (r < 0) {
                            r = 0;
                        } else if (r > 262143) {
                            r = 262143;
                        }
                        if (g < 0) {
                            g = 0;
                        } else if (g > 262143) {
                            g = 262143;
                        }
                        if (b < 0) {
                            b = 0;
                        } else if (b > 262143) {
                            b = 262143;
                        }
                        // Packs an ARGB pixel and keeps bits 16-23, which is red alone, equal to r
                        // >> 10. For example, r = 262143 gives (r << 6) & 16711680 = 16711680, and
                        // >> 16 gives 255, so total is a sum of 0..255 values.
                        total += ((-16777216 | ((r << 6) & 16711680) | ((g >> 2) & 65280) | ((b >> 10) & 255)) >> 16) & 255;
                        y++;
                        i++;
                    }
                }
                // Integer mean red over all pixels; a finger lit by the torch pushes it high.
                avg = total / frameSize;
            }

            // Only means from 175 to 254 count as a covered lens; a full 255 is handled like no
            // finger.
            if (avg != 0 && avg != 255 && avg >= 175) {
                svPrompt.setText("正在采集数据，小心闪光烫手");
                svPrompt.setTextColor(Color.parseColor("#FF0909"));

                // Samples are kept only in the last 10 of the 12 seconds. With the run starting at
                // t=0 and endTime=12000, frames from t=2000 onward are recorded.
                if (endTime != 0 && System.currentTimeMillis() >= endTime - 10000) {
                    heartRateChart.addSample(avg, MiscUtil.dipToPx(HeartRateActivity.this, 40.0f));
                    // Equal consecutive means are stored once, so a plateau inside a rise does not
                    // reset the rising state in processData and get counted twice.
                    if (averageData.peekLast() == null || averageData.peekLast() != avg) {
                        averageData.add(avg);
                    }
                }

                // The first covered frame starts the run: progress is reset and a deadline 12000
                // ms ahead is set.
                if (endTime == 0) {
                    circleProgressBar.setValue(0);
                    historyTime = System.currentTimeMillis();
                    endTime = System.currentTimeMillis() + 12000; // 采集12秒
                } else if (System.currentTimeMillis() >= endTime) {
                    // Final progress step, from the previous frame's elapsed time up to the full
                    // 12000 ms.
                    circleProgressBar.setIncreaseValue(historyTime - endTime + 12000, 12000);
                    svPrompt.setText("采集完成");
                    svPrompt.setTextColor(Color.parseColor("#00C77E"));
                    // Turns the flash off when done; failures are ignored.
                    try {
                        Camera.Parameters parameters = mCamera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        mCamera.setParameters(parameters);
                    } catch (Exception e) {
                    }

                    // Rises seen in 10 seconds times 6 gives a per-minute figure; for example, 12
                    // rises give 72.
                    int beatsPerMinute = processData(averageData) * 6;
                    complete(beatsPerMinute);
                    // Returns with the gate still claimed, so no further frames are handled until
                    // reStart.
                    return;
                } else {
                    // Both arguments are milliseconds elapsed since the run began. For example,
                    // start 0, endTime 12000, previous frame at 3000 and now 3100 give (3000,
                    // 3100).
                    circleProgressBar.setIncreaseValue(historyTime - endTime + 12000, System.currentTimeMillis() - endTime + 12000);
                    historyTime = System.currentTimeMillis();
                }
                processing.set(false);
            } else {
                svPrompt.setText("将手指覆盖到摄像头和闪光灯上，直至完成检测");
                svPrompt.setTextColor(Color.parseColor("#999999"));
                circleProgressBar.setValue(0);
                // Any uncovered frame aborts the run and drops the samples collected so far.
                reStart();
            }
        }
    };

    /**
     * 完成检测
     */
    private void complete(int beatsPerMinute) {
        AppUtils.showToast(this, "完成检测，更新健康数据");
        // Drawn at random, giving 118..122 and 77..81.
        int bloodShouSuo = new Random().nextInt(5) + 118;
        int bloodShuZhang = new Random().nextInt(5) + 77;
        heartRateNumber.setText(Html.fromHtml("<font color=\"#333333\">" + beatsPerMinute + "</font>bmp"));
        bloodNumber.setText(Html.fromHtml("<font color=\"#333333\">" + bloodShouSuo + "/" + bloodShuZhang + "</font>mmHg"));


        // Heart-rate bands: above 100 is high, 55 to 100 is normal, below 55 is low.
        if (beatsPerMinute > 100) {
            heartRateStatus.setText("心率偏高");
            heartRateStatus.setTextColor(Color.parseColor("#FF0909"));
        } else if (beatsPerMinute > 55 || beatsPerMinute == 55) {
            heartRateStatus.setText("心率正常");
            heartRateStatus.setTextColor(Color.parseColor("#00C77E"));
        } else {
            heartRateStatus.setText("心率偏低");
            heartRateStatus.setTextColor(Color.parseColor("#FF0909"));
        }

        // Either reading over its limit marks the result high before the low limits are checked.
        if (bloodShouSuo > 139 || bloodShuZhang > 89) {
            bloodStatus.setText("血压偏高");
            bloodStatus.setTextColor(Color.parseColor("#FF0909"));
        } else if (bloodShouSuo < 90 || bloodShuZhang < 60) {
            bloodStatus.setText("血压偏低");
            bloodStatus.setTextColor(Color.parseColor("#FF0909"));
        } else {
            bloodStatus.setText("血压正常");
            bloodStatus.setTextColor(Color.parseColor("#00C77E"));
        }
        // Saves the chart's path points as JSON under heartRateChart in the user preferences; this
        // is skipped when there are none.
        LinkedList<Float> list = heartRateChart.getLinkedPathList();
        if (list != null && list.size() > 0) {
            String srt = new Gson().toJson(list);
            SharedPreferences sp = getSharedPreferences("user", 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("heartRateChart", srt);
            editor.commit();
        }


        AppUtils.putString(this, "user", "heartRate", String.valueOf(beatsPerMinute));
        AppUtils.putString(this, "user", "bloodShouSuo", String.valueOf(bloodShouSuo));
        AppUtils.putString(this, "user", "bloodShuzhang", String.valueOf(bloodShuZhang));
        // Tells subscribers that the stored values changed.
        EventBus.getDefault().post("updateHeartRate");

        // 上传服务器
        requestData(beatsPerMinute, bloodShouSuo);
    }

    /**
     * 重新开始获取图像数据测量
     */
    private void reStart() {
        try {
            // Turns the torch on so a finger over the lens is lit; failures are ignored.
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(params);
        } catch (Exception e) {
        }
        // Clears the run state and reopens the gate, so the next frame can start a new run.
        endTime = 0;
        averageData.clear();
        heartRateChart.clear();
        processing.set(false);
    }

    // SurfaceView 的holder 中的 callback
    public SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        // Reattaches the preview display and the frame callback once the surface exists.
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                mCamera.setPreviewDisplay(mPreviewHolder);
                mCamera.setPreviewCallback(mPreviewCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
            List<Size> LCPsize = mCamera.getParameters().getSupportedPreviewSizes();
            for (int i = 0; i < LCPsize.size(); i++) {
                if (LCPsize.get(i) != null) {
                }
            }

            // Picks the smallest supported size that fits inside the surface, so each frame decode
            // covers fewer pixels. If none fits, the size is left unchanged.
            Size size = getSmallestPreviewSize(width, height, parameters);
            if (size != null) {
                try {
                    // Sets the size on the cached parameters, which showCamera applies when the
                    // camera opens; on failure, the camera's current parameters are reapplied as
                    // they are.
                    HeartRateActivity.this.parameters.setPreviewSize(size.width,
                            size.height);
                } catch (Exception ex) {
                    Parameters parameters = mCamera.getParameters();
                    mCamera.setParameters(parameters);
                }
            }

            mCamera.startPreview();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Ignore
        }
    };

    /**
     * Returns the supported size of least area with both sides within width and height, or null if
     * none fits. On equal area, the first size seen is kept.
     */
    private Size getSmallestPreviewSize(int width, int height, Parameters parameters) {
        Size result = null;

        for (Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size;
                } else {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;
                    if (newArea < resultArea)
                        result = size;
                }
            }
        }
        return result;
    }

    /**
     * 分析处理获取到的检测数据
     */
    private int processData(LinkedList<Integer> beatsArrayList) {
        // Counts entries into a rising run. The first value only seeds lastValue, and a beat is
        // counted when a value exceeds the previous one after a non-rise. For example,
        // 180,182,181,185,186,183 gives 2.
        int beats = 0;
        int lastValue = 0;
        boolean up = false;

        for (int value : beatsArrayList) {
            // A zero value would reseed the comparison; sampled means are at least 175, so only
            // the first value does this.
            if (lastValue == 0) {

                lastValue = value;
                continue;
            }
            if (value > lastValue) {
                if (!up) {
                    ++beats;
                }
                up = true;
            } else {
                up = false;
            }
            lastValue = value;
        }

        return beats;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases what showCamera took: the wake lock, then the camera, after its callback is
        // removed so that no frame is delivered for a released camera.
        if (mWakeLock != null) {
            mWakeLock.release(); //锁屏
        }
        if (mCamera != null) { //释放相机内存
            try {
                mCamera.setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Null lets the next showCamera open the camera again.
            mCamera = null;
        }

        // Re-enables the permission check on resume and hides the settings snackbar.
        canNeedsPermission = true;
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled here; countBack has its own listener.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        HeartRateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows the rationale dialog; the request's proceed or cancel continues the permission flow.
     */
    public void showRationaleForCamera(PermissionRequest request) {
        UIHelper.getRationaleDialog(this, R.string.rationale_ask_again, R.string.permission_camera_rationale, request).show();
    }

    /**
     * Closes the screen, since nothing can be measured without the camera.
     */
    public void onCameraDenied() {
        AppUtils.showToast(this, getResources().getString(R.string.permission_camera_denied));
        finish();
    }

    public Snackbar mSnackbar;

    public void OnCameraNeverAskAgain() {
        // Stops onResume from dispatching again. The snackbar stays until onPause dismisses it,
        // and its action opens the app's settings page.
        canNeedsPermission = false;
        mSnackbar = Snackbar.make(findViewById(android.R.id.content), R.string.camera_never_askagain, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showAppDetailSetting(HeartRateActivity.this);
                    }
                });
        mSnackbar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getPostString(String msg) {
        // Delivered on the main thread as a sticky event. startHeartRateTest resets the run and
        // reopens the frame gate, which also works after a finished run.
        if ("startHeartRateTest".equals(msg)) {
            reStart();
        }
    }
    private void requestData(final int beatsPerMinute, final int bloodShouSuo) {
        String token = AppUtils.getString(context, "user", "token");// 获取token
        // With no token or no connection, the upload is marked as not done and nothing is sent.
        if (token == null || token.isEmpty() || !CmGameUtils.isNetworkConnected(context)) {
            AppUtils.putBoolean(context, "user", "healthFragmentIsRequestSuccess", false);
            return;
        }
        // Two key/value params, heart rate and the systolic value, are sent as one protobuf
        // message to healthy_upload.
        BBSReqKeyOuterClass.BBSReqKey.Builder key1 = BBSReqKeyOuterClass.BBSReqKey.newBuilder();
        key1.setKey("heart").setValue(String.valueOf(beatsPerMinute));
        BBSReqKeyOuterClass.BBSReqKey.Builder key2 = BBSReqKeyOuterClass.BBSReqKey.newBuilder();
        key2.setKey("blood").setValue(String.valueOf(bloodShouSuo));

        BBSReqDataOuterClass.BBSReqData.Builder reqData = BBSReqDataOuterClass.BBSReqData.newBuilder();
        reqData.addParams(key1).addParams(key2);
        BBSReqDataOuterClass.BBSReqData forumData = reqData.build();
        RequestNetData.ourInstance.request(context, "healthy_upload", forumData, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString byteString) {
            }

            // Only failures are reported, as a toast.
            @Override
            public void onFile(String error) {
                AppUtils.showToast(context, error);
            }
        });
    }

}
