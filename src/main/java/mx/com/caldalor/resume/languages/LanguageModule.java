/*
 * Holds the language section of a resume: a list of Language entries plus a score and a record id
 * for each of four certifications. setCertificaciones loads scores and ids from a JSON array.
 * creaListaArgumentos turns the state into argument maps from Tools.createArgument, which
 * LanguageDetailActivity serializes with Gson and submits. The static overload builds a single
 * delete argument for one entry.
 */
package mx.com.caldalor.resume.languages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.caldalor.helper.Tools;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageModule
{
	private List<Language> languages;
	private Integer TOEFL;
	private Integer TOEIC;
	private Integer EXCI;
	private Integer IELTS;
	/**
	 * A positive record id means the certification already exists, so creaListaArgumentos reuses
	 * it as the key or sends a kill for it.
	 */
	private Integer idTOEFL;
	private Integer idTOEIC;
	private Integer idEXCI;
	private Integer idIELTS;
	
	public void setTOEFL(String valor)
	{
		TOEFL = Tools.stringToInteger(valor);
	}
	public void setTOEFL(Integer valor)
	{
		TOEFL = valor;
	}
	public Integer getTOEFL()
	{
		return TOEFL;
	}
	
	public void setTOEIC(String valor)
	{
		TOEIC = Tools.stringToInteger(valor);
	}
	public void setTOEIC(Integer valor)
	{
		TOEIC = valor;
	}
	public Integer getTOEIC()
	{
		return TOEIC;
	}
	
	public void setEXCI(String valor)
	{
		EXCI = Tools.stringToInteger(valor);
	}
	public void setEXCI(Integer valor)
	{
		EXCI = valor;
	}
	public Integer getEXCI()
	{
		return EXCI;
	}
	
	public void setIELTS(String valor)
	{
		IELTS = Tools.stringToInteger(valor);
	}
	public void setIELTS(Integer valor)
	{
		IELTS = valor;
	}
	public Integer getIELTS()
	{
		return IELTS;
	}
	
	public void setIdTOEFL(String valor)
	{
		idTOEFL = Tools.stringToInteger(valor);
	}
	public void setIdTOEFL(Integer valor)
	{
		idTOEFL = valor;
	}
	public Integer getIdTOEFL()
	{
		return idTOEFL;
	}
	
	public void setIdTOEIC(String valor)
	{
		idTOEIC = Tools.stringToInteger(valor);
	}
	public void setIdTOEIC(Integer valor)
	{
		idTOEIC = valor;
	}
	public Integer getIdTOEIC()
	{
		return idTOEIC;
	}
	
	public void setIdEXCI(String valor)
	{
		idEXCI = Tools.stringToInteger(valor);
	}
	public void setIdEXCI(Integer valor)
	{
		idEXCI = valor;
	}
	public Integer getIdEXCI()
	{
		return idEXCI;
	}
	
	public void setIdIELTS(String valor)
	{
		idIELTS = Tools.stringToInteger(valor);
	}
	public void setIdIELTS(Integer valor)
	{
		idIELTS = valor;
	}
	public Integer getIdIELTS()
	{
		return idIELTS;
	}
	
	public void setLanguages(List<Language> valor)
	{
		languages = valor;
	}
	
	public List<Language> getLanguages()
	{
		return languages;
	}
	
	public LanguageModule(){}
	
	/**
	 * Entries are matched by "idcertification": 1 TOEFL, 2 TOEIC, 3 IELTS, 4 EXCI. Other ids are
	 * ignored, and a repeated id overwrites the earlier one.
	 */
	public void setCertificaciones(JSONArray certificaciones)
	{
		if(certificaciones!=null && certificaciones.length()>0)
		{
			try
			{
				JSONObject obj;
				Integer id;
				for(int i=0;i<certificaciones.length();i++)
				{
					obj = certificaciones.getJSONObject(i);
					id = Tools.stringToInteger(obj.getString("idcertification"));
					// Switching on the Integer unboxes it, so a null id throws; the catch below
					// then ends the loop and leaves the remaining entries unread.
					switch(id)
					{
						case 1:
							TOEFL = Tools.stringToInteger(obj.getString("score"));
							idTOEFL = Tools.stringToInteger(obj.getString("languagecertificatedid"));
							break;
						case 2:
							TOEIC = Tools.stringToInteger(obj.getString("score"));
							idTOEIC = Tools.stringToInteger(obj.getString("languagecertificatedid"));
							break;
						case 3:
							IELTS = Tools.stringToInteger(obj.getString("score"));
							idIELTS = Tools.stringToInteger(obj.getString("languagecertificatedid"));
							break;
						case 4:
							EXCI = Tools.stringToInteger(obj.getString("score"));
							idEXCI = Tools.stringToInteger(obj.getString("languagecertificatedid"));
							break;
					}
				}
			}
			catch(Exception ex){ex.printStackTrace();}
		}
	}
	
	public List<Map<String, String>> creaListaArgumentos(boolean incluyeID, boolean incluyeCertificaciones)
	{
		List<Map<String, String>> maps=new ArrayList<Map<String, String>>();
		Language language;
		//en certificaciones
		//iclanguagecourseid : 1..4
		//iclanguageid : 51
		//iclanguagerating : score
		//ickill cuando no hay score
		String Id = "-1";
		if(languages!=null && !languages.isEmpty())
		{
			for(int x=0;x<languages.size();x++)
			{
				language = languages.get(x);
				// Without incluyeID every language argument is keyed "-1". With it, for example,
				// entry 12 with language 50 and level 3 gives ihlanguageid=50 and
				// ihskilllevelid=3, both keyed "12".
				if(incluyeID)
					Id = language.getId().toString();
				
				maps.add(Tools.createArgument("ihlanguageid", ""+language.getLanguageId(),Id));
				maps.add(Tools.createArgument("ihskilllevelid", ""+language.getDomainId(),Id));
			}
		}
		if(incluyeCertificaciones)
		{
			String id;
			// Each certification is keyed by its record id when that is positive, or else by its
			// own negative placeholder, -1 to -4.
			if(idTOEFL!=null && idTOEFL>0)
				id = idTOEFL.toString();
			else
				id = "-1";
			//si tiene score de toefl se envia la certificacion
			if(TOEFL!=null && TOEFL>0)
			{
				maps.add(Tools.createArgument("iclanguagecourseid", "1",id));
				maps.add(Tools.createArgument("iclanguageid", "51",id));
				maps.add(Tools.createArgument("iclanguagerating", ""+TOEFL,id));
			}
			//si existia este score y ahora en este cambio no lo tiene, explicitamente le indicamos que ya no existe
			else if(!id.equals("-1"))
				maps.add(Tools.createArgument("ickill", "--",id));
			
			if(idTOEIC!=null && idTOEIC>0)
				id = idTOEIC.toString();
			else
				id = "-2";
			// Same rule as TOEFL for the other three. For example, idTOEIC 7 with no TOEIC score
			// sends only ickill keyed "7", while no idTOEIC and a score of 800 sends course 2,
			// language 51 and rating 800, all keyed "-2".
			if(TOEIC!=null && TOEIC>0)
			{
				maps.add(Tools.createArgument("iclanguagecourseid", "2",id));
				maps.add(Tools.createArgument("iclanguageid", "51",id));
				maps.add(Tools.createArgument("iclanguagerating", ""+TOEIC,id));
			}
			else if(!id.equals("-2"))
				maps.add(Tools.createArgument("ickill", "-",id));
			
			if(idIELTS!=null && idIELTS>0)
				id = idIELTS.toString();
			else
				id = "-3";
			if(IELTS!=null && IELTS>0)
			{
				maps.add(Tools.createArgument("iclanguagecourseid", "3",id));
				maps.add(Tools.createArgument("iclanguageid", "51",id));
				maps.add(Tools.createArgument("iclanguagerating", ""+IELTS,id));
			}
			else if(!id.equals("-3"))
				maps.add(Tools.createArgument("ickill", "-",id));
			
			if(idEXCI!=null && idEXCI>0)
				id = idEXCI.toString();
			else
				id = "-4";
			if(EXCI!=null && EXCI>0)
			{
				maps.add(Tools.createArgument("iclanguagecourseid", "4",id));
				maps.add(Tools.createArgument("iclanguageid", "51",id));
				maps.add(Tools.createArgument("iclanguagerating", ""+EXCI,id));
			}
			else if(!id.equals("-4"))
				maps.add(Tools.createArgument("ickill", "-",id));
		}
		return maps;
	}
	
	/**
	 * Builds the single "ihkill" argument that removes an entry, keyed by its id; id must not be
	 * null, since toString is called on it.
	 */
	public static List<Map<String,String>> creaListaArgumentos(Integer id)
	{
		List<Map<String,String>> maps = new ArrayList<Map<String,String>>();
		maps.add(Tools.createArgument("ihkill", "-",id.toString()));
		return maps;
	}
}
