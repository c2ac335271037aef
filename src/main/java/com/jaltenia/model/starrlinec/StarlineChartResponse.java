/*
 * Has no fields, so it holds no chart data.
 */
package com.jaltenia.model.starrlinec;

public class StarlineChartResponse {
}
