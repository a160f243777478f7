package mx.com.caldalor.resume20;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.api.ServiceResponse;
import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.component.Skill;
import mx.com.caldalor.requests.Requests;
import mx.com.caldalor.resume20.personaldata.ContactInfo;
import mx.com.caldalor.resume20.personaldata.ResultListener;
import mx.com.caldalor.resume20.experience.Experience;

/** The updaters (the service's field changes) of the older resume screens (see {@link ResumeModel}). */
public class PersonalDataService {

	/** The updater that stores skill (new when its id is -1) in the resume. */
	public String serialize(Skill skill) {
		mx.com.caldalor.resume20.skills.model.Skill resumeSkill = new mx.com.caldalor.resume20.skills.model.Skill();
		resumeSkill.setId(skill.getId() == null ? -1 : skill.getId());
		resumeSkill.setDescription(skill.getName() == null ? "" : skill.getName());
		return new ResumeModel().getUpdaterSkills(resumeSkill);
	}

	/** The updater that stores experience (new when its id is -1); a current job ends when it starts. */
	public String buildSaveBody(Experience experience) {
		List<TreeMap<String, Object>> list = new ArrayList<>();
		int id = experience.getId();
		list.add(field("tlcompanyname", experience.getCompanyName(), id));
		list.add(field("tlworkcategory", experience.getLineOfBusiness(), id));
		list.add(field("tlworkfunction", experience.getPosition(), id));
		list.add(field("tlstartdate", experience.getStartDate(), id));
		list.add(field("tlenddate", experience.isCurrentJob() ? experience.getStartDate() : experience.getEndDate(), id));
		list.add(field("tlcurrentjob", String.valueOf(experience.isCurrentJob()), id));
		list.add(field("tlcomments", experience.getFunctions(), id));
		return new Gson().toJson(list);
	}

	/** The updater that deletes element id through its kill field (tlkill, ockill …). */
	public String buildDeleteBody(String field, String id) {
		return new ResumeModel().getUpdaterDelete(field, id);
	}

	/**
	 * The contact data as the resume shows it ([0], {"personalinformation": …}) and as the updater
	 * that stores it ([1]).
	 */
	public String[] submit(ContactInfo contact) {
		String[] updater = new ResumeModel().getUpdaterPersonalInfo(contact.toPersonalData());
		return new String[]{updater[1], updater[0]};
	}

	/** The updater that stores the contact data. */
	public String buildBody(ContactInfo contact) {
		return submit(contact)[1];
	}

	/**
	 * Sends updater to the default resume of the user loginId (POST mys/v3_0/resume/{id}) and tells
	 * listener how it went, on the main thread.
	 */
	public void save(final Activity activity, final String loginId, final String token, final String updater,
			final ResultListener listener) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(() -> {
			TreeMap<String, String> args = new TreeMap<>();
			args.put("token", token);
			args.put("updater", updater);
			int resumeId = CandidatesModel.getDefaultResumeId(loginId, activity);
			Requests.ReqResult result = new Requests(activity).Post(args, "mys/v3_0/resume/", String.valueOf(resumeId), true);
			ServiceResponse response = ServiceResponse.of(result.getStatusCode(), result.getResponse());
			activity.runOnUiThread(() -> listener.onResult(response));
		});
		executor.shutdown();
	}

	private static TreeMap<String, Object> field(String name, Object value, int id) {
		TreeMap<String, Object> item = new TreeMap<>();
		item.put("elementid", id);
		item.put("value", value == null ? "" : value.toString());
		item.put("field", name);
		return item;
	}
}
