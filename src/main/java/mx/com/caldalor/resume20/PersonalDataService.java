package mx.com.caldalor.resume20;

import mx.com.caldalor.component.Skill;

/** The updaters (the service's field changes) of the older resume screens (see {@link ResumeModel}). */
public class PersonalDataService {

	/** The updater that stores skill (new when its id is -1) in the resume. */
	public String serialize(Skill skill) {
		mx.com.caldalor.resume20.skills.model.Skill resumeSkill = new mx.com.caldalor.resume20.skills.model.Skill();
		resumeSkill.setId(skill.getId() == null ? -1 : skill.getId());
		resumeSkill.setDescription(skill.getName() == null ? "" : skill.getName());
		return new ResumeModel().getUpdaterSkills(resumeSkill);
	}
}
