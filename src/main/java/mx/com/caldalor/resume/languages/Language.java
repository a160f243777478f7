/*
 * Holds one spoken-language entry of a resume as three Integer ids: the entry's own id, the
 * language id and the skill-level id. Each field can be set from an Integer, from a String run
 * through Tools.stringToInteger, or from a JSON object through the second constructor.
 */
package mx.com.caldalor.resume.languages;

import mx.com.caldalor.helper.Tools;

import org.json.JSONObject;

public class Language
{
	private Integer Id;
	private Integer languageId;
	private Integer domainId;

	public void setId(Integer pId)
	{
		Id = pId;
	}
	public void setId(String pId)
	{
		Id = Tools.stringToInteger(pId);
	}
	public Integer getId()
	{
		return Id;
	}

	public void setLanguageId(Integer valor)
	{
		languageId = valor;
	}
	public void setLanguageId(String valor)
	{
		languageId = Tools.stringToInteger(valor);
	}
	public Integer getLanguageId()
	{
		return languageId;
	}
	
	public void setDomainId(Integer valor)
	{
		domainId = valor;
	}
	public void setDomainId(String valor)
	{
		domainId = Tools.stringToInteger(valor);
	}
	public Integer getDomainId()
	{
		return domainId;
	}
	
	public Language(){}
	public Language(JSONObject obj)//es solo la parte individual de cada idioma
	{
		if(obj!=null)
		{
			try
			{
				// Keys are read in this order. If one is missing, getString throws, the exception
				// is only printed, and the fields after it stay null.
				setId(Tools.stringToInteger(obj.getString("languagespokenid")));
				setLanguageId(Tools.stringToInteger(obj.getString("languageid")));
				setDomainId(Tools.stringToInteger(obj.getString("levelid")));
			}
			catch(Exception ex){ex.printStackTrace();}
		}
	}
}
