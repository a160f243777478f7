/*
 * Holds an integer id and display text for one spinner row, and builds spinner adapters from the
 * local database. Each builder runs one query and, if it returns rows, puts a placeholder row with
 * id 0 first. It then closes the cursor and database and wraps the list in a SpinnerAdapter with
 * the standard spinner layouts. An empty result gives an adapter with no rows, not even the
 * placeholder.
 */
package mx.com.caldalor.search;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.database.DbAdapter;
import mx.com.caldalor.helper.Tools;

public class SpinnerKeyValue {
	private int id;
	private String value;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public SpinnerKeyValue() {
		this.id = 0;
		this.value = "";
	}
	
	public SpinnerKeyValue(int id, String value) {
		this.id = id;
		this.value = value;
	}
	
	/**
	 * Labels read "Country-State-City", skipping a part that is null or empty, and are sorted by
	 * label. A country "X" with no state and city "Y" gives "X-Y".
	 */
	public SpinnerAdapter obtenerLocalidades(Context contexto, int localidadID) {

		DbAdapter abd = new DbAdapter(contexto);
		List<SpinnerKeyValue> listLocations = new ArrayList<SpinnerKeyValue>();

		String query = "SELECT LocationID, CountryName || CASE WHEN IFNULL([State], '') = '' THEN '' ELSE '-' || [State] END || CASE WHEN IFNULL(City, '') = '' THEN '' ELSE '-' || City END AS Location "
				+ "FROM Locations INNER JOIN LookupCountries ON Locations.CountryID = LookupCountries.CountryID "
				+ "ORDER BY Location";

		Cursor cursor = abd.select(query, null);

		// When the query returns no rows, the placeholder is never added.
		if (cursor.moveToFirst()) {

			SpinnerKeyValue i = new SpinnerKeyValue();
			i.setId(0);
			i.setValue(contexto.getString(R.string.sp_localidad));
			listLocations.add(i);

			do {
				SpinnerKeyValue l = new SpinnerKeyValue();
				l.setId(cursor.getInt(0));
				l.setValue(cursor.getString(1));
				
				// Saves the index of the row whose LocationID equals localidadID. The list size
				// before the add is that row's index, and the placeholder takes index 0, so the
				// first database row is 1. Without a match the preference is left unchanged.
				if (cursor.getInt(0) == localidadID) {
					Tools.setPreference("posicionInicialLocalidadABE", "" + listLocations.size(), Tools.PreferenceType.INT, contexto);
				}
				
				listLocations.add(l);
			} while (cursor.moveToNext());
		}
		
		cursor.close();
		abd.close();
		
		SpinnerAdapter arrayAdapter = new SpinnerAdapter(contexto, android.R.layout.simple_spinner_item, listLocations);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return arrayAdapter;
	}
	
	public SpinnerAdapter obtenerPaises(Context contexto, String localidadID) {

		DbAdapter abd = new DbAdapter(contexto);
		List<SpinnerKeyValue> listaPaises = new ArrayList<SpinnerKeyValue>();

		String query = "SELECT CountryID, StateID, StateName FROM LookupStates";

		Cursor cursor = abd.select(query, null);

		if (cursor.moveToFirst()) {

			SpinnerKeyValue i = new SpinnerKeyValue();
			i.setId(0);
			i.setValue(contexto.getString(R.string.sp_pais));
			listaPaises.add(i);

			do {
				SpinnerKeyValue l = new SpinnerKeyValue();
				// The id comes from CountryID, not StateID, so all states of one country share an
				// id; the text is StateName.
				l.setId(cursor.getInt(0));
				l.setValue(cursor.getString(2));
				listaPaises.add(l);
			} while (cursor.moveToNext());
		}

		cursor.close();
		abd.close();

		SpinnerAdapter arrayAdapter = new SpinnerAdapter(contexto, android.R.layout.simple_spinner_item, listaPaises);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return arrayAdapter;
	}
	
}
