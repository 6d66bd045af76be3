/*
 * Contract for objects that expose a java.sql.Date together with its string form and format
 * pattern.
 */
package com.welmenia.scfocus.utils;

import java.sql.Date;

/** 增加时间轴接口 */
public interface IDataDate {
	java.sql.Date getDataDate();

	String getDateString();

	void setDataDate(Date date);

	String getDatePattern();
}
