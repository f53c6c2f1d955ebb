package com.smart.sxb.http;

/**
 * Handle of the online-answer room's API; the room makes its calls through BaseActivity.
 */
public class AnswerAPI {
}
