/*
 * Turns an ApiResponse2 into an ApiErrorResult with SUCCESS or ERROR status. A success passes its
 * value through. A failure becomes a new ApiError built from the exception message. An HTTP error
 * reuses the response's own ApiError after writing the status code onto it. Any other subtype
 * throws UnmatchedBranch.
 */
package app.oauth;

import errors.UnmatchedBranch;

import encoding.EncodeException;

import api.ApiError;
import api.ApiErrorResult;
import api.ApiFailure;
import api.ApiHttpError;
import api.ApiResponse2;
import api.ApiSuccess;

import api.result.ResultStatus;

import handlers.ApiHandler;

public final class AuthResultMapper implements ApiHandler {
    @Override
    public final ApiErrorResult map(final ApiResponse2 apiResponse2) {
        final ResultStatus error;
        if (apiResponse2 instanceof ApiSuccess) {
            final ApiSuccess apiSuccess = (ApiSuccess) apiResponse2;
            error = ResultStatus.SUCCESS;
            return new ApiErrorResult(error, apiSuccess.value, null);
        }
        if (apiResponse2 instanceof ApiFailure) {
            // An ApiFailure carries only a cause and no status code, so the error code is -1.
            final int i = -1;

            final String message = ((ApiFailure) apiResponse2).cause.getMessage();
            error = ResultStatus.ERROR;
            final ApiError apiError = new ApiError(i, message, null, 12);
            return new ApiErrorResult(error, null, apiError, 2);
        }
        if (apiResponse2 instanceof ApiHttpError) {
            final int statusCode = ((ApiHttpError) apiResponse2).statusCode;
            error = ResultStatus.ERROR;
            try {
                final ApiError apiError = ((ApiHttpError) apiResponse2).error;
                // The response's own ApiError object is changed in place and returned.
                apiError.setStatusCode(statusCode);
                final ApiError apiError2 = ((ApiHttpError) apiResponse2).error;
                apiError2.setMessage(apiError2.getMessage());
                return new ApiErrorResult(error, null, apiError, 2);
            } catch (final EncodeException encodeException) {
                encodeException.printStackTrace();
                final ApiError apiError3 = new ApiError(statusCode, String.valueOf(encodeException.getMessage()), null, 12);
                return new ApiErrorResult(error, null, apiError3, 2);
            }
        }
        throw new UnmatchedBranch(6);
    }
}
