package com.pellaro.http;

/**
 * 请求子线程的基类，调用方可以join等待请求结束
 */
public class BaseTask extends Thread {
}
