package unnamed;

/**
 * Receives the outcome of BaseActivity.requestPermissionsWithListener. BaseActivity calls
 * onPermissionsGranted / onPermissionsDenied; the callers implement the member under the name they
 * use (onPermissionGranted, onPermissionResult, onRequestPermissionsResult, onPermissionDenied),
 * which those two hand on to.
 */
public interface PermissionResultListener {
    default void onPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
        onPermissionGranted(requestCode, permissions, grantResults);
    }

    default void onPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
        onPermissionResult(requestCode, permissions, grantResults);
    }

    default void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default void onPermissionsDenied(int requestCode, String[] permissions) {
        onPermissionDenied(requestCode, permissions);
    }

    default void onPermissionDenied(int requestCode, String[] permissions) {
    }
}
