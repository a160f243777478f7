package mx.com.caldalor.jobSeekerAgents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.search.JobAd;
import mx.com.caldalor.search.Search;

/**
 * A job-seeker agent (saved search): as the service lists it (the fields are its JSON keys, read
 * by Gson), or as a message of agent results names it (its name, how many jobs it found, its
 * search and those jobs).
 */
public class Agent implements Serializable {

	private int id;
	private String name = "";
	private String searchstring = "";
	private String minsalary = "";
	private String maxsalary = "";
	private int categoryid;
	private int subcategoryid;
	private int locationid;
	private String categoryname = "";
	private String subcategoryname = "";
	private String countryname = "";
	private String statename = "";
	private String date = "";
	private int jobs_count;
	private transient Search busqueda;
	private List<JobAd> listaJobs = new ArrayList<JobAd>();

	public int getId() { return id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSearchstring() { return searchstring; }
	public String getMinsalary() { return minsalary; }
	public String getMaxsalary() { return maxsalary; }
	public int getCategoryid() { return categoryid; }
	public int getSubcategoryid() { return subcategoryid; }
	public int getLocationid() { return locationid; }
	public String getCategoryname() { return categoryname; }
	public String getSubcategoryname() { return subcategoryname; }
	public String getCountryname() { return countryname; }
	public String getStatename() { return statename; }
	public String getDate() { return date; }
	public int getJobs_count() { return jobs_count; }
	public void setJobs_count(int jobs_count) { this.jobs_count = jobs_count; }
	public Search getBusqueda() { return busqueda; }
	public void setBusqueda(Search busqueda) { this.busqueda = busqueda; }
	public List<JobAd> getListaJobs() { return listaJobs; }
	public void setListaJobs(List<JobAd> listaJobs) { this.listaJobs = listaJobs; }
}
