// Stand-in for Play services' ApiExceptionMapper: the mapper of failed results to exceptions that a GoogleApi is made with.
package com.google.android.gms.common.api.internal;

public class ApiExceptionMapper {
}
