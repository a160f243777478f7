package mx.com.caldalor.search;

/**
 * One cover letter of the apply catalog, as Catalogs.jsonToCartas reads it with Gson.
 */
public class ApplyLetter
{
	private int ID;
	private String Descripcion = "";

	public int getID() {
		return ID;
	}

	public String getDescripcion() {
		return Descripcion;
	}
}
