package com.smart.sxb.bean;

import java.io.Serializable;

public class RushNightCourseDetailBean implements Serializable {



    public static class ClassteacherlistBean implements Serializable {


    }

    public static class CurriculumlistBean implements Serializable {


    }
}
