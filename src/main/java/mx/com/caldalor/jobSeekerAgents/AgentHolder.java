/*
 * Inflates the abe_abm_vista layout into itself and fills its four text views from one Agent,
 * keeping that Agent as the title view's tag.
 */
package mx.com.caldalor.jobSeekerAgents;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;

/**
 * Representa la vista de un agente.
 */
public class AgentHolder extends LinearLayout {

    private TextView tituloABE, localidadABE, sueldoABE, categoriaSubABE;
    private Context contexto;

    public AgentHolder(final Context context) {
        super(context);

        // Copiar la vista adecuada que se definio previamente.
        inflate(context, R.layout.abe_abm_vista, this);

        contexto = context;

        // Recuperar los textviews tituloABE, localidadABE, sueldoABE, categoriaSubABE
        tituloABE       = (TextView) findViewById(R.id.textViewTituloABE);
        localidadABE    = (TextView) findViewById(R.id.textViewLocalidadABE);
        sueldoABE       = (TextView) findViewById(R.id.textViewSueldoABE);
        categoriaSubABE = (TextView) findViewById(R.id.textViewCategoriaSubABE);
    }

    /**
     * Asigna los detalles de un Agent a los componentes visuales definidos.
     * @param abe Agent
     */
    public void setABEs(Agent abe) {


        tituloABE.setText(abe.getSearchstring());
        localidadABE.setText(abe.getCountryname() + " " + abe.getStatename());

        // Builds the salary line from the non-empty bounds, then appends the publication date. Min
        // "10000" and max "20000" give "$10000 - $20000 " followed by the label and date, while
        // only max "20000" gives "$20000 ". Both values must be non-null, since isEmpty is called
        // on each.
        String sueldo = "";
        String[] sueldos = { abe.getMinsalary() , abe.getMaxsalary() };

        for(String s : sueldos) {

            if(!s.isEmpty()){

                sueldo = sueldo.isEmpty( ) ? "$" + s + " " : sueldo + "- $" + s + " ";
            }
        }

        sueldo += contexto.getString(R.string.tv_fecha_publicacion) + " " + abe.getDate();
        sueldoABE.setText(sueldo);

        String categoriasSub = abe.getCategoryname();

        // The subcategory is appended only when both names are non-empty, so an empty category
        // name also hides the subcategory.
        if( !categoriasSub.isEmpty() && !abe.getSubcategoryname().isEmpty()) {
            categoriasSub += ", " + abe.getSubcategoryname();
        }

        categoriaSubABE.setText(categoriasSub);
        // Stores the Agent on the title view so code holding the view can get the Agent back.
        tituloABE.setTag(abe);
    }
}
