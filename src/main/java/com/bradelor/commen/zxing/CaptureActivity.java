package com.bradelor.commen.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Code entry screen standing in for the camera scanner: a PDA scanner or keyboard types the code
 * into the field and Enter takes it. The code comes back as the "barCode" extra. With the
 * "show_result" extra several codes are collected and listed until OK, then returned joined by the
 * "split" extra (default ",").
 */
public class CaptureActivity extends AppCompatActivity {
    public EditText etCode;
    public TextView tvResult;
    public boolean showResult;
    public String split;
    public final List<String> codes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        showResult = getIntent().getBooleanExtra("show_result", false);
        split = getIntent().getStringExtra("split");
        if (split == null) split = ",";
        etCode = findViewById(R.id.et_code);
        tvResult = findViewById(R.id.tv_result);
        etCode.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) addCode();
            return true;
        });
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            addCode();
            finishWithResult();
        });
        findViewById(R.id.toolbar_left).setOnClickListener(v -> finish());
    }

    public final void addCode() {
        String code = etCode.getText().toString().trim();
        if (code.isEmpty()) return;
        codes.add(code);
        etCode.setText("");
        if (showResult) {
            tvResult.setText(TextUtils.join("\n", codes));
        } else {
            finishWithResult();
        }
    }

    public final void finishWithResult() {
        if (!codes.isEmpty()) {
            setResult(RESULT_OK, new Intent().putExtra("barCode", TextUtils.join(split, codes)));
        }
        finish();
    }
}
