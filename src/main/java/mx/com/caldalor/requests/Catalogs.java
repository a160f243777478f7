/*
 * Builds the option lists behind search filters, resume fields and spinners. Most methods read a
 * JSON array from an Android string resource, or take one from the caller, and let Gson turn it
 * into a typed list. The experience and usage spinners are built in code from localized labels
 * with fixed integer keys. Countries, states, interest areas and languages are queried from the
 * local database through DbAdapter, and each of those methods opens its own adapter and closes it
 * and its cursor before returning. The methods share no state, so they can be called in any order.
 */
package mx.com.caldalor.requests;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.caldalor.R;
import mx.com.caldalor.database.DbAdapter;
import mx.com.caldalor.resume.common.FieldCountry;
import mx.com.caldalor.resume.common.FieldCurrency;
import mx.com.caldalor.resume.common.FieldPaymentPeriod;
import mx.com.caldalor.resume.common.FieldState;
import mx.com.caldalor.resume.common.GenericIdDescription;
import mx.com.caldalor.resume.common.InterestArea;
import mx.com.caldalor.search.ApplyLetter;
import mx.com.caldalor.jobapplying.model.ApplySkill;
import mx.com.caldalor.search.FIlterSalary;
import mx.com.caldalor.search.FilterCategory;
import mx.com.caldalor.search.FilterLocation;
import mx.com.caldalor.search.FilterSubCategory;
import mx.com.caldalor.search.FilterTime;
import mx.com.caldalor.search.Resume;
import mx.com.caldalor.search.SpinnerKeyValue;

public class Catalogs {

	/**
	 * Parses the jsonEstados resource as a JSON array of FilterLocation; the anonymous TypeToken
	 * subclass keeps the generic element type so Gson can build a List<FilterLocation> instead of
	 * raw maps.
	 */
	public List<FilterLocation> jsonToEstados(Context contexto) {
		String jsonEstados = contexto.getString(R.string.jsonEstados);
		Type filterlocation = new TypeToken<List<FilterLocation>>() {
		}.getType();
		List<FilterLocation> lf = new Gson().fromJson(jsonEstados,
				filterlocation);
		return lf;
	}

	public List<FilterTime> jsonToDias(Context contexto) {
		String jsonDias = contexto.getString(R.string.jsonDias);
		Type filtertime = new TypeToken<List<FilterTime>>() {
		}.getType();
		List<FilterTime> ft = new Gson().fromJson(jsonDias, filtertime);
		return ft;
	}

	public List<FilterCategory> jsonToCategorias(Context contexto) {
		String jsonCategorias = contexto.getString(R.string.jsonCategorias);
		Type filtercategory = new TypeToken<List<FilterCategory>>() {
		}.getType();
		List<FilterCategory> fc = new Gson().fromJson(jsonCategorias,
				filtercategory);
		return fc;
	}

	public List<FilterSubCategory> jsonToSubCategorias(Context contexto) {
		String jsonSubCategorias = contexto
				.getString(R.string.jsonSubCategorias);
		Type filtersubcategory = new TypeToken<List<FilterSubCategory>>() {
		}.getType();
		List<FilterSubCategory> fc = new Gson().fromJson(jsonSubCategorias,
				filtersubcategory);
		return fc;
	}

	public List<FIlterSalary> jsonToSalarios(Context contexto, String titulo,
			int tipoSalario) {
		// The JSON text starts empty: tipoSalario 1 selects the jsonSalarios resource, 2 selects
		// jsonSalariosABE, and any other value leaves it empty, in which case Gson returns null
		// rather than a list.
		String jsonSalarios = "";
		List<FIlterSalary> ss;
		switch (tipoSalario) {
		case 1:
			jsonSalarios = contexto.getString(R.string.jsonSalarios);
			break;
		case 2:
			jsonSalarios = contexto.getString(R.string.jsonSalariosABE);
			break;
		default:
			break;
		}
		Type filtersalary = new TypeToken<List<FIlterSalary>>() {
		}.getType();
		ss = new Gson().fromJson(jsonSalarios, filtersalary);

		// A non-empty titulo overwrites element 0 with a label item whose salary ID is empty, so
		// the list keeps its size; for example a titulo of "Salario" turns the first parsed salary
		// into that label and leaves the rest unchanged. titulo must not be null because equals is
		// called on it, and the parsed list needs at least one element for set(0).
		if (!titulo.equals("")) {
			FIlterSalary s = new FIlterSalary();
			s.setDescripcion(titulo);
			s.setSalarioID("");
			ss.set(0, s);
		}

		return ss;
	}

	/**
	 * Unlike the resource-backed parsers, the JSON comes from the caller and contexto is not used;
	 * jsonToCurriculos and jsonToSkill follow the same pattern.
	 */
	public List<ApplyLetter> jsonToCartas(Context contexto, String jsonLetters) {
		Type filterletter = new TypeToken<List<ApplyLetter>>() {
		}.getType();
		List<ApplyLetter> af = new Gson().fromJson(jsonLetters, filterletter);
		return af;
	}

	public List<Resume> jsonToCurriculos(Context contexto, String jsonResumes) {
		Type filterResume = new TypeToken<List<Resume>>() {
		}.getType();
		List<Resume> af = new Gson().fromJson(jsonResumes, filterResume);
		return af;

	}

	public List<ApplySkill> jsonToSkill(Context contexto, String jsonSkills) {
		Type filterskill = new TypeToken<List<ApplySkill>>() {
		}.getType();
		List<ApplySkill> fa = new Gson().fromJson(jsonSkills, filterskill);
		return fa;
	}

	/**
	 * Items are added in display order: key -1 is the prompt label, then keys 0 to 4 run from the
	 * none label to the expert label, so a negative key tells the prompt apart from a real level.
	 */
	public List<SpinnerKeyValue> listaNivelExp(Context contexto) {
		List<SpinnerKeyValue> lskv = new ArrayList<SpinnerKeyValue>();
		lskv.add(new SpinnerKeyValue(-1, contexto
				.getString(R.string.msg_nivel_experiencia)));
		lskv.add(new SpinnerKeyValue(0, contexto
				.getString(R.string.msg_nivel_experiencia_ninguno)));
		lskv.add(new SpinnerKeyValue(1, contexto
				.getString(R.string.msg_nivel_experiencia_basico)));
		lskv.add(new SpinnerKeyValue(2, contexto
				.getString(R.string.msg_nivel_experiencia_medio)));
		lskv.add(new SpinnerKeyValue(3, contexto
				.getString(R.string.msg_nivel_experiencia_avanzado)));
		lskv.add(new SpinnerKeyValue(4, contexto
				.getString(R.string.msg_nivel_experiencia_Experto)));
		return lskv;

	}

	/**
	 * Same layout as listaNivelExp: key -1 is the prompt, then keys 0 to 5 go from the never label
	 * through the mas_3, 3, 2 and 1 labels to the current-use label.
	 */
	public List<SpinnerKeyValue> listaTiempoUso(Context contexto) {
		List<SpinnerKeyValue> lskv = new ArrayList<SpinnerKeyValue>();
		lskv.add(new SpinnerKeyValue(-1, contexto
				.getString(R.string.msg_ultimo_uso)));
		lskv.add(new SpinnerKeyValue(0, contexto
				.getString(R.string.msg_ultimo_uso_nunca)));
		lskv.add(new SpinnerKeyValue(1, contexto
				.getString(R.string.msg_ultimo_uso_mas_3)));
		lskv.add(new SpinnerKeyValue(2, contexto
				.getString(R.string.msg_ultimo_uso_3)));
		lskv.add(new SpinnerKeyValue(3, contexto
				.getString(R.string.msg_ultimo_uso_2)));
		lskv.add(new SpinnerKeyValue(4, contexto
				.getString(R.string.msg_ultimo_uso_1)));
		lskv.add(new SpinnerKeyValue(5, contexto
				.getString(R.string.msg_ultimo_uso_actual)));
		return lskv;
	}

	/**
	 * The prompt sits at key -1 and keys 0 to 11 follow, where key 0 uses the ninguno label and
	 * key n uses msg_anos_experiencia_n, giving 13 items in all.
	 */
	public List<SpinnerKeyValue> listaAnoExp(Context contexto) {
		List<SpinnerKeyValue> lskv = new ArrayList<SpinnerKeyValue>();
		lskv.add(new SpinnerKeyValue(-1, contexto
				.getString(R.string.msg_anos_experiencia)));
		lskv.add(new SpinnerKeyValue(0, contexto
				.getString(R.string.msg_anos_experiencia_ninguno)));
		lskv.add(new SpinnerKeyValue(1, contexto
				.getString(R.string.msg_anos_experiencia_1)));
		lskv.add(new SpinnerKeyValue(2, contexto
				.getString(R.string.msg_anos_experiencia_2)));
		lskv.add(new SpinnerKeyValue(3, contexto
				.getString(R.string.msg_anos_experiencia_3)));
		lskv.add(new SpinnerKeyValue(4, contexto
				.getString(R.string.msg_anos_experiencia_4)));
		lskv.add(new SpinnerKeyValue(5, contexto
				.getString(R.string.msg_anos_experiencia_5)));
		lskv.add(new SpinnerKeyValue(6, contexto
				.getString(R.string.msg_anos_experiencia_6)));
		lskv.add(new SpinnerKeyValue(7, contexto
				.getString(R.string.msg_anos_experiencia_7)));
		lskv.add(new SpinnerKeyValue(8, contexto
				.getString(R.string.msg_anos_experiencia_8)));
		lskv.add(new SpinnerKeyValue(9, contexto
				.getString(R.string.msg_anos_experiencia_9)));
		lskv.add(new SpinnerKeyValue(10, contexto
				.getString(R.string.msg_anos_experiencia_10)));
		lskv.add(new SpinnerKeyValue(11, contexto
				.getString(R.string.msg_anos_experiencia_11)));
		return lskv;
	}

	/**
	 * jsonToMoneda and jsonToPeriodicidad parse their resources into typed field lists in the same
	 * way as the filter parsers above.
	 */
	public List<FieldCurrency> jsonToMoneda(Context contexto) {
		String jsonMoneda = contexto.getString(R.string.jsonMoneda);
		Type fieldmoneda = new TypeToken<List<FieldCurrency>>() {
		}.getType();
		List<FieldCurrency> fc = new Gson().fromJson(jsonMoneda, fieldmoneda);
		return fc;
	}

	public List<FieldPaymentPeriod> jsonToPeriodicidad(Context contexto) {
		String jsonPeriodicidad = contexto.getString(R.string.jsonPeriodicidad);
		Type fieldperiodicidad = new TypeToken<List<FieldPaymentPeriod>>() {
		}.getType();
		List<FieldPaymentPeriod> fc = new Gson().fromJson(jsonPeriodicidad,
				fieldperiodicidad);
		return fc;

	}

	/**
	 * From here on, each catalog is parsed into the shared GenericIdDescription type, and the
	 * methods differ only in the string resource they read.
	 */
	public List<GenericIdDescription> jsonToIdiomaNivelDominio(Context contexto) {
		String jsonIdiomaNivelDominio = contexto
				.getString(R.string.jsonIdiomaNivelDominio);
		Type idiomanivelsdominio = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(
				jsonIdiomaNivelDominio, idiomanivelsdominio);
		return fc;
	}

	public List<GenericIdDescription> jsonToGenero(Context contexto) {
		String jsonGenero = contexto.getString(R.string.jsonGenero);
		Type genero = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(jsonGenero, genero);
		return fc;
	}

	public List<GenericIdDescription> jsonToMediosContactod(Context contexto) {
		String jsonMediosContacto = contexto
				.getString(R.string.jsonMediosContacto);
		Type mediosCont = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(jsonMediosContacto,
				mediosCont);
		return fc;
	}

	public List<GenericIdDescription> jsonToNivelAcademico(Context contexto) {
		String NivelAcademico = contexto
				.getString(R.string.jsonNivelAcademico);
		Type NivelAcademicoType = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(NivelAcademico,
				NivelAcademicoType);
		return fc;
	}

	/**
	 * The static variants need no Catalogs instance, for example
	 * Catalogs.jsonToNivelConocimiento(context).
	 */
	public static List<GenericIdDescription> jsonToNivelConocimiento(
			Context contexto) {
		String NivelConocimiento = contexto
				.getString(R.string.jsonNivelConocimiento);
		Type NivelConocimientoType = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(NivelConocimiento,
				NivelConocimientoType);
		return fc;
	}

	public static List<GenericIdDescription> jsonToUltimoUso(Context contexto) {
		String UltimoUso = contexto.getString(R.string.jsonUltimoUso);
		Type UltimoUsoType = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(UltimoUso,
				UltimoUsoType);
		return fc;
	}

	public static List<GenericIdDescription> jsonToAnosExperiencia(
			Context contexto) {
		String AnosExperiencia = contexto
				.getString(R.string.jsonAnosExperiencia);
		Type AnosExperienciaType = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(AnosExperiencia,
				AnosExperienciaType);
		return fc;
	}

	public static List<GenericIdDescription> jsonToMeses(Context contexto) {
		String Meses = contexto.getString(R.string.jsonMeses);
		Type MesesType = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(Meses, MesesType);
		return fc;
	}

	public static List<GenericIdDescription> jsonToIndustrias(Context contexto) {
		String Industrias = contexto.getString(R.string.jsonIndustrias);
		Type IndustriasType = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(Industrias,
				IndustriasType);
		return fc;
	}

	public static List<GenericIdDescription> jsonToAnosExperienciaIndustria(
			Context contexto) {
		String AnosExperiencia = contexto
				.getString(R.string.jsonAnosExperienciaIndustria);
		Type AnosExperienciaType = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(AnosExperiencia,
				AnosExperienciaType);
		return fc;
	}

	public static List<GenericIdDescription> jsonToAnosExperienciaInternacional(
			Context contexto) {
		String AnosExperiencia = contexto
				.getString(R.string.jsonAnosExperienciaInternacional);
		Type AnosExperienciaType = new TypeToken<List<GenericIdDescription>>() {
		}.getType();
		List<GenericIdDescription> fc = new Gson().fromJson(AnosExperiencia,
				AnosExperienciaType);
		return fc;
	}

	/**
	 * Reads every LookupCountries row in cursor order: valor holds CountryID, descripcion holds
	 * CountryName, and ID is a position counter that starts at 1 rather than a database key.
	 */
	public List<FieldCountry> listaPaises(Context contexto,
			boolean incluirLeyenda) {
		DbAdapter abd = new DbAdapter(contexto);
		String query;
		int index = 1;
		List<FieldCountry> listaPaises = new ArrayList<FieldCountry>();
		FieldCountry l;
		query = "SELECT CountryID, " + "CountryName" + " FROM "
				+ "LookupCountries";
		Cursor cursor = abd.select(query, null);
		// The prompt with ID 0 and an empty valor is added only when at least one row exists, so
		// an empty table returns an empty list even with incluirLeyenda set. With three countries
		// and incluirLeyenda true, the list has four items with IDs 0, 1, 2 and 3.
		if (cursor.moveToFirst()) {
			if (incluirLeyenda) {
				FieldCountry prompt = new FieldCountry();
				prompt.setID(0);
				prompt.setValor("");
				prompt.setDescripcion(contexto.getString(R.string.sp_pais));
				listaPaises.add(prompt);
			}
			do {
				l = new FieldCountry();
				l.setID(index);
				l.setValor(cursor.getString(0));
				l.setDescripcion(cursor.getString(1));
				listaPaises.add(l);
				index++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		abd.close();
		return listaPaises;
	}

	/**
	 * Works like listaPaises, except that the prompt is always added when rows exist; each state
	 * keeps its CountryID in pais, which matches the valor of a FieldCountry from listaPaises.
	 */
	public List<FieldState> listaEstados(Context contexto) {
		DbAdapter abd = new DbAdapter(contexto);
		String query;
		int index = 1;
		List<FieldState> listaEstados = new ArrayList<FieldState>();
		FieldState l;

		query = "SELECT CountryID, StateID, StateName" + " FROM "
				+ "LookupStates";
		Cursor cursor = abd.select(query, null);
		if (cursor.moveToFirst()) {
			FieldState prompt = new FieldState();
			prompt.setID(0);
			prompt.setValor("");
			prompt.setDescripcion(contexto.getString(R.string.sp_estado));
			listaEstados.add(prompt);

			do {
				l = new FieldState();
				l.setID(index);
				l.setPais(cursor.getString(0));
				l.setValor(cursor.getString(1));
				l.setDescripcion(cursor.getString(2));
				listaEstados.add(l);
				index++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		abd.close();
		return listaEstados;
	}

	/**
	 * English locales read EnglishDescription and all others read Description; the column name is
	 * concatenated into the SQL and comes only from these two literals.
	 */
	public List<InterestArea> listaSubAreasInteres(Context contexto) {
		DbAdapter abd = new DbAdapter(contexto);
		String query;
		int index = 1;
		List<InterestArea> listaSubAreas = new ArrayList<InterestArea>();
		InterestArea l;
		String nombreColumna = "Description";
		if (Locale.getDefault().getLanguage().equals("en")) {
			nombreColumna = "EnglishDescription";
		}
		// Area headers (ID 0, wrapped in ---) followed by their sub-areas
		query = "SELECT Tabla.ID, Description "
				+ "	FROM " + "		(SELECT "
				+ "LookupAreasInteres.IdAreasInteres AS AreaId, 0 AS ID, '---' || "
				+ nombreColumna
				+ " || '---' As Description "
				+ "		   from LookupAreasInteres "
				+ "		  UNION ALL "
				+ " "
				+ "		SELECT "
				+ "LookupAreasInteres.IdAreasInteres AS AreaId, LookupSubAreasInteres.SubAreaInteresId AS [ID], "
				+ " "
				+ "			"
				+ "LookupSubAreasInteres."
				+ nombreColumna
				+ " As Description "
				+ "		   from LookupAreasInteres, LookupSubAreasInteres "
				+ "	      WHERE LookupAreasInteres.IdAreasInteres = LookupSubAreasInteres.AreaInteresId "
				+ "	      ) " + " "
				+ "	   AS Tabla " + ""
				+ "	ORDER BY " + " Tabla.AreaId, Tabla.Description";

		// Rows are ordered by area and then by description. Under byte-wise ordering, '-' sorts
		// before letters and digits, so the '---Name---' header usually comes ahead of its
		// sub-areas, for example '---Ventas---' followed by 'Atencion' and 'Cobranza'.
		Cursor cursor = abd.select(query, null);
		if (cursor.moveToFirst()) {

			do {
				l = new InterestArea();
				l.setID(index);
				// Column 0 is the sub-area ID, or 0 for a header row, so a valor of 0 marks a
				// heading while ID is still the list position counted from 1.
				l.setValor(Integer.parseInt(cursor.getString(0)));
				l.setDescripcion(cursor.getString(1));
				listaSubAreas.add(l);
				index++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		abd.close();
		return listaSubAreas;
	}

	/**
	 * Reads language keys and names, using NombreIng for English locales and NombreEsp otherwise;
	 * unlike the other database lists, it adds no prompt and keeps the database key as the id.
	 */
	public static List<GenericIdDescription> listaIdiomas(Context contexto) {
		DbAdapter abd = new DbAdapter(contexto);
		String query;
		List<GenericIdDescription> listaIdiomas = new ArrayList<GenericIdDescription>();
		GenericIdDescription l;

		query = "SELECT ClaveIdioma, NombreEsp FROM LookupIdiomas";
		if (Locale.getDefault().getLanguage().equals("en")) {
			query = "SELECT ClaveIdioma, NombreIng FROM LookupIdiomas";
		}
		Cursor cursor = abd.select(query, null);
		if (cursor.moveToFirst()) {
			do {
				l = new GenericIdDescription();
				l.setId(cursor.getString(0));
				l.setDescripcion(cursor.getString(1));
				listaIdiomas.add(l);
			} while (cursor.moveToNext());
		}
		cursor.close();
		abd.close();

		// Move the last two languages to the front of the list
		int size = listaIdiomas.size();
		// size is read only once, before the moves, and the steps expect at least one row.
		GenericIdDescription last = listaIdiomas.get(size - 1);
		listaIdiomas.remove(size - 1);
		listaIdiomas.add(0, last);

		// After the first remove and add(0), the list has its original length again, so index size
		// - 1 now holds the original second-to-last item. For [A, B, C, D], moving D gives [D, A,
		// B, C] and moving C gives [C, D, A, B]; with a single row both moves leave [A] as it was.
		GenericIdDescription secondLast = listaIdiomas.get(size - 1);
		listaIdiomas.remove(size - 1);
		listaIdiomas.add(0, secondLast);

		return listaIdiomas;
	}
}
