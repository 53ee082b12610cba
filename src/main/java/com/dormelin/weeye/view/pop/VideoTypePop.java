/*
 * Shows a camera's video stream choices as radio buttons in a popup placed above an anchor view.
 * The constructor inflates the layout and opens a private preferences file. init stores the list
 * and the requested stream id, falls back to the first listed id if the requested one is absent,
 * wires the selection listener, fills the buttons and measures the popup. showUp depends on that
 * measured size. Picking a button dismisses the popup, saves the chosen stream id under the
 * camera's getSnNum() key and reports the choice through the callback.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.meari.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.entity.VideoTypeInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoTypePop extends PopupWindow{

    private final Context mContext;
    private CameraInfo mCameraInfo;
    private ArrayList<VideoTypeInfo> mVideoTypeLists;
    private String mVideoType;
    private final RadioGroup mRadioGroup;
    private View mRootView;
    private VideoTypeCallback mCallback;
    /**
     * Measured content size set by initViewTypeList and read by showUp; both stay 0 until init
     * runs, so an earlier showUp puts the popup's top-left corner at the anchor's top-left.
     */
    private int popupWidth;
    private int popupHeight;

    /**
     * Maps each camera's getSnNum() string to the last chosen stream id.
     */
    private SharedPreferences mVideoTypePreferences;

    public interface VideoTypeCallback {
        void changeVideoType(VideoTypeInfo info);
    }

    public VideoTypePop(Context context, CameraInfo info, VideoTypeCallback callback) {
        super(context);
        // MATCH_PARENT holds only until initViewTypeList replaces it with the measured content
        // size.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.timepopwindow_anim_style);
        mContext = context;
        mCameraInfo = info;
        mRootView = LayoutInflater.from(context).inflate(R.layout.pop_video_type, null);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRadioGroup = mRootView.findViewById(R.id.rp_pre_type);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);
        mCallback = callback;
        mVideoTypePreferences = mContext.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        // This later call replaces the white background set above, so the transparent one is the
        // one in effect.
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
    }

    /**
     * Must run before showUp, and videoTypeLists must be non-empty, because getCurVideoType falls
     * back to get(0).
     */
    public void init(ArrayList<VideoTypeInfo> videoTypeLists, String videoType) {
        mVideoTypeLists = videoTypeLists;
        mVideoType = videoType;
        initVideoTypeView();
    }

    public void initVideoTypeView() {
        // Example: for listed ids "1" and "2" with a requested "5", mVideoType becomes "1", so one
        // button always ends up checked.
        mVideoType = getCurVideoType(mVideoTypeLists, mVideoType);
        // The listener fires for programmatic checks as well. dismiss() runs before any test, but
        // saving and the callback happen only for a user choice, because initViewTypeList disables
        // the group while it checks buttons.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            dismiss();
            if (mCallback == null) {
                return;
            }
            if (!group.isEnabled()) {
                return;
            }
            RadioButton checkedRadioButton = mRadioGroup.findViewById(checkedId);
            // The tag is the VideoTypeInfo that initViewTypeList attached to this button.
            VideoTypeInfo videoTypeInfo = (VideoTypeInfo) checkedRadioButton.getTag();
            SharedPreferences.Editor editor = mVideoTypePreferences.edit();
            editor.putString(mCameraInfo.getSnNum(), String.valueOf(videoTypeInfo.getStreamId()));
            editor.apply();
            mCallback.changeVideoType(videoTypeInfo);
        });
        initViewTypeList(mVideoTypeLists, mVideoType);
    }

    /**
     * Returns videoType unchanged when some entry's stream id equals it, otherwise the first
     * entry's id; an empty list throws IndexOutOfBoundsException.
     */
    private String getCurVideoType(ArrayList<VideoTypeInfo> videoTypeLists, String videoType) {
        for (VideoTypeInfo videoTypeInfo : videoTypeLists) {
            if (videoTypeInfo.getStreamId().equals(videoType)) {
                return videoType;
            }
        }
        return videoTypeLists.get(0).getStreamId();
    }

    /**
     * Each stream id maps to a fixed layout button, and "100" to "103" share buttons 1 to 4 with
     * "1" to "4". An id outside the switch gets no button. If two entries map to the same button,
     * the later one's text and tag win. Buttons are only ever made visible here, so any other
     * button keeps its visibility from the layout.
     */
    public void initViewTypeList(ArrayList<VideoTypeInfo> videoTypeLists, String videoType) {

        Iterator<VideoTypeInfo> videoTypeIterator = videoTypeLists.iterator();
        // Disabling the group tells the listener that the setChecked calls below are not user
        // choices.
        mRadioGroup.setEnabled(false);
        while (videoTypeIterator.hasNext()) {
            VideoTypeInfo videoTypeInfo = videoTypeIterator.next();
            RadioButton radioButton = null;
            switch (videoTypeInfo.getStreamId()) {
                case "0":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_0);
                    mRadioGroup.findViewById(R.id.btn_video_type_0).setTag(videoTypeInfo);
                    break;
                case "1":
                case "100":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_1);
                    mRadioGroup.findViewById(R.id.btn_video_type_1).setTag(videoTypeInfo);
                    break;
                case "2":
                case "101":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_2);
                    mRadioGroup.findViewById(R.id.btn_video_type_2).setTag(videoTypeInfo);
                    break;
                case "3":
                case "102":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_3);
                    mRadioGroup.findViewById(R.id.btn_video_type_3).setTag(videoTypeInfo);
                    break;
                case "4":
                case "103":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_4);
                    mRadioGroup.findViewById(R.id.btn_video_type_4).setTag(videoTypeInfo);
                    break;
                case "5":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_5);
                    mRadioGroup.findViewById(R.id.btn_video_type_5).setTag(videoTypeInfo);
                    break;
                case "6":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_6);
                    mRadioGroup.findViewById(R.id.btn_video_type_6).setTag(videoTypeInfo);
                    break;
                case "7":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_7);
                    mRadioGroup.findViewById(R.id.btn_video_type_7).setTag(videoTypeInfo);
                    break;
                case "8":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_8);
                    mRadioGroup.findViewById(R.id.btn_video_type_8).setTag(videoTypeInfo);
                    break;
                case "9":
                    radioButton = mRadioGroup.findViewById(R.id.btn_video_type_9);
                    mRadioGroup.findViewById(R.id.btn_video_type_9).setTag(videoTypeInfo);
                    break;
            }

            if (radioButton != null) {
                // The button is checked only when its id matches the corrected mVideoType exactly,
                // so "1" does not match a list entry of "100".
                if (videoType.equals(videoTypeInfo.getStreamId())) {
                    radioButton.setChecked(true);
                }
                radioButton.setText(videoTypeInfo.getVideoTypeName());
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTag(videoTypeInfo);
            }
        }
        mRadioGroup.setEnabled(true);
        if (mRootView != null) {
            // Measuring with UNSPECIFIED yields the content's natural size, which replaces the
            // MATCH_PARENT width and height set in the constructor.
            mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupHeight = mRootView.getMeasuredHeight();
            popupWidth = mRootView.getMeasuredWidth();
            setWidth(popupWidth);
            setHeight(popupHeight);
        }
    }

    /**
     * 显示popupWindow
     */
    public void showUp(View view, int x) {
        // position the popup above the anchor view
        int[] view_location = new int[2];
        // These screen coordinates of the anchor are the base for the popup's position.
        view.getLocationOnScreen(view_location);

        // The anchor is measured again, and its measured width is used rather than its laid-out
        // width.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewWidth = view.getMeasuredWidth();

        // The popup's bottom edge sits on the anchor's top edge. With x == 0 the popup is centred
        // on the anchor; otherwise its centre sits x pixels right of the anchor's left edge.
        // Example: anchor left 100, anchor width 80, popupWidth 200 gives 100-100+40=40 for x ==
        // 0, and 100-100+30=30 for x = 30.
        if (x == 0) {
            this.showAtLocation(view, Gravity.NO_GRAVITY, view_location[0] - popupWidth / 2 + viewWidth / 2, view_location[1] - popupHeight);
        } else {
            this.showAtLocation(view, Gravity.NO_GRAVITY, view_location[0] - popupWidth / 2 + x, view_location[1] - popupHeight);
        }


    }
}
