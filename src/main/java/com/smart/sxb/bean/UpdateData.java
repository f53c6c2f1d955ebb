/*
 * Holds one update record in six private fields whose capitalised names match the sample keys; the
 * fields are read and written only through plain getters and setters.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

public class UpdateData implements Serializable {

    /**
     * Id : 0
     * SysVersion : string
     * ApiVersion : string
     * UpdateContent : string
     * PlatformType : 0
     * CreateTime : string
     */

    private int Id;
    private String SysVersion;
    private String ApiVersion;
    private String UpdateContent;
    private int PlatformType;
    private String CreateTime;

    public int getId() {
        return Id;
    }

    /**
     * The parameter is lower-case id, which differs from the field Id, so this bare assignment
     * targets the field. Renaming the parameter to Id would make it assign to itself, and the same
     * holds for every setter below.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getSysVersion() {
        return SysVersion;
    }

    public void setSysVersion(String sysVersion) {
        SysVersion = sysVersion;
    }

    public String getApiVersion() {
        return ApiVersion;
    }

    public void setApiVersion(String apiVersion) {
        ApiVersion = apiVersion;
    }

    public String getUpdateContent() {
        return UpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        UpdateContent = updateContent;
    }

    public int getPlatformType() {
        return PlatformType;
    }

    public void setPlatformType(int platformType) {
        PlatformType = platformType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
