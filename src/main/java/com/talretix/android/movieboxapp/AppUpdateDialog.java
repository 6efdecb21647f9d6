/*
 * Shows an update prompt whose title, body and force flag come from the FirebaseRemoteConfig the
 * caller passes in, read when onCreate builds the view. The update button opens the app's Play
 * Store page through an ACTION_VIEW intent. When the force flag is true, the cancel button is
 * hidden, the dialog can't be cancelled, and back finishes the host, so the context must then be
 * an Activity.
 */
package com.talretix.android.movieboxapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AppUpdateDialog extends Dialog {
    private FirebaseRemoteConfig config;
    private Context context;

    public AppUpdateDialog(Context context, FirebaseRemoteConfig config) {
        super(context);
        this.context = context;
        this.config = config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_update_dialog);
        TextView title = findViewById(R.id.title);
        TextView body = findViewById(R.id.body);
        Button btn_up = findViewById(R.id.btn_up);
        Button btn_cancel = findViewById(R.id.btn_cancel);

        title.setText(config.getString(RemoteUtils.TITLE));
        body.setText(config.getString(RemoteUtils.BODY));

        // In forced mode the only ways out are the update button or back, and back closes the
        // activity.
        if (config.getBoolean(RemoteUtils.IS_FORCE)) {
            btn_cancel.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_up.setVisibility(View.VISIBLE);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link ends with the running app's package name after "details?id=".
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context,"Sorry,Try Again Later", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Without the super call, back never dismisses the dialog, so when the dialog is not
        // forced, back is ignored.
        if (config.getBoolean(RemoteUtils.IS_FORCE))
        ((Activity) context).finish();
    }

}
