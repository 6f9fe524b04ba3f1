// Stand-in for the VPN app's HTTP API server (not part of the app): an error answer, sent as
// {"errorCode": "...", "errorDescription": "..."} with an HTTP 4xx/5xx status.
package apiserver;

import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final String code;

    ApiError(int status, String code, String description) {
        super(description, null, false, false);
        this.status = status;
        this.code = code;
    }

    static ApiError badRequest(String code, String description) {
        return new ApiError(400, code, description);
    }

    static ApiError forbidden(String description) {
        return new ApiError(403, "90003", description);
    }

    static ApiError notFound(String description) {
        return new ApiError(404, "90004", description);
    }

    JsonObject body() {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code); // a JSON string: the app casts it to String
        o.addProperty("errorDescription", getMessage());
        return o;
    }
}
