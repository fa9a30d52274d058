package com.pelravio.api.Response;

import java.io.Serializable;

/**
 * The signed-in user's profile. Preferences stores it through ObjectSerializer, which is why it is
 * Serializable and holds only Strings.
 */
@SuppressWarnings("serial")
public class LoginResponse implements Serializable {

    private String userid;
    private String groupid;
    private String companyid;
    private String userlogid;
    /**
     * One of admin, plant_manager, transporter or field_officer; LoginActivity fills in
     * field_officer when it is missing.
     */
    private String usertype;
    private String name;
    private String mobileno;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getUserlogid() {
        return userlogid;
    }

    public void setUserlogid(String userlogid) {
        this.userlogid = userlogid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
