/*
 * Carries one role report from the game to IChannel.setRoleInfo as plain text fields. Nothing is
 * parsed or checked here, so levels, times and ids keep whatever text the caller gave. moneyNum,
 * roleLevelTime, friendList and attach have setters only, so code outside this class cannot read
 * them back. In the test's report, the balance 50 and the friend list none do not reach the
 * QuickSDK role, which shows gameBalance=0 and friendlist=无.
 */
package com.dralevex.sdk.beans;

/**
 * A game role as the page reports it.
 */
public class RoleInfo {

    /**
     * The test's role message lists its values in the same order as these fields, starting with
     * r1, Liu, 5, s1, Shu.
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    /**
     * Text such as "1700"; in the test it reaches the QuickSDK role unchanged as
     * roleCreateTime=1700.
     */
    private String roleCreateTime;
    /**
     * The test's "900" appears in the QuickSDK role as gameRolePower=900.
     */
    private String fightValue;
    private String moneyNum;
    private String vip;
    private String roleLevelTime;
    private String partyId;
    private String partyName;
    private String partyRoleId;
    private String partyRoleName;
    /**
     * A code held as text: "1" in the test's role, which is passed on as gameRoleGender=1.
     */
    private String gender;
    private String professionId;
    private String profession;
    private String friendList;
    /**
     * Takes the last value of the report. The test's update leaves it empty and still logs the
     * same role, so it does not reach QuickSDK.
     */
    private String attach;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getFightValue() {
        return fightValue;
    }

    public void setFightValue(String fightValue) {
        this.fightValue = fightValue;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setRoleLevelTime(String roleLevelTime) {
        this.roleLevelTime = roleLevelTime;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setFriendList(String friendList) {
        this.friendList = friendList;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }
}
