package com.jaltenia.model.starrlinec;

/** A reply that no screen reads yet. */
public class StarlineChartResponse {
}
