package app.valrelin.view.commission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

/**
 * Chooses the withdrawal method: 1 WeChat, 2 bank card. Returns it as the int extra "method";
 * the bank card after its form (BindBankCardActivity), where the card can be changed.
 */
public class WithdrawMethodActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int current = getIntent().getIntExtra("method", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(row("微信", 1, current));
        root.addView(row("银行卡", 2, current));
        setContentView(root);
    }

    private TextView row(String name, final int method, int current) {
        TextView row = new TextView(this);
        row.setText(method == current ? name + " ✓" : name);
        row.setTextSize(16);
        row.setTextColor(getResources().getColor(R.color.text_dark));
        row.setPadding(48, 48, 48, 48);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (method == 2) {
                    startActivityForResult(new Intent(WithdrawMethodActivity.this, BindBankCardActivity.class), method);
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("method", method));
                finish();
            }
        });
        return row;
    }

    /** Back from the card form, saved or not: the bank card is the choice. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(RESULT_OK, new Intent().putExtra("method", requestCode));
        finish();
    }
}
