/*
 * Builds a non-cancelable alert from the alertdialog_mensajes layout with a centred title and
 * message and one or two buttons labelled by the chosen Buttons value. Both buttons close the
 * dialog by default; callers may replace either handler with setPositiveButtonClick or
 * setNegativeButtonClick, and passing null restores the default. The dialog is created once in the
 * constructor, so show, cancel and dismiss all act on that instance.
 */
package mx.com.caldalor.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mx.com.caldalor.R;

public class CustomDialog
{
	private AlertDialog alertDialog;
	private Button btnNegative, btnPositive;

	public CustomDialog(Context Ctx, String title, String message, Buttons buttons)
	{
		String btnPositiveText;
		String btnNegativeText;

		View viewMessages = View.inflate(new ContextThemeWrapper(Ctx, R.style.CustomStyle), R.layout.alertdialog_mensajes, null);
		btnNegative = (Button) viewMessages.findViewById(R.id.btnAlertNegative);
		btnPositive = (Button) viewMessages.findViewById(R.id.btnAlertPositive);
		TextView tvMessage = (TextView) viewMessages.findViewById(R.id.textViewMensajeMostrar);
		TextView tvTitle = (TextView) viewMessages.findViewById(R.id.tvAlertTitle);

		// Starts empty so the single-button choices, which hide the negative button, still have
		// text to set below.
		btnNegativeText = "";
		if (buttons == Buttons.YES_NO)
		{
			btnNegativeText = Ctx.getString(R.string.no);
			btnPositiveText = Ctx.getString(R.string.si);
		}
		else if (buttons == Buttons.ACCEPT_ONLY)
		{
			btnPositiveText = Ctx.getString(R.string.btn_aceptar);
			btnNegative.setVisibility(View.GONE);
		}
		else if (buttons == Buttons.UPDATE_CANCEL)
		{
			btnPositiveText = Ctx.getString(R.string.btn_update);
			btnNegativeText = Ctx.getString(R.string.btn_cancelar);
		}
		else if (buttons == Buttons.LOGIN_CANCEL)
		{
			btnPositiveText = Ctx.getString(R.string.btn_iniciar_sesion);
			btnNegativeText = Ctx.getString(R.string.btn_cancelar);
		}
		else if (buttons == Buttons.CONTINUE)
		{
			btnPositiveText = Ctx.getString(R.string.btn_iniciar_sesion_continuar);
			btnNegative.setVisibility(View.GONE);
		}
		else
		{
			btnPositiveText = Ctx.getString(R.string.btn_aceptar);
			btnNegativeText = Ctx.getString(R.string.btn_cancelar);
		}

		tvMessage.setGravity(Gravity.CENTER);
		tvTitle.setGravity(Gravity.CENTER);

		// Button text
		btnNegative.setText(btnNegativeText);
		btnPositive.setText(btnPositiveText);

		// Message text
		tvMessage.setText(message);

		// A null or empty title hides the title view instead of leaving a blank line.
		if (!Tools.isNullOrEmpty(title))
			tvTitle.setText(title);
		else
			tvTitle.setVisibility(View.GONE);

		AlertDialog.Builder builder = new AlertDialog.Builder(Ctx);
		builder.setCancelable(false);
		alertDialog = builder.create();
		alertDialog.setView(viewMessages, 0, 0, 0, 0);
		// Installs the default closers: the positive button cancels and the negative one
		// dismisses, which differ in that cancel also fires any cancel listener set on the dialog.
		setPositiveButtonClick(null);
		setNegativeButtonClick(null);
	}

	public void setNegativeButtonClick(View.OnClickListener AcceptClickListener)
	{
		if (AcceptClickListener == null)
			btnNegative.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					alertDialog.dismiss();
				}
			});
		else
			btnNegative.setOnClickListener(AcceptClickListener);
	}

	public void setPositiveButtonClick(View.OnClickListener CancelClickListener)
	{
		if (CancelClickListener == null)
			btnPositive.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					alertDialog.cancel();
				}
			});
		else
			btnPositive.setOnClickListener(CancelClickListener);

	}

	public void cancel()
	{
		alertDialog.cancel();
	}

	public void dismiss()
	{
		alertDialog.dismiss();
	}

	public void show()
	{
		alertDialog.show();
	}

	/**
	 * DEFAULT falls to the final branch and gets accept and cancel; ACCEPT_ONLY and CONTINUE show
	 * the positive button only.
	 */
	public enum Buttons
	{
		DEFAULT, ACCEPT_ONLY, YES_NO, UPDATE_CANCEL, LOGIN_CANCEL, CONTINUE
	}
}
