// Stand-in for the directory chooser library's screen: the new folder it proposes, then the
// folders of external storage. A pick (made if missing) ends with result code 1 and its path
// under "selected_dir".
package net.rdrei.android.dirchooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DirectoryChooserActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final int RESULT_CODE_DIR_SELECTED = 1;

    private final List<File> folders = new ArrayList<>();
    private EditText newDirectoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DirectoryChooserConfig config = (DirectoryChooserConfig) getIntent().getSerializableExtra("config");
        newDirectoryName = new EditText(this);
        newDirectoryName.setText(config.newDirectoryName);
        newDirectoryName.setEnabled(config.allowNewDirectoryNameModification);

        List<String> names = new ArrayList<>();
        names.add("New folder");
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // Only the folders directly under external storage are listed, and there is no
                // browsing into subfolders as the library's chooser allows.
                if (file.isDirectory() && (config.allowReadOnlyDirectory || file.canWrite())) {
                    folders.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(newDirectoryName);
        layout.addView(list);
        setContentView(layout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File folder = position == 0
                ? new File(Environment.getExternalStorageDirectory(), newDirectoryName.getText().toString())
                : folders.get(position - 1);
        folder.mkdirs();
        setResult(RESULT_CODE_DIR_SELECTED, new Intent().putExtra("selected_dir", folder.getAbsolutePath()));
        finish();
    }
}
