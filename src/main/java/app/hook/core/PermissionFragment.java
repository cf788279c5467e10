package app.hook.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Headless fragment that carries one permission request to the system prompt and back.
 */
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5E;
    private PermissionRequester request;

    void setRequest(PermissionRequester request) {
        this.request = request;
    }

    void start() {
        requestPermissions(request.permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || request == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        PermissionRequester current = request;
        request = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (activity != null) {
            current.onResult(activity, permissions, grantResults);
        }
    }
}
