/*
 * Resume holds a serializable résumé id and title. obtenerCurriculo turns JSON text into a list of
 * Resume objects through Catalogs.jsonToCurriculos and wraps it in CustomArrayAdapter, which shows
 * each title in gray in both the closed and open states of a spinner. datosApply groups the ids
 * and strings of an application. Both nested classes are inner (non-static), so each instance
 * keeps a reference to its enclosing Resume; serializing a datosApply therefore writes that Resume
 * as well.
 */
package mx.com.caldalor.search;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.requests.Catalogs;

public class Resume implements Serializable {
	private int resumeid = 0;
	private String resumetitle = "";

	public int getResumeid() {
		return resumeid;
	}
	public void setResumeid(int resumeid){
		this.resumeid = resumeid;
	}
	
	public String getResumetitle() {
		return resumetitle;
	}
	public void setResumetitle(String resumetitle){
		this.resumetitle = resumetitle;
	}	
	
	public CustomArrayAdapter obtenerCurriculo(Context contexto,String JsonCurriculos){

		// Copying into a fresh ArrayList gives the adapter its own mutable list, whatever type
		// jsonToCurriculos returns.
		List<Resume> listaCurriculos = new ArrayList<Resume>();
		Catalogs dc = new Catalogs();
		listaCurriculos.addAll(dc.jsonToCurriculos(contexto,JsonCurriculos));

		return new CustomArrayAdapter(contexto, listaCurriculos);
	}
	public class CustomArrayAdapter extends
	ArrayAdapter<Resume> {
		List<Resume> objects;

		public CustomArrayAdapter(Context ctx, List<Resume> objects) {
			super(ctx, android.R.layout.simple_spinner_item, objects);
			this.objects = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The base view comes from simple_spinner_item, and its text is overwritten with the
			// title because ArrayAdapter would otherwise show toString(), which Resume does not
			// override.
			View view = super.getView(position, convertView, parent);

			Resume skv = objects.get(position);

			TextView text = (TextView) view.findViewById(android.R.id.text1);
			text.setText(skv.getResumetitle());
			text.setTextColor(Color.GRAY);

			return view;
		}

		// Affects opened state of the spinner
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			// The open list reuses getView rather than the drop-down layout, so its rows match the
			// closed spinner plus 6 px padding on each side.
			View view = super.getView(position, convertView, parent);
			Resume skv = objects.get(position);
			TextView text = (TextView) view.findViewById(android.R.id.text1);
			text.setText(skv.getResumetitle());
			text.setTextColor(Color.GRAY);
			text.setPadding(6, 6, 6, 6);
			return view;
		}
	}

	
	public class datosApply implements Serializable {
		
		private int jobid;
		private int mLetterId;
		private int resumeid;
		private String skills;
		private String nombreVacante;
		private String sec;
		private String recid;
		private String ui;
		
		public int getJobid() {
			return jobid;
		}
		public void setJobid(int jobid) {
			this.jobid = jobid;
		}		
		
		public int getLetterid() {
			return mLetterId;
		}
		public void setLetterid(int letterid) {
			this.mLetterId = letterid;
		}	
		
		public int getResumeid() {
			return resumeid;
		}
		public void setResumeid(int resumeid) {
			this.resumeid = resumeid;
		}		

		public String getSkills() {
			return skills;
		}
		public void setSkills(String skills) {
			this.skills = skills;
		}
		public String getNombreVacante() {
			return nombreVacante;
		}
		public void setNombreVacante(String nombreVacante) {
			this.nombreVacante = nombreVacante;
		}	
		public void setSec( String valor) {
			this.sec = valor;
		}
		public String getSec(){
			return sec;
		}
		public void setRecId( String valor){
			this.recid = valor;
		}
		public String getRecId() {
			return recid;
		}
		public void setUi( String valor) {
			this.ui = valor;
		}
		public String getUi() {
			return ui;
		}
		
		/**
		 * The argument order is job, letter, resume, skills, vacancy name, then the three strings
		 * stored in sec, recid and ui.
		 */
		public datosApply(int jobid,int letterid,int resumeid,String skills, String nombrevacante,String Sec,String Recid,String Ui){
			this.jobid = jobid;
			this.mLetterId = letterid;
			this.resumeid = resumeid;
			this.skills = skills;
			this.nombreVacante = nombrevacante;
			this.sec = Sec;
			this.recid = Recid;
			this.ui = Ui;
		}
	}	
	
}
