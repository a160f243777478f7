/*
 * Greets the signed-in candidate by the name that CandidatesModel looks up from the stored login
 * id. Its continue button is the way on to MessagesActivity.
 */
package mx.com.caldalor.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import mx.com.caldalor.R;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.messages.MessagesActivity;

public class WelcomeActivity extends SherlockActivity  {
	private Button continuar;
	private TextView nombreSesionIniciada;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setGoogleAnalyticsScreen(this,"Welcome");
		setContentView(R.layout.activity_bienvenido);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		continuar = (Button) findViewById(R.id.buttonBienvenidaContinuar);
		nombreSesionIniciada = (TextView) findViewById(R.id.textViewNombreCandidato);
		// The greeting is built once, in onCreate, from the greeting string, a space and the
		// candidate's name.
		nombreSesionIniciada.setText(getString(R.string.msg_leyenda_hola)+ " " +CandidatesModel.getName(Tools.getLoginId(this),this));

		continuar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Tools.changeActivity(MessagesActivity.class,WelcomeActivity.this);
			}
		});
	}
	/**
	 * Because super is not called, the back key never finishes this screen, so the continue button
	 * is the only way forward.
	 */
	@Override
	public void onBackPressed() {
		//Do nothing (this page should call the messages activity)
	}
}
