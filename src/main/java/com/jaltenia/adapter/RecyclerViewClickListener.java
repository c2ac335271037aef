/*
 * Used by list adapters to report which row was tapped and which control.
 */
package com.jaltenia.adapter;

/** Clicks on a list row's controls: position is the row, type says which session or control. */
public interface RecyclerViewClickListener {

    void itemclick(String type, int position, int child_position);

    void itemlikeclick(String type, int position, int child_position);
}
