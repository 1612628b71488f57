// Stands in for RongCloud IMKit's RongExtension: the input bar under a conversation, a text box and
// a send button.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    private final EditText inputEditText;

    public RongExtension(Context context, OnClickListener onSend) {
        super(context);
        inputEditText = new EditText(context);
        inputEditText.setHint("Message");
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(onSend);
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEditText() {
        return inputEditText;
    }
}
