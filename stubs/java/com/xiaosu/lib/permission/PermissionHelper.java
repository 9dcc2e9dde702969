// A small working replacement of com.xiaosu.lib.permission for this app. request() answers from the
// Android permission state: all granted -> onGrant(); otherwise it asks the system through a
// headless fragment of the activity (after a short explanation when showRationale is set and the
// system says one is due) and answers when the result comes: onGrant(), or onDenied() for the first
// permission refused.
package com.xiaosu.lib.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static final int REQUEST_CODE = 0x5A1;
    private final Context context;
    private final String[] permissions;
    private final boolean showRationale;
    private final PermissionListener listener;

    private PermissionHelper(PermissionBuilder builder) {
        context = builder.context;
        permissions = builder.permissions;
        showRationale = builder.showRationale;
        listener = builder.listener;
    }

    public static PermissionBuilder with(Context context) {
        return new PermissionBuilder(context);
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.onGrant();
            return;
        }
        FragmentActivity activity = activity(context);
        if (activity == null) {
            listener.onDenied(missing.get(0), false);
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        boolean explain = false;
        for (String p : asked) explain |= activity.shouldShowRequestPermissionRationale(p);
        if (showRationale && explain) {
            new AlertDialog.Builder(activity)
                    .setMessage("需要以下权限才能继续：\n" + String.join("\n", asked))
                    .setPositiveButton("确定", (d, w) -> ask(activity, asked))
                    .setNegativeButton("取消", (d, w) -> listener.onDenied(asked[0], false))
                    .setCancelable(false)
                    .show();
        } else {
            ask(activity, asked);
        }
    }

    private void ask(FragmentActivity activity, String[] asked) {
        RequestFragment fragment = new RequestFragment();
        fragment.asked = asked;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    private static FragmentActivity activity(Context context) {
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FragmentActivity ? (FragmentActivity) context : null;
    }

    /** Asks the system once it is added, answers the listener and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] asked;
        PermissionListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) {
                // re-created by the system without its request: nothing to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    listener.onDenied(permissions[i], !shouldShowRequestPermissionRationale(permissions[i]));
                    return;
                }
            }
            if (permissions.length == 0) {
                listener.onDenied(asked[0], false);
            } else {
                listener.onGrant();
            }
        }
    }

    public static class PermissionBuilder {
        private final Context context;
        private String[] permissions = new String[0];
        private boolean showRationale;
        private PermissionListener listener;

        PermissionBuilder(Context context) {
            this.context = context;
        }

        public PermissionBuilder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Explain first when the system says the user should be told why. */
        public PermissionBuilder showRationale(boolean show) {
            showRationale = show;
            return this;
        }

        public PermissionBuilder listener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public PermissionHelper build() {
            return new PermissionHelper(this);
        }
    }
}
