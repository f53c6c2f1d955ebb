package com.smart.sxb.bean;

public class CourseList {
}
