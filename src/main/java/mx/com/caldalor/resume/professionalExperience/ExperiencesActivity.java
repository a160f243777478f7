/*
 * Lists the user's professional experiences and opens the detail screen for adding or editing one.
 * Each onResume starts a new AsincronoObtenerExperienciasProfesionales, so the list reloads when
 * the user returns from the detail screen. That task fetches the entries in the background, then
 * either fills the ListView through ExperiencesAdapter or handles the empty case. Tapping a row
 * copies that Experience into intent extras that ExperienceDetailActivity reads back.
 */
package mx.com.caldalor.resume.professionalExperience;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Catalogs;
import mx.com.caldalor.resume.Resume;
import mx.com.caldalor.resume.common.GenericIdDescription;

public class ExperiencesActivity extends SherlockActivity {

    private ListView lViewExperienciaProfesional =null;

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        Tools.setGoogleAnalyticsScreen(this, "ProfessionalExperience");


        setContentView(R.layout.activity_common_listview);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lViewExperienciaProfesional = (ListView) findViewById(R.id.listViewCommon);
        setListenerExperienciaProfesional();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An AsyncTask instance can run only once, so a new one is created on each resume.
        new AsincronoObtenerExperienciasProfesionales().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.activity_agregar_fila, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.MenuOpcionAgregar:
                // Opens the detail screen through Tools.changeActivity. This path does not put the
                // Experience extras, unlike the row click below.
                Tools.changeActivity(ExperienceDetailActivity.class, this);
                break;
			default:
				break;

        }

        return super.onOptionsItemSelected(item);
    }

    private void setListenerExperienciaProfesional(){
        lViewExperienciaProfesional.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            /**
             * Cuando se le da clic a un elemento del LV de la lista de
             * experiencias profesionales del usuario, se navega a otra pagina con
             * los datos de la misma
             **/
            @Override
            public void onItemClick(
                    AdapterView<?> parent, View view,
                    int position, long id) {

                // getItemAtPosition returns the adapter's getItem result, which is the Experience
                // at that position.
                Experience EPSeleccionado = (Experience) lViewExperienciaProfesional.getItemAtPosition(position);

                Intent inten = new Intent(ExperiencesActivity.this,
                        ExperienceDetailActivity.class);
                // The key names and value types must match what ExperienceDetailActivity reads.
                // Months are sent as Calendar.MONTH values, which start at zero.
                inten.putExtra("Id",
                        EPSeleccionado.getId());
                inten.putExtra("Empresa",
                        EPSeleccionado.getEmpresa());
                inten.putExtra("Giro",
                        EPSeleccionado.getGiro());
                inten.putExtra("Puesto",
                        EPSeleccionado.getPuesto());
                inten.putExtra("AnoIngreso", EPSeleccionado.getFechaIngreso().get(Calendar.YEAR));
                inten.putExtra("MesIngreso", EPSeleccionado.getFechaIngreso().get(Calendar.MONTH));
                inten.putExtra("AnoSalida", EPSeleccionado.getFechaSalida().get(Calendar.YEAR));
                inten.putExtra("MesSalida", EPSeleccionado.getFechaSalida().get(Calendar.MONTH));
                inten.putExtra("TrabajoActual", EPSeleccionado.getTrabajoActual());
                inten.putExtra("Funciones", EPSeleccionado.getFunciones());
                ExperiencesActivity.this.startActivity(inten);
            }

        });
    }

    /**
     * AsyncTask para obtener la lista de experiencias
     * profesionales del usuario
     */
    private class AsincronoObtenerExperienciasProfesionales extends
            AsyncTask<String, Integer, ArrayList<Experience>> {
        ProgressDialog mProgDialog;

        public AsincronoObtenerExperienciasProfesionales() {
            // The dialog is built in the constructor. onResume runs on the UI thread, so the
            // dialog is created there.
            mProgDialog =       Tools.getProgressBar(ExperiencesActivity.this,
                    ExperiencesActivity.this.getString(R.string.pd_procesando), false);
        }

        @Override
        protected ArrayList<Experience> doInBackground(String... argumentos) {
            // Runs off the UI thread, so it touches no views. Its result may be null or empty, and
            // onPostExecute handles both.
            return Resume.buscarExperienciasProfesionales(ExperiencesActivity.this);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mProgDialog != null)
                mProgDialog.setProgress(values[0]);
        }

        // can use UI thread here
        protected void onPreExecute() {
            if (mProgDialog != null) {
                mProgDialog.setProgress(0);
                mProgDialog.show();
            }
        }

        // can use UI thread here
        protected void onPostExecute(
                final ArrayList<Experience> registros) {

            if ((mProgDialog != null) && mProgDialog.isShowing()) {
                mProgDialog.dismiss();
            }

            // The month catalog is loaded on the UI thread and passed to the adapter for showing
            // dates in each row.
            final List<GenericIdDescription> meses = Catalogs.jsonToMeses(ExperiencesActivity.this);

            if (registros != null && registros.size() > 0) {

                lViewExperienciaProfesional.setAdapter(new ExperiencesAdapter(registros, meses));

            } else {
                // An empty result together with an empty user token closes the session with the
                // "TKE" message. Otherwise there are simply no entries.
                if(Tools.isNullOrEmpty(Tools.getUserToken(ExperiencesActivity.this))){
                    Tools.closeSesion(ExperiencesActivity.this, Tools.findResultMessage("TKE", ExperiencesActivity.this));
                }else{
                    // An adapter with null lists clears any rows left from an earlier load before
                    // the no-entries message is shown.
                    lViewExperienciaProfesional.setAdapter(new ExperiencesAdapter(null, null));
                    Tools.MessageBox(getString(
                            R.string.no_experiencia_profesional), ExperiencesActivity.this);
                }
            }
        }
    }

}
