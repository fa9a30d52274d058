package com.pelravio.movementreport.model;

import com.pelravio.api.Response.MovementReportResponse;

/**
 * The movement-report row. MovementFragment copies each MovementReportResponse into one; it has
 * the same members and inherits them.
 */
@SuppressWarnings("serial")
public class MovementBean extends MovementReportResponse {
}
