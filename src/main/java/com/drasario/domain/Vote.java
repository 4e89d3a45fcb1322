/*
 * Holds one vote's data as a serializable bean: title, track text, description, creation time,
 * click count, type and status, plus the linked Employee and two untyped sets of related objects.
 * Each field is read and written only through a plain getter and setter, with no checks or derived
 * values.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Vote implements Serializable {
	private Integer voteId;
	private Employee oaTblEmployee;
	private String voteTitle;
	private String voteTrack;
	private Date voteCreateTime;
	private Integer voteClickCount;
	private Integer voteType;
	private String voteDesc;
	/**
	 * Primitive short, so an unset status reads as 0 rather than null, unlike the Integer fields.
	 */
	private short voteStatus;
	/**
	 * Starts as an empty set, so the getter returns an empty set rather than null until a setter
	 * replaces it; the raw Set type leaves element types unchecked.
	 */
	private Set oaTblVoteitemses = new HashSet(0);
	private Set oaTblVoteinstances = new HashSet(0);
	public Integer getVoteId() {
		return voteId;
	}
	public void setVoteId(Integer voteId) {
		this.voteId = voteId;
	}
	public Employee getOaTblEmployee() {
		return oaTblEmployee;
	}
	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}
	public String getVoteTitle() {
		return voteTitle;
	}
	public void setVoteTitle(String voteTitle) {
		this.voteTitle = voteTitle;
	}
	public String getVoteTrack() {
		return voteTrack;
	}
	public void setVoteTrack(String voteTrack) {
		this.voteTrack = voteTrack;
	}
	public Date getVoteCreateTime() {
		return voteCreateTime;
	}
	public void setVoteCreateTime(Date voteCreateTime) {
		this.voteCreateTime = voteCreateTime;
	}
	public Integer getVoteClickCount() {
		return voteClickCount;
	}
	public void setVoteClickCount(Integer voteClickCount) {
		this.voteClickCount = voteClickCount;
	}
	public Integer getVoteType() {
		return voteType;
	}
	public void setVoteType(Integer voteType) {
		this.voteType = voteType;
	}
	public String getVoteDesc() {
		return voteDesc;
	}
	public void setVoteDesc(String voteDesc) {
		this.voteDesc = voteDesc;
	}
	public Set getOaTblVoteitemses() {
		return oaTblVoteitemses;
	}
	/**
	 * Stores the given reference as is, so later changes to the caller's set show here too.
	 */
	public void setOaTblVoteitemses(Set oaTblVoteitemses) {
		this.oaTblVoteitemses = oaTblVoteitemses;
	}
	public Set getOaTblVoteinstances() {
		return oaTblVoteinstances;
	}
	public void setOaTblVoteinstances(Set oaTblVoteinstances) {
		this.oaTblVoteinstances = oaTblVoteinstances;
	}
	public short getVoteStatus() {
		return voteStatus;
	}
	public void setVoteStatus(short voteStatus) {
		this.voteStatus = voteStatus;
	}
	
}
