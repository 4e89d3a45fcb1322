/*
 * Holds one option of a vote as a serializable bean: a description, a code and a reference back to
 * its Vote, each with a plain getter and setter.
 */
package com.drasario.domain;

import java.io.Serializable;

public class VoteItem implements Serializable {
	private Integer voteItemId;
	private Vote oaTblVote;
	private String voteItemDesc;
	private String voteItemCode;

	/**
	 * Leaves every field null.
	 */
	public VoteItem() {
	}

	/**
	 * Sets every field but voteItemId, which stays null until setVoteItemId is called.
	 */
	public VoteItem(Vote oaTblVote, String voteItemDesc, String voteItemCode) {
		this.oaTblVote = oaTblVote;
		this.voteItemDesc = voteItemDesc;
		this.voteItemCode = voteItemCode;
	}

	public Integer getVoteItemId() {
		return voteItemId;
	}

	public void setVoteItemId(Integer voteItemId) {
		this.voteItemId = voteItemId;
	}

	public Vote getOaTblVote() {
		return oaTblVote;
	}

	public void setOaTblVote(Vote oaTblVote) {
		this.oaTblVote = oaTblVote;
	}

	public String getVoteItemDesc() {
		return voteItemDesc;
	}

	public void setVoteItemDesc(String voteItemDesc) {
		this.voteItemDesc = voteItemDesc;
	}

	public String getVoteItemCode() {
		return voteItemCode;
	}

	public void setVoteItemCode(String voteItemCode) {
		this.voteItemCode = voteItemCode;
	}

}
