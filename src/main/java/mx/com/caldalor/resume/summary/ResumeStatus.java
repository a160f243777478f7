/*
 * Records, for nine numbered résumé sections, whether each is filled in and whether each is
 * required, plus an overall completo flag. Only the JSON constructor derives the required flags
 * and completo. It reads the nine section values first, then walks the comma-separated list of
 * required section numbers, marking each one and folding that section's value into completo. The
 * other constructors and the setters just store values, so nothing keeps completo, the Obligatoria
 * flags and obligatorias consistent with one another.
 */
package mx.com.caldalor.resume.summary;

import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

public class ResumeStatus
{
    /**
     * Whether each section is filled in, as read from the JSON keys seccion1 to seccion9; false by
     * default.
     */
    private boolean seccion1;
    private boolean seccion2;
    private boolean seccion3;
    private boolean seccion4;
    private boolean seccion5;
    private boolean seccion6;
    private boolean seccion7;
    private boolean seccion8;
    private boolean seccion9;
    /**
     * Set to true only by the JSON constructor when its section number appears in
     * seccionesrequeridas; never cleared there.
     */
    private boolean seccion1Obligatoria;
    private boolean seccion2Obligatoria;
    private boolean seccion3Obligatoria;
    private boolean seccion4Obligatoria;
    private boolean seccion5Obligatoria;
    private boolean seccion6Obligatoria;
    private boolean seccion7Obligatoria;
    private boolean seccion8Obligatoria;
    private boolean seccion9Obligatoria;
    /**
     * True only when every listed required section is also filled in; a list naming no section
     * from 1 to 9 leaves it true.
     */
    private boolean completo;
    /**
     * Required section numbers in listed order, with duplicates and out-of-range values kept; null
     * until set or parsed.
     */
    private List<Integer> obligatorias;

    public boolean getSeccion1() { return this.seccion1; }
    /**
     * The parameter is a boxed Boolean, so passing null to this or any other setter here throws
     * NullPointerException on unboxing.
     */
    public void setSeccion1(Boolean valor) { this.seccion1 = valor; }
    public boolean getSeccion2() { return this.seccion2; }
    public void setSeccion2(Boolean valor) { this.seccion2 = valor; }
    public boolean getSeccion3() { return this.seccion3; }
    public void setSeccion3(Boolean valor) { this.seccion3 = valor; }
    public boolean getSeccion4() { return this.seccion4; }
    public void setSeccion4(Boolean valor) { this.seccion4 = valor; }
    public boolean getSeccion5() { return this.seccion5; }
    public void setSeccion5(Boolean valor) { this.seccion5 = valor; }
    public boolean getSeccion6() { return this.seccion6; }
    public void setSeccion6(Boolean valor) { this.seccion6 = valor; }
    public boolean getSeccion7() { return this.seccion7; }
    public void setSeccion7(Boolean valor) { this.seccion7 = valor; }
    public boolean getSeccion8() { return this.seccion8; }
    public void setSeccion8(Boolean valor) { this.seccion8 = valor; }
    public boolean getSeccion9() { return this.seccion9; }
    public void setSeccion9(Boolean valor) { this.seccion9 = valor; }
    public boolean getSeccion1Obligatoria() { return this.seccion1Obligatoria; }
    public void setSeccion1Obligatoria(Boolean valor) { this.seccion1Obligatoria = valor; }
    public boolean getSeccion2Obligatoria() { return this.seccion2Obligatoria; }
    public void setSeccion2Obligatoria(Boolean valor) { this.seccion2Obligatoria = valor; }
    public boolean getSeccion3Obligatoria() { return this.seccion3Obligatoria; }
    public void setSeccion3Obligatoria(Boolean valor) { this.seccion3Obligatoria = valor; }
    public boolean getSeccion4Obligatoria() { return this.seccion4Obligatoria; }
    public void setSeccion4Obligatoria(Boolean valor) { this.seccion4Obligatoria = valor; }
    public boolean getSeccion5Obligatoria() { return this.seccion5Obligatoria; }
    public void setSeccion5Obligatoria(Boolean valor) { this.seccion5Obligatoria = valor; }
    public boolean getSeccion6Obligatoria() { return this.seccion6Obligatoria; }
    public void setSeccion6Obligatoria(Boolean valor) { this.seccion6Obligatoria = valor; }
    public boolean getSeccion7Obligatoria() { return this.seccion7Obligatoria; }
    public void setSeccion7Obligatoria(Boolean valor) { this.seccion7Obligatoria = valor; }
    public boolean getSeccion8Obligatoria() { return this.seccion8Obligatoria; }
    public void setSeccion8Obligatoria(Boolean valor) { this.seccion8Obligatoria = valor; }
    public boolean getSeccion9Obligatoria() { return this.seccion9Obligatoria; }
    public void setSeccion9Obligatoria(Boolean valor) { this.seccion9Obligatoria = valor; }
    public boolean getCompleto() {  return this.completo; }
    public void setCompleto(Boolean valor) {  this.completo = valor; }
    /**
     * Returns the stored list itself, so changes made by the caller show up here.
     */
    public List<Integer> getObligatorias() { return this.obligatorias; }
    public void setObligatorias(List<Integer> valor) { this.obligatorias = valor; }

    /**
     * Leaves every flag false and obligatorias null.
     */
    public ResumeStatus() { }

    /**
     * Stores the list as given without reading it, so the Obligatoria flags and completo stay
     * false even when the list names sections.
     */
    public ResumeStatus(boolean secc1, boolean secc2, boolean secc3, boolean secc4, boolean secc5, boolean secc6, boolean secc7, boolean secc8, boolean secc9, List<Integer> obligatoriasL) {
        this.seccion1 = secc1;
        this.seccion2 = secc2;
        this.seccion3 = secc3;
        this.seccion4 = secc4;
        this.seccion5 = secc5;
        this.seccion6 = secc6;
        this.seccion7 = secc7;
        this.seccion8 = secc8;
        this.seccion9 = secc9;
        this.obligatorias = obligatoriasL;
    }

    public ResumeStatus(JSONObject obj) {
        // Starts true so each required section can only lower it; a null obj keeps it true, with
        // every section false and obligatorias null.
        this.completo = true;
        if(obj != null)
        {
            // Any failure stops parsing but keeps what was already set, and sets completo false.
            // A missing key leaves the later sections false. A bad number leaves obligatorias
            // covering only the entries read before it.
            try {
                this.seccion1 = Tools.stringToBoolean(obj.getString("seccion1"));
                this.seccion2 = Tools.stringToBoolean(obj.getString("seccion2"));
                this.seccion3 = Tools.stringToBoolean(obj.getString("seccion3"));
                this.seccion4 = Tools.stringToBoolean(obj.getString("seccion4"));
                this.seccion5 = Tools.stringToBoolean(obj.getString("seccion5"));
                this.seccion6 = Tools.stringToBoolean(obj.getString("seccion6"));
                this.seccion7 = Tools.stringToBoolean(obj.getString("seccion7"));
                this.seccion8 = Tools.stringToBoolean(obj.getString("seccion8"));
                this.seccion9 = Tools.stringToBoolean(obj.getString("seccion9"));
                String oblStr = Tools.standarizeString(obj.getString("seccionesrequeridas"));
                // An empty string means no required sections, so obligatorias stays empty and
                // completo stays true.
                String[] oblArr = oblStr.isEmpty() ? new String[0] : oblStr.split(",");
                obligatorias = new ArrayList<Integer>();
                for (int i = 0; i < oblArr.length; i++) {
                    Integer temp = Integer.parseInt(oblArr[i]);
                    obligatorias.add(temp);
                    // Example: with seccion1 read as true, seccion3 read as false and
                    // seccionesrequeridas "1,3", obligatorias becomes [1, 3], both Obligatoria
                    // flags are set, and completo is true after entry 1, then false after entry 3.
                    // An entry such as 12 is kept in obligatorias but matches no case, so it
                    // changes nothing else.
                    switch(temp) {
                        case 1:
                            this.seccion1Obligatoria = true;
                            this.completo &= this.seccion1;
                            break;
                        case 2:
                            this.seccion2Obligatoria = true;
                            this.completo &= this.seccion2;
                            break;
                        case 3:
                            this.seccion3Obligatoria = true;
                            this.completo &= this.seccion3;
                            break;
                        case 4:
                            this.seccion4Obligatoria = true;
                            this.completo &= this.seccion4;
                            break;
                        case 5:
                            this.seccion5Obligatoria = true;
                            this.completo &= this.seccion5;
                            break;
                        case 6:
                            this.seccion6Obligatoria = true;
                            this.completo &= this.seccion6;
                            break;
                        case 7:
                            this.seccion7Obligatoria = true;
                            this.completo &= this.seccion7;
                            break;
                        case 8:
                            this.seccion8Obligatoria = true;
                            this.completo &= this.seccion8;
                            break;
                        case 9:
                            this.seccion9Obligatoria = true;
                            this.completo &= this.seccion9;
                            break;
                    }
                }
            } catch (Exception ex) {
                // Replaces whatever value was reached so far, so any parse failure reports the
                // résumé as incomplete.
                this.completo = false;
                ex.printStackTrace();
            }
        }
    }

}
