/*
 * A frame that holds a survey prompt, hidden until setSurveyVisible(true) is called, whose button
 * passes clicks on to a registered StartSurveyListener. The frame is itself the button's click
 * listener, and onClick reads the listener at click time, so setOnStartSurvey can be called before
 * or after the prompt is shown.
 */
package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garnolor.android.R;

public class UserSurveyView extends FrameLayout implements View.OnClickListener {
    public View surveyView;
    public StartSurveyListener surveyListener;

    public UserSurveyView(Context context) {
        this(context, null);
    }

    public UserSurveyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSurveyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With a null context nothing is inflated, and surveyView stays null.
        if (context == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);

        // inflate with a root attaches the layout and returns this frame, so surveyView is this
        // view and hiding it hides the whole frame.
        surveyView = inflater.inflate(R.layout.view_user_survey, this);
        surveyView.findViewById(R.id.user_survey_button).setOnClickListener(this);
        surveyView.setVisibility(View.GONE);
    }

    public interface StartSurveyListener {
        void onStartSurvey();
    }

    public void setSurveyVisible(boolean isVisible) {
        if (isVisible) {
            surveyView.setVisibility(View.VISIBLE);
        } else {
            surveyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        StartSurveyListener surveyListener = this.surveyListener;
        if (surveyListener != null) {
            surveyListener.onStartSurvey();
        }
    }

    public void setOnStartSurvey(StartSurveyListener listener) {
        surveyListener = listener;
    }
}
