/*
 * Declares no members; it carries only the fields BaseDataResponse defines.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

public class LogoutResponse extends BaseDataResponse{
}
