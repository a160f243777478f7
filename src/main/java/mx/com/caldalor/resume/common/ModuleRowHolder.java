/*
 * Shows one three-line resume entry (title, subtitle, two description lines and a chevron) as a
 * compound view built from the fila_vista layout. Each setter fills the same text views from a
 * different entry type: academic study, work experience or skill. It resolves catalog ids to text
 * through GenericIdDescription, loading catalogs itself except for the month list, which the
 * caller passes in.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.requests.Catalogs;
import mx.com.caldalor.resume.professionalExperience.Experience;
import mx.com.caldalor.resume.skills.Skill;
import mx.com.caldalor.resume.studies.Studies;

public class ModuleRowHolder extends LinearLayout {

    Context contexto;
    private TextView titulo;
    private TextView subtitulo;
    private TextView descripcion1;
    private TextView descripcion2;
    private ImageView flecha;


    /**
     * The layout must be inflated into this view before the findViewById calls, otherwise they
     * find nothing.
     */
    public ModuleRowHolder(Context context) {
        super(context);
        inflate(context, R.layout.fila_vista, this);
        this.contexto = context;
        titulo = (TextView)findViewById(R.id.textViewTitulo);
        subtitulo = (TextView)findViewById(R.id.textViewSubtitulo);
        descripcion1 = (TextView)findViewById(R.id.textViewDescripcion1);
        descripcion2 = (TextView)findViewById(R.id.textViewDescripcion2);
        flecha = (ImageView)findViewById(R.id.iconChevron);
    }

    public void setEstudioAcademico(Studies estudio){

        Catalogs dc = new Catalogs();
        List<GenericIdDescription> NA = dc.jsonToNivelAcademico(contexto);

        titulo.setText(estudio.getInstituto());
        // A current study shows only its start year. A finished one shows "start - end" only when
        // both dates are set. With a missing date, descripcion1 is not touched and keeps whatever
        // text it had.
        if(estudio.getEstudioActual()){
            if(estudio.getFechaInicio()!=null)
                descripcion1.setText(String.valueOf(estudio.getFechaInicio().get(Calendar.YEAR)));
        }
        else{
            if(estudio.getFechaInicio()!=null && estudio.getFechaFin()!=null)
                descripcion1.setText(String.valueOf(estudio.getFechaInicio().get(Calendar.YEAR)+" - "+ String.valueOf(estudio.getFechaFin().get(Calendar.YEAR))));
        }

        // Entries flagged as an OCC course hide the chevron, show their own description as
        // subtitle, and show the endorsement label with in-progress or finished status. Other
        // studies show the academic-level text instead.
        if(estudio.getEsCursoOCC()) {
            flecha.setVisibility(View.INVISIBLE);
            subtitulo.setText(estudio.getDescripcion());
            if(estudio.getEstudioActual()) {
                descripcion2.setText( contexto.getString(R.string.avalado_occeducacion) + " - " + contexto.getString(R.string.en_proceso) );
            }else {
                descripcion2.setText(contexto.getString(R.string.avalado_occeducacion) + " - " + contexto.getString(R.string.concluido));
            }
        }
        else {
            flecha.setVisibility(View.VISIBLE);
            subtitulo.setText(GenericIdDescription.getDescription(NA, estudio.getNivelAcademico()));
            descripcion2.setText(estudio.getDescripcion());
        }
    }
    public void setExperienciaProfesional(Experience trabajo, List<GenericIdDescription> meses){
        titulo.setText(trabajo.getEmpresa());
        subtitulo.setText(trabajo.getPuesto());

        // A past job shows month names looked up with the zero-based Calendar.MONTH. A start in
        // February 2015 and an exit in November 2018 look up ids 1 and 10, giving "<desc 1> 2015 -
        // <desc 10> 2018". Both dates must be non-null here.
        if(trabajo.getTrabajoActual())
           descripcion1.setText(contexto.getString(R.string.trabajo_actual));
        else
            descripcion1.setText(GenericIdDescription.getDescription(meses, trabajo.getFechaIngreso().get(Calendar.MONTH))
                + " " + String.valueOf(trabajo.getFechaIngreso().get(Calendar.YEAR)) + " - " +
                GenericIdDescription.getDescription(meses, trabajo.getFechaSalida().get(Calendar.MONTH)) + " " + String.valueOf(trabajo.getFechaSalida().get(Calendar.YEAR)));

        descripcion2.setText(trabajo.getFunciones());
    }
    public void setHabilidad(Skill hab){
        titulo.setText(hab.getNombre());
        // Each call reloads three catalogs through the id lookups, and a missing id leaves only
        // the label text.
        subtitulo.setText(GenericIdDescription.obtenerNivelConocimiento(contexto, hab.getNivelConocimiento()));
        descripcion1.setText(contexto.getString(R.string.ultimo_uso)+" "+GenericIdDescription.obtenerUltimoUso(contexto, hab.getUltimoUso()));
        descripcion2.setText(contexto.getString(R.string.experiencia)+" "+GenericIdDescription.obtenerAnosExperiencia(contexto, hab.getAnosExperiencia()));
    }
}
