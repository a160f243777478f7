/*
 * Renders one job ad as a list row. The constructor inflates the row layout into this view and
 * caches its child views, and setOferta fills them from a JobAd. setOferta writes the title,
 * description, company and a space-joined date and location line. It gives premium or job type 1
 * ads a selector background and shows up to three bullet rows, which ObtenerBullets parses from a
 * pipe-separated string. Every other ad gets a transparent background and has all bullet rows
 * hidden.
 */
package mx.com.caldalor.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.R;

public class ResultHolder extends LinearLayout {

	private TextView ofertaTitulo;
	private TextView ofertaDescripcion;
	private TextView ofertaEmpresa;
	private TextView ofertaFechaSueldoEstado;
	private TextView ofertaBullet1;
	private TextView ofertaBullet2;
	private TextView ofertaBullet3;
	private TableRow filaBullet1;
	private TableRow filaBullet2;
	private TableRow filaBullet3;
	private LinearLayout contenedor;
	private Context contexto;

	public ResultHolder(Context context) {
		super(context);
		// Inflating into this view first is what lets the findViewById calls below find the row's
		// children, so it must stay ahead of them.
		inflate(context, R.layout.oferta_vista, this);
		this.ofertaTitulo = (TextView) findViewById(R.id.textViewOfertaTitulo);
		this.ofertaDescripcion = (TextView) findViewById(R.id.textViewOfertaDescripcion);
		this.ofertaEmpresa = (TextView) findViewById(R.id.textViewOfertaEmpresa);
		this.ofertaFechaSueldoEstado = (TextView) findViewById(R.id.textViewOfertaFechaEstado);
		this.ofertaBullet1 = (TextView) findViewById(R.id.textViewBullet1);
		this.ofertaBullet2 = (TextView) findViewById(R.id.textViewBullet2);
		this.ofertaBullet3 = (TextView) findViewById(R.id.textViewBullet3);
		this.filaBullet1 = (TableRow) findViewById(R.id.trBullet1);
		this.filaBullet2 = (TableRow) findViewById(R.id.trBullet2);
		this.filaBullet3 = (TableRow) findViewById(R.id.trBullet3);
		this.contenedor = (LinearLayout) findViewById(R.id.linearLayoutOfertasCompleto);
		this.contexto = context;
	}

	public void setOferta(JobAd job) {
		ofertaTitulo.setText(job.getTitle().toString());
		ofertaDescripcion.setText(job.getDescription().trim());
		ofertaEmpresa.setText(job.getCompanyname());
		ofertaFechaSueldoEstado.setText(job.getDatepublish()
				+ " " + job.getCountryname() + " "
				+ job.getCityname() + " "
				+ job.getStatename() + " " );

		// An ad counts as highlighted when it is premium or has job type 1; the same test also
		// gates the bullets further down.
		if ((job.getPremium()) || (job.getJobtype() == 1)) {
			this.contenedor.setBackgroundDrawable(contexto.getResources().getDrawable(R.drawable.lv_selector_ofertas));
		} else {
			this.contenedor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		}
		// ObtenerBullets returns null for an empty string and an empty list when every piece is
		// too short, and the check below treats both as no bullets.
		List<String> bullets = ObtenerBullets(job.getBullets());
		if ((bullets != null) && (bullets.size() > 0) && ((job.getPremium()) || (job.getJobtype() == 1))) {
			this.ofertaBullet1.setText(bullets.get(0));
			this.filaBullet1.setVisibility(View.VISIBLE);
			// Only the last shown bullet gets a bottom margin of 10; with two bullets, rows one
			// and two are visible and row three is gone; with three or more, only the first three
			// are shown.
			switch (bullets.size()) {
			case 1:
				this.filaBullet2.setVisibility(View.GONE);
				this.filaBullet3.setVisibility(View.GONE);
				LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) this.ofertaBullet1.getLayoutParams();
				params1.setMargins(5, 2, 4, 10);
				this.ofertaBullet1.setLayoutParams(params1);
				break;
			case 2:
				this.ofertaBullet2.setText(bullets.get(1));
				this.filaBullet2.setVisibility(View.VISIBLE);
				this.filaBullet3.setVisibility(View.GONE);
				LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.ofertaBullet2.getLayoutParams();
				params2.setMargins(5, 2, 4, 10);
				this.ofertaBullet2.setLayoutParams(params2);
				break;
			default:
				this.ofertaBullet2.setText(bullets.get(1));
				this.ofertaBullet3.setText(bullets.get(2));
				this.filaBullet2.setVisibility(View.VISIBLE);
				this.filaBullet3.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) this.ofertaBullet3.getLayoutParams();
				params3.setMargins(5, 2, 4, 10);
				this.ofertaBullet3.setLayoutParams(params3);
			}
		} else {
			this.filaBullet1.setVisibility(View.GONE);
			this.filaBullet2.setVisibility(View.GONE);
			this.filaBullet3.setVisibility(View.GONE);
		}
	}

	/**
	 * Splits on a literal pipe, trims each piece and keeps only pieces longer than one character,
	 * so "Seguro | a |Bonos" gives [Seguro, Bonos]; a null argument throws NullPointerException at
	 * the equals call.
	 */
	private List<String> ObtenerBullets(String bulletCadena) {
		List<String> bullets = null;
		if (!(bulletCadena.equals(""))) {
			// The pipe is escaped because split takes a regex, in which a bare pipe means
			// alternation.
			String[] bulletsReader = bulletCadena.split("\\|");
			if ((bulletsReader != null) && (bulletsReader.length > 0)) {
				bullets = new ArrayList<String>();
				for (int i = 0; i < bulletsReader.length; i++) {
					bulletsReader[i] = bulletsReader[i].trim();
					if (bulletsReader[i].length() > 1) {
						bullets.add(bulletsReader[i]);
					}
				}
			}
		}
		return bullets;
	}
}
