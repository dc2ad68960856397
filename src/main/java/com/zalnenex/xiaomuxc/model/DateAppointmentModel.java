/*
 * Groups the AppointmentModel entries of one date with an isDisplay flag.
 */
package com.zalnenex.xiaomuxc.model;

import java.util.ArrayList;

public class DateAppointmentModel extends BaseModel {

    public String date;
    public int isDisplay;
    public ArrayList<AppointmentModel> list;
}
