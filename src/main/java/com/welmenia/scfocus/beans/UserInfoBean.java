/*
 * Holds a user's profile data: identity and contact strings and counters for fans, feeds, follows,
 * integral and rank. It also keeps permission flags stored as 0/1 ints, gym-related identifiers
 * and a UserLevelModel. Every member is a plain accessor except addIntegral, which changes the
 * integral total in place. Fields are spread among the methods, and where each one is declared has
 * no effect.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.UserLevelModel;

public class UserInfoBean {

	/**
	 * Has a getter but no setter, so code outside this class cannot assign it through this class.
	 */
	private String signature;

	private String phone;

	/**
	 * These flag ints are returned raw, with no check that they hold only 0 or 1; a caller that
	 * tests for 1 treats any other value as no permission.
	 */
	private int dataBoardAuthority; // 我要新闻权限 0-无权限 1-有权限
	private int allowJournalistEvaluationPage; // 记者量化分权限 0-无权限 1-有权限

    /**
     * 是否允许进行体育馆场馆预约
     * 0: 不允许 ; 1: 允许
     */
	private int allowGymReservation;

    /**
     * 是否允许进行在线订餐
     * 0: 不允许 ; 1: 允许
     */
	private int allowOrderCafeFood;
    
    /**
     * 用户体育馆系统编号
     */
	private String gymUserCode;
	
	/**
     * 用户体育馆系统真实名字
     */
	private String gymUserRealName;
	
	public int getAllowJournalistEvaluationPage() {
		return allowJournalistEvaluationPage;
	}

	public void setAllowJournalistEvaluationPage(int allowJournalistEvaluationPage) {
		this.allowJournalistEvaluationPage = allowJournalistEvaluationPage;
	}

	public int getAllowGymReservation() {
		return allowGymReservation;
	}

	public void setAllowGymReservation(int allowGymReservation) {
		this.allowGymReservation = allowGymReservation;
	}

	public int getAllowOrderCafeFood() {
		return allowOrderCafeFood;
	}

	public void setAllowOrderCafeFood(int allowOrderCafeFood) {
		this.allowOrderCafeFood = allowOrderCafeFood;
	}

	public String getGymUserCode() {
		return gymUserCode;
	}

	public void setGymUserCode(String gymUserCode) {
		this.gymUserCode = gymUserCode;
	}

	public String getGymUserRealName() {
		return gymUserRealName;
	}

	public void setGymUserRealName(String gymUserRealName) {
		this.gymUserRealName = gymUserRealName;
	}

	public int getDataBoardAuthority() {
		return dataBoardAuthority;
	}

	public void setDataBoardAuthority(int dataBoardAuthority) {
		this.dataBoardAuthority = dataBoardAuthority;
	}

	private boolean internalUser;
	
	private int fansCount;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	private String userId;
	
	public boolean isInternalUser() {
		return internalUser;
	}

	public void setInternalUser(boolean internalUser) {
		this.internalUser = internalUser;
	}

	public boolean isAnchor() {
		return isAnchor;
	}

	public String getSignature() {
		return signature;
	}

	public void setAnchor(boolean anchor) {
		isAnchor = anchor;
	}

	private boolean isAnchor;


	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public int getFeedCount() {
		return feedCount;
	}

	public void setFeedCount(int feedCount) {
		this.feedCount = feedCount;
	}

	private int feedCount;

	private int	followCount;

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	/**
	 * Adds the amount to the current total instead of replacing it: with integral 10,
	 * addIntegral(5) gives 15 and addIntegral(-3) gives 7. This is plain int addition, so a sum
	 * above Integer.MAX_VALUE wraps around to a negative number.
	 */
	public void addIntegral(int integral) {
		this.integral += integral;
	}

	private int integral;   // 积分


	private int rank;



	private String invitationCode ;
	public String getInvitationCode() {
		return invitationCode;
	}

	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getRank() {
		return rank;
	}
	
	public void setRank(int rank) {
		this.rank = rank;
	}

	private UserLevelModel gradeVo;

	public UserLevelModel getGradeVo() {
		return gradeVo;
	}

	public void setGradeVo(UserLevelModel gradeVo) {
		this.gradeVo = gradeVo;
	}
}
