package mx.com.caldalor.search;

import android.content.Context;
import android.widget.Spinner;

import java.util.List;

import mx.com.caldalor.requests.Catalogs;

/**
 * Spinner item for one salary of the bundled catalogs (R.string.jsonSalarios, jsonSalariosABE).
 * SalarioID is the amount as text; the "any salary" entry has an empty one.
 */
public class FIlterSalary
{
	private String SalarioID = "";
	private String Descripcion = "";

	public String getSalarioID() {
		return SalarioID;
	}

	public void setSalarioID(String salarioID) {
		SalarioID = salarioID;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}

	/**
	 * The salaries of catalog tipoSalario (1 search, 2 job-seeker agents); a non-empty titulo
	 * replaces the first entry (see {@link Catalogs#jsonToSalarios}).
	 */
	public static FilterSalaryAdapter getSalaries(Context contexto, String titulo, int tipoSalario) {
		List<FIlterSalary> salarios = new Catalogs().jsonToSalarios(contexto, titulo, tipoSalario);
		FilterSalaryAdapter arrayAdapter = new FilterSalaryAdapter(contexto, android.R.layout.simple_spinner_item, salarios);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return arrayAdapter;
	}

	/** The position of the first salary with that SalarioID, or 0 when none has it. */
	public int getIndex(Spinner spinner, String salarioId) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (((FIlterSalary) spinner.getItemAtPosition(i)).getSalarioID().equals(salarioId))
				return i;
		}
		return 0;
	}
}
