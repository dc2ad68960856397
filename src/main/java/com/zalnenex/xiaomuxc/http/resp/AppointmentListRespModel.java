/*
 * Server answer adding an appointment list to the common status fields.
 */
package com.zalnenex.xiaomuxc.http.resp;

import com.zalnenex.xiaomuxc.model.AppointmentModel;

import java.util.ArrayList;

public class AppointmentListRespModel extends BaseRespModel {

    public ArrayList<AppointmentModel> appointmentList;
}
