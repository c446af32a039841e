/*
 * Carries the channel's anti-addiction answer to an IFcmCallback; the class only holds values and
 * checks none.
 */
package com.dralevex.sdk.beans;

/**
 * Anti-addiction (fcm) info of the signed-in user.
 */
public class FcmInfo {

    private String uid;
    /**
     * Unset fields keep the Java defaults: age 0, realName and resumeGame false, and strings null.
     * A reader cannot tell these from a real answer.
     */
    private int age;
    private boolean realName;
    private boolean resumeGame;
    private String ext;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isRealName() {
        return realName;
    }

    public void setRealName(boolean realName) {
        this.realName = realName;
    }

    public boolean isResumeGame() {
        return resumeGame;
    }

    public void setResumeGame(boolean resumeGame) {
        this.resumeGame = resumeGame;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
