/*
 * Shows a three-line international experience entry built from the fila_vista_triple layout. The
 * country name comes from FieldCountry.obtenerPais, the years text from the
 * international-experience catalog, and the comments are shown unchanged.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import mx.com.caldalor.R;
import mx.com.caldalor.resume.internationalExperience.IntlExperience;

public class ModuleRowHolderTriple extends LinearLayout {

    Context contexto;
    private TextView titulo;
    private TextView subtitulo;
    private TextView descripcion;


    /**
     * The layout is inflated into this view before the three child views are looked up.
     */
    public ModuleRowHolderTriple(Context context) {
        super(context);
        inflate(context, R.layout.fila_vista_triple, this);
        this.contexto = context;
        titulo = (TextView)findViewById(R.id.textViewTituloTriple);
        subtitulo = (TextView)findViewById(R.id.textViewSubtituloTriple);
        descripcion = (TextView)findViewById(R.id.textViewDescripcionTriple);
    }

    public void setExperienciaInternacional(IntlExperience experiencia){
        // The country text comes from FieldCountry.obtenerPais using the experience's country
        // value.
        titulo.setText(FieldCountry.obtenerPais(contexto, experiencia.getPais()));
        // obtenerAnoExperienciaInternacional returns null for an unknown id, so an empty
        // text is shown after the label in that case.
        CharSequence ano = GenericIdDescription.obtenerAnoExperienciaInternacional(contexto, experiencia.getAnosExperiencia());
        subtitulo.setText(contexto.getString(R.string.anos) + " " + (ano != null ? ano : ""));
        descripcion.setText(experiencia.getComentarios());

    }
}
