/*
 * Answer to a status change; it carries only the common fields.
 */
package com.zalnenex.xiaomuxc.http.resp;

public class UpdateAppointmentStatusRespModel extends BaseRespModel {
}
