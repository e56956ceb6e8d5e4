// Plain stand-in for StorageChooser (com.github.codekidX:storage-chooser is not served): a small dialog
// that lists the folders under the external storage root, walks into them and back up, can add a
// folder, and hands the chosen folder's path to the select listener. Only the members the app calls;
// it uses the app's resources (style DialogTheme, strings chooser_*) as the library used its own.
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/**
 * Lets the user pick a folder from a dialog; the Builder collects the activity, the hidden-folder
 * and add-folder flags and a colour theme, and build() fills in a default theme from a resource
 * array when none was set. show() resets the shared current folder to the external storage root.
 * It then builds a header showing that path, a case-insensitive sorted list of subfolders (with
 * ".." everywhere but the root), and the buttons. List clicks and a successful mkdirs change or
 * reload current through one refresh routine, and Select closes the dialog before passing
 * current's absolute path to the listener.
 */
public class StorageChooser {

    /** Receives the absolute path of the chosen folder. */
    public interface OnSelectListener {
        void onSelect(String path);
    }

    /** The colours: header background, header text, list background, list text. */
    public static class Theme {
        private int[] scheme;

        public Theme(Context context) {
            this.scheme = context.getResources().getIntArray(R.array.default_light);
        }

        public void setScheme(int[] scheme) {
            this.scheme = scheme;
        }

        public int[] getScheme() {
            return scheme;
        }
    }

    public static class Builder {
        private Activity activity;
        private boolean allowAddFolder;
        private boolean showHidden;
        private Theme theme;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder allowAddFolder(boolean allowAddFolder) {
            this.allowAddFolder = allowAddFolder;
            return this;
        }

        public Builder showHidden(boolean showHidden) {
            this.showHidden = showHidden;
            return this;
        }

        public Builder setTheme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public StorageChooser build() {
            if (theme == null) {
                theme = new Theme(activity);
            }
            return new StorageChooser(this);
        }
    }

    private final Builder config;
    private OnSelectListener onSelectListener;
    private File current;

    private StorageChooser(Builder config) {
        this.config = config;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Opens the dialog at the external storage root. */
    public void show() {
        final Activity activity = config.activity;
        final int[] scheme = config.theme.getScheme();
        final File root = Environment.getExternalStorageDirectory();
        current = root;
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(scheme[2]);
        final TextView header = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        header.setBackgroundColor(scheme[0]);
        header.setTextColor(scheme[1]);
        layout.addView(header);

        final List<String> names = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(scheme[3]);
                return view;
            }
        };
        final ListView list = new ListView(activity);
        list.setAdapter(adapter);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        final Runnable refresh = () -> {
            header.setText(current.getAbsolutePath());
            names.clear();
            if (!current.equals(root) && current.getParentFile() != null) {
                names.add("..");
            }
            List<String> folders = new ArrayList<>();
            File[] files = current.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory() && (config.showHidden || !file.getName().startsWith("."))) {
                        folders.add(file.getName());
                    }
                }
            }
            Collections.sort(folders, String.CASE_INSENSITIVE_ORDER);
            names.addAll(folders);
            adapter.notifyDataSetChanged();
        };
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = names.get(position);
            current = "..".equals(name) ? current.getParentFile() : new File(current, name);
            refresh.run();
        });

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (config.allowAddFolder) {
            Button add = new Button(activity);
            add.setText(R.string.chooser_new_folder);
            add.setOnClickListener(v -> {
                final EditText input = new EditText(activity);
                input.setHint(R.string.chooser_folder_name);
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.chooser_new_folder)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (d, which) -> {
                            String name = input.getText().toString().trim();
                            if (!name.isEmpty() && new File(current, name).mkdirs()) {
                                refresh.run();
                            }
                        })
                        .setNegativeButton(R.string.chooser_cancel, null)
                        .show();
            });
            buttons.addView(add);
        }
        Button cancel = new Button(activity);
        cancel.setText(R.string.chooser_cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        buttons.addView(cancel);
        Button select = new Button(activity);
        select.setText(R.string.chooser_select);
        select.setOnClickListener(v -> {
            dialog.dismiss();
            if (onSelectListener != null) {
                onSelectListener.onSelect(current.getAbsolutePath());
            }
        });
        buttons.addView(select);
        layout.addView(buttons);

        refresh.run();
        dialog.setContentView(layout);
        dialog.show();
    }
}
