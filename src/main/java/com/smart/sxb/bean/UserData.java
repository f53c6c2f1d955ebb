/*
 * Holds a user's profile as one flat object: scalar identity, status and setting fields, three
 * nested lists, a token and a promocode, plus superior, gradetype, usersign and userim. Every
 * field is public and is also reachable through a plain getter and setter that read or write the
 * same field, with no checks or copying. The three nested types are non-static inner classes, so
 * each of their instances is tied to an enclosing UserData.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so a whole user, nested lists included, can pass through Java object streams; this
 * works only because each list element type also implements Serializable.
 */
public class UserData implements Serializable{


    /**
     * uid : 0
     * headimg : string
     * nikename : string
     * phone : string
     * sex : 0
     * sexstr : string
     * role : 0
     * rolestr : string
     * birth : string
     * classs : string
     * grades : string
     * gradestr : string
     * school : string
     * admission : string
     * smadenumber : string
     * entrytime : string
     * studentstatus : string
     * isrealname : 0
     * balance : string
     * isnew : 0
     * isbind : 0
     * isvip : 0
     * message : 0
     * iswechat : 0
     * coursenews : 0
     * classlist : [{"cid":0,"grade":"string","classs":"string","school":"string"}]
     * token : string
     * correlationparentlist : [{"pid":0,"role":0}]
     * correlationlist : [{"aid":0}]
     * promocode : string
     */

    public int uid;
    public String headimg;
    public String nikename;
    public String phone;
    /**
     * sex and sexstr are independent fields: setSex does not touch sexstr, so a caller that
     * changes one must set the other too if both are shown.
     */
    public int sex;
    public String sexstr;
    /**
     * role and rolestr are kept apart the same way as sex and sexstr, and neither setter updates
     * the other.
     */
    public int role;
    public String rolestr;
    public String birth;
    /**
     * This classs is a single string kept apart from the per-entry classs values in classlist;
     * nothing keeps them in step.
     */
    public String classs;
    /**
     * grades and gradestr are independent strings, and gradetype further down is a separate int;
     * changing one updates none of the others.
     */
    public String grades;
    public String gradestr;
    public String school;
    public String admission;
    public String smadenumber;
    public String entrytime;
    public String studentstatus;
    /**
     * isrealname, isnew, isbind, isvip, message, iswechat and coursenews are ints rather than
     * booleans, so any integer is accepted; a test against them should compare with the values the
     * data actually carries.
     */
    public int isrealname;
    /**
     * balance is a String, so arithmetic on it needs parsing first, and a null or non-numeric
     * value has to be handled at that point.
     */
    public String balance;
    public int isnew;
    public int isbind;
    public int isvip;
    public int message;
    public int iswechat;
    public int coursenews;
    /**
     * Stays null, not empty, when never set, as do the other two lists; iterate only after a null
     * check.
     */
    public List<ClassListData> classlist;
    public String token;
    /**
     * Two separate link lists: correlationparentlist entries carry pid and role, while
     * correlationlist entries carry only aid.
     */
    public List<CorrelationparentlistData> correlationparentlist;
    public List<CorrelationlistData> correlationlist;
    public String promocode;
    public String superior;
    /**
     * An int, unlike grades and gradestr, which are strings.
     */
    public int gradetype;
    public String usersign;
    public String userim;
    /**
     * The getters and setters from here on only forward to the public fields, so direct field
     * access and accessor calls are interchangeable and neither validates anything.
     */
    public String getUserim() {
        return userim;
    }
    public void setUserim(String userim) {
        this.userim = userim;
    }
    public String getUsersign() {return usersign;}
    public void setUsersign(String usersign) {this.usersign = usersign;}

    public int getGradetype() {
        return gradetype;
    }

    public void setGradetype(int gradetype) {
        this.gradetype = gradetype;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getSuperior() {
        return superior;
    }

    public void setSuperior(String superior) {
        this.superior = superior;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexstr() {
        return sexstr;
    }

    public void setSexstr(String sexstr) {
        this.sexstr = sexstr;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRolestr() {
        return rolestr;
    }

    public void setRolestr(String rolestr) {
        this.rolestr = rolestr;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getClasss() {
        return classs;
    }

    public void setClasss(String classs) {
        this.classs = classs;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getGradestr() {
        return gradestr;
    }

    public void setGradestr(String gradestr) {
        this.gradestr = gradestr;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getAdmission() {
        return admission;
    }

    public void setAdmission(String admission) {
        this.admission = admission;
    }

    public String getSmadenumber() {
        return smadenumber;
    }

    public void setSmadenumber(String smadenumber) {
        this.smadenumber = smadenumber;
    }

    public String getEntrytime() {
        return entrytime;
    }

    public void setEntrytime(String entrytime) {
        this.entrytime = entrytime;
    }

    public String getStudentstatus() {
        return studentstatus;
    }

    public void setStudentstatus(String studentstatus) {
        this.studentstatus = studentstatus;
    }

    public int getIsrealname() {
        return isrealname;
    }

    public void setIsrealname(int isrealname) {
        this.isrealname = isrealname;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getIswechat() {
        return iswechat;
    }

    public void setIswechat(int iswechat) {
        this.iswechat = iswechat;
    }

    public int getCoursenews() {
        return coursenews;
    }

    public void setCoursenews(int coursenews) {
        this.coursenews = coursenews;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this user's classlist.
     */
    public List<ClassListData> getClasslist() {
        return classlist;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * in this user too.
     */
    public void setClasslist(List<ClassListData> classlist) {
        this.classlist = classlist;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Like getClasslist, this returns the live list rather than a copy.
     */
    public List<CorrelationparentlistData> getCorrelationparentlist() {
        return correlationparentlist;
    }

    public void setCorrelationparentlist(List<CorrelationparentlistData> correlationparentlist) {
        this.correlationparentlist = correlationparentlist;
    }


    /**
     * Returns the live list as well; clearing it empties this user's correlationlist.
     */
    public List<CorrelationlistData> getCorrelationlist() {
        return correlationlist;
    }

    public void setCorrelationlist(List<CorrelationlistData> correlationlist) {
        this.correlationlist = correlationlist;
    }

    //加入班级的列表
    public class ClassListData implements Serializable{
        /**
         * cid : 0
         * grade : string
         * classs : string
         * school : string
         */

        public int cid;
        /**
         * The fields are public and also wrapped by the accessors below; school and classs here
         * describe this entry and are separate from the outer user's school and classs.
         */
        public String grade;
        public String classs;
        public String school;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getClasss() {
            return classs;
        }

        public void setClasss(String classs) {
            this.classs = classs;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }
    }

    //家长关联小孩id
    public class CorrelationparentlistData implements Serializable{
        /**
         * pid : 0
         * role : 0
         */

        public int pid;
        /**
         * This role belongs to the linked entry and is independent of the outer UserData.role.
         */
        public int role;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }
    }

    /**
     * Like the other two nested types, this is a non-static inner class: each instance holds a
     * hidden reference to an enclosing UserData. Creating one outside UserData therefore needs
     * user.new CorrelationlistData(), and Java serialization of an element also writes that
     * enclosing user.
     */
    public class CorrelationlistData implements Serializable{
        /**
         * aid : 0
         */

        public int aid;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }
    }
}
