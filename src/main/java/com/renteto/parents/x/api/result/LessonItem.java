/*
 * Holds one lesson of an order as private fields, each with a getter and setter; no method checks,
 * converts or derives any value, so a lesson reads back exactly what was set on it.
 */
package com.renteto.parents.x.api.result;

/**
 * One lesson of an order: its number, date and time, teacher, the amount it is worth, whether it
 * is over, and its status.
 */
public class LessonItem {
    /**
     * Kept as a float, while the order amounts in OrdersResult are strings.
     */
    private float realAmount;
    /**
     * Held as a string, not a boolean, so callers must compare it against the exact values the
     * server sends.
     */
    private String isFinished;
    private String openDate;
    private String lessonNum;
    private String classTime;
    private String teacherName;
    /**
     * A bare int that is not interpreted here.
     */
    private int status;

    public float getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(float realAmount) {
        this.realAmount = realAmount;
    }

    public String getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(String isFinished) {
        this.isFinished = isFinished;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
