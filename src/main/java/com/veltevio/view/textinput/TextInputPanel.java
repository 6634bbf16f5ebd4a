package com.veltevio.view.textinput;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * A dialog with one text field for the engine's text input. The IME action confirms the text,
 * which goes back to the engine.
 */
public class TextInputPanel extends Dialog {
	private final EditText mEditText;

	public TextInputPanel(Context context, TextInputAttribute attr) {
		super(context);
		mEditText = new EditText(context);
		mEditText.setText(attr.originalText);
		mEditText.setHint(attr.hintText);
		// A maxLength of 0 or below means no limit.
		if (attr.maxLength > 0) {
			mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(attr.maxLength) });
		}
		if (attr.isMultiLine) {
			// The multi-line flag lives in the input type, so a later setKeyBoardInputType
			// replaces it.
			mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		} else {
			mEditText.setSingleLine(true);
		}
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action sends the text and closes the dialog; returning true marks the
				// action as handled.
				Cocos2dxHelper.setEditTextDialogResult(v.getText().toString());
				dismiss();
				return true;
			}
		});
		setContentView(mEditText);
	}

	/** type is an EditorInfo IME action. */
	public void setKeyBoardReturnType(int type) {
		// Replaces all IME options, not only the action.
		mEditText.setImeOptions(type);
	}

	public int getKeyBoardReturnType() {
		return mEditText.getImeOptions();
	}

	/** type is an InputType class with its flags. */
	public void setKeyBoardInputType(int type) {
		// Replaces the whole input type, including a multi-line flag set in the constructor.
		mEditText.setInputType(type);
	}

	public static class TextInputAttribute {
		final String originalText;
		final String hintText;
		final int maxLength;
		final boolean isMultiLine;

		public TextInputAttribute(String originalText, String hintText, int maxLength, boolean isMultiLine) {
			this.originalText = originalText;
			this.hintText = hintText;
			this.maxLength = maxLength;
			this.isMultiLine = isMultiLine;
		}
	}
}
