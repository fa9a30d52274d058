package com.pelravio.api.Response;

/**
 * Element of UserGroupDataResponse. No caller reads a member of it, so it declares none; Gson
 * skips whatever keys a group carries.
 */
public class UserGroupResponse {
}
