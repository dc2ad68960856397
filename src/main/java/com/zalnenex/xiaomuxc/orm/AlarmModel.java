/*
 * Database row in the alarm table for one time value, with trainerPeriodId, sid and is_open.
 */
package com.zalnenex.xiaomuxc.orm;

import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;

@Table("alarm")
public class AlarmModel extends OrmBaseModel {

    private static final long serialVersionUID = -3909086613436386288L;

	/**
	 * No two rows may share the same time value.
	 */
	@Unique
    public long time;

    public int trainerPeriodId;

    public int sid; //学员的id

    public int is_open; //是否开启
}
