package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * 科目
 */
public class CourseList implements Serializable {
}
