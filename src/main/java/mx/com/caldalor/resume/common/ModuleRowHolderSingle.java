/*
 * Shows a two-line resume entry (title and subtitle) for a language, another study or a skill,
 * built from the fila_vista_sencillo layout. Language rows receive both catalogs from the caller
 * and resolve ids with getDescription, so an unknown id shows as empty text.
 */
package mx.com.caldalor.resume.common;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.resume.languages.Language;
import mx.com.caldalor.resume.otherStudies.OtherStudy;
import mx.com.caldalor.resume.skills.Skill;

public class ModuleRowHolderSingle extends LinearLayout {

    Context contexto;
    private TextView titulo;
    private TextView subtitulo;

    /**
     * The layout is inflated into this view first, so the two findViewById calls can locate their
     * children.
     */
    public ModuleRowHolderSingle(Context context) {
        super(context);
        inflate(context, R.layout.fila_vista_sencillo, this);
        this.contexto = context;
        titulo = (TextView)findViewById(R.id.textViewTituloS);
        subtitulo = (TextView)findViewById(R.id.textViewSubtituloX);

    }

    /**
     * Language and domain ids are resolved against the passed lists, and an id not found in a list
     * yields "".
     */
    public void setIdioma(Language language, List<GenericIdDescription> idiomaLista, List<GenericIdDescription> idiomaNivel){
        titulo.setText(GenericIdDescription.getDescription(idiomaLista, language.getLanguageId()));
        subtitulo.setText(GenericIdDescription.getDescription(idiomaNivel, language.getDomainId()));
    }
    public void setOtroEstudio(OtherStudy oe){
        titulo.setText(oe.getNombre());
        subtitulo.setText(oe.getDescripcion());
    }
    public void setHabilidad(Skill hab){
        titulo.setText(hab.getNombre());
        subtitulo.setText(hab.getComentarios());
    }
}
