/*
 * Renders one appointment row and turns its button taps into AppointmentActionListener calls. bind
 * stores the appointment and listener, loads the avatar, sets the texts and icons, and shows or
 * hides the action controls by status. Complete and check-in call the listener at once. Penalty
 * and cancel first show a confirmation dialog whose confirm callback reads the same appointment
 * and listener fields. AnnotatedAppointmentItemView fills the widget fields and attaches the click
 * handlers.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.AppointmentModel;
import com.zalnenex.xiaomuxc.ui.dialog.DialogUtils;

public class AppointmentItemView extends LinearLayout
{
    private static final String TAG = AppointmentItemView.class.getSimpleName();
    
    ImageView avatarView;
    
    TextView nameText;
    
    ImageView courseIcon;
    
    TextView timeText;
    
    ImageView genderIcon;
    
    TextView contentText;
    
    TextView mobileText;
    
    Button actionButton;
    
    View firstDivider;
    
    Button penaltyButton;
    
    View secondDivider;
    
    Button cancelButton;
    
    Context context;
    
    AppointmentModel appointment;
    AppointmentActionListener listener;
    
    public AppointmentItemView(Context context)
    {
        super(context);
        this.context = context;
    }
    
    public void bind(AppointmentModel appointment, AppointmentActionListener listener)
    {
        this.appointment = appointment;
        this.listener = listener;
        
        // With no photo URL nothing is loaded, so the avatar view keeps the image it already had.
        if(!TextUtils.isEmpty(appointment.photo))
        {
            // load the avatar as a circular bitmap
            Glide.with(context).load(appointment.photo).asBitmap().centerCrop().placeholder(R.mipmap.icon_avatar_default).into(new AvatarTarget(this, avatarView));
        }
        
        nameText.setText(appointment.username);
        timeText.setText(appointment.appoint_time);
        mobileText.setText(appointment.mobile);
        
        // Only course values 2 and 3 change the course icon, and only sex values 1 and 2 change
        // the gender icon; other values keep the current images.
        if(appointment.kemu == 2) // 科目二
        {
            courseIcon.setImageResource(R.mipmap.icon_k2);
        }
        
        if(appointment.kemu == 3) // 科目三
        {
            courseIcon.setImageResource(R.mipmap.icon_k3);
        }
        
        if(appointment.sex == 1)
        {
            genderIcon.setImageResource(R.mipmap.man);
        }
        
        if(appointment.sex == 2)
        {
            genderIcon.setImageResource(R.mipmap.female);
        }
        
        contentText.setText(appointment.appoint_content);
        
        // All four optional controls are made visible first, so a row bound again after a finished
        // status gets them back; statuses 1 to 3 then hide them.
        penaltyButton.setVisibility(View.VISIBLE);
        firstDivider.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        secondDivider.setVisibility(View.VISIBLE);
        
        // Status 0 leaves the action button enabled, and statuses 1, 2 and 3 disable it. In each
        // case a non-empty btn_txt replaces the default label. Any other status leaves the
        // button's enabled state and text as they were.
        if(appointment.status == 0)
        {
            actionButton.setEnabled(true);
            actionButton.setText(TextUtils.isEmpty(appointment.btn_txt) ? "完成" : appointment.btn_txt);
        }
        else if(appointment.status == 1)
        {
            penaltyButton.setVisibility(View.GONE);
            firstDivider.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
            actionButton.setEnabled(false);
            actionButton.setText(TextUtils.isEmpty(appointment.btn_txt) ? "已完成" : appointment.btn_txt);
        }
        else if(appointment.status == 2)
        {
            penaltyButton.setVisibility(View.GONE);
            firstDivider.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
            actionButton.setEnabled(false);
            actionButton.setText(TextUtils.isEmpty(appointment.btn_txt) ? "屏蔽2日预约权限" : appointment.btn_txt);
        }
        else if(appointment.status == 3)
        {
            penaltyButton.setVisibility(View.GONE);
            firstDivider.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
            actionButton.setEnabled(false);
            actionButton.setText(TextUtils.isEmpty(appointment.btn_txt) ? "已评论" : appointment.btn_txt);
        }
    }
    
    /**
     * There is no confirmation step: the tap reaches the listener directly, so bind must have set
     * a listener first.
     */
    void checkIn()
    {
        listener.onCheckIn(appointment);
    }

    void complete()
    {
        listener.onComplete(appointment);
    }

    /**
     * onPenalty is called from PenaltyConfirmListener when the dialog is confirmed, not from here.
     */
    void confirmPenalty()
    {
        DialogUtils.showUpdateDialog(context, "请注意", 
                "此操作将触发强制惩罚措施！！！请查看预约规则！", 
                "继续操作", new PenaltyConfirmListener(this), 
                true, false);
    }

    /**
     * Follows the same pattern as confirmPenalty, with CancelConfirmListener calling onCancel on
     * confirmation.
     */
    void confirmCancel()
    {
        DialogUtils.showUpdateDialog(context, "请注意", 
                "此操作将取消预约课程，请确保学员已知晓！", 
                "继续操作", new CancelConfirmListener(this), 
                true, false);
    }

}
