// Stand-in for the DK SDK's pay dialog: a message and two buttons.
package com.bridetra.platform.single.view;

import android.app.*;
import android.view.View;
import android.widget.*;

public class PayDialog extends Dialog {
	public enum DialogButtonType { suggestion, notSuggestion }

	private TextView content;
	private Button primary, secondary;

	public PayDialog(Activity a) {
		super(a);
		LinearLayout layout = new LinearLayout(a);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(content = new TextView(a));
		layout.addView(primary = new Button(a));
		layout.addView(secondary = new Button(a));
		setContentView(layout);
	}

	public PayDialog setSecondaryButton(String text, View.OnClickListener l, DialogButtonType type) {
		secondary.setText(text);
		secondary.setOnClickListener(l);
		return this;
	}

	public PayDialog setPrimaryButton(String text, View.OnClickListener l) {
		primary.setText(text);
		primary.setOnClickListener(l);
		return this;
	}

	public void setContent(String text) { content.setText(text); }
}
