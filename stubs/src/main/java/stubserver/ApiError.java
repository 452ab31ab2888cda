// Stand-in server for the app's backend: an error answer (Code non-zero, Message).
package stubserver;

class ApiError extends Exception {
    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
