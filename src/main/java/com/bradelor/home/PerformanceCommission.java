package com.bradelor.home;

/**
 * 业绩提成
 */
public class PerformanceCommission {
}
