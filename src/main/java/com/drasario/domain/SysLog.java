/*
 * Plain serializable bean holding the fields of one system log row, each exposed through a getter
 * and setter that the Hibernate mapping uses.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * The system log entity, mapped by SysLog.hbm.xml.
 */
public class SysLog implements Serializable {
	private Integer logId;
	private String logContent;
	/**
	 * The abnormal-end logout log stores the ended session id here, and OnlineUserManagerTest
	 * finds the row by it.
	 */
	private String logRelaId;
	private Timestamp logTime;
	/**
	 * A Short wrapper, so it may be null; the abnormal-end logout row carries type 2.
	 */
	private Short logType;
	/**
	 * Integer, though user ids are handled as strings elsewhere: user "202" is stored as 202.
	 */
	private Integer logEmpId;
	private String logIp;
	public Integer getLogId() {
		return logId;
	}
	public void setLogId(Integer logId) {
		this.logId = logId;
	}
	public String getLogContent() {
		return logContent;
	}
	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}
	public String getLogRelaId() {
		return logRelaId;
	}
	public void setLogRelaId(String logRelaId) {
		this.logRelaId = logRelaId;
	}
	public Timestamp getLogTime() {
		return logTime;
	}
	public void setLogTime(Timestamp logTime) {
		this.logTime = logTime;
	}
	public Short getLogType() {
		return logType;
	}
	public void setLogType(Short logType) {
		this.logType = logType;
	}
	public Integer getLogEmpId() {
		return logEmpId;
	}
	public void setLogEmpId(Integer logEmpId) {
		this.logEmpId = logEmpId;
	}
	public String getLogIp() {
		return logIp;
	}
	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}
}
