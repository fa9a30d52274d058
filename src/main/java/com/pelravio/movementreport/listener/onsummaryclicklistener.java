/*
 * Declares one callback that hands its implementer a list of movement-report summary entries.
 */
package com.pelravio.movementreport.listener;

import com.pelravio.api.Response.MovementReportResponse;

import java.util.ArrayList;

public interface onsummaryclicklistener {
    void onItemSummaryClick(ArrayList<MovementReportResponse.SummaryData> summary);
}
