/*
 * Builds the JSON text that sends résumé edits back to the server. Each edit becomes a map of
 * elementid, field and value from createArgs, and each updater method collects such maps for one
 * section and serialises the list with Gson. The field names are the server's keys, so changing
 * one changes what the server updates. The salary, travel and relocation part is shared by two
 * updaters through getSalaryMap. getUpdaterPersonalInfo is the exception, returning two strings.
 */
package mx.com.caldalor.resume20;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.core.model.resume.Experience;
import mx.com.caldalor.core.model.suggest.ExpertiseArea;
import mx.com.caldalor.resume20.education.model.StudyData;
import mx.com.caldalor.resume20.languages.Language;
import mx.com.caldalor.resume20.personaldata.ContactMeans;
import mx.com.caldalor.resume20.personaldata.PersonalData;
import mx.com.caldalor.resume20.professional_objective.model.ProfessionalObjective;
import mx.com.caldalor.resume20.skills.model.Skill;

/**
 * Clase para encapsulamiento de objeto que edite un curriculos
 */
public class ResumeModel {
    /**
     * Sent verbatim as the value of the currency fields (PESOS_MX) and the period fields (MONTHLY)
     * whenever a salary is included.
     */
    public final static String PESOS_MX = "aaPesosmx";
    public final static String MONTHLY = "aaMensual";

    /**
     * TreeMap makes Gson write keys sorted as elementid, field, value. For example,
     * createArgs("travelid", 2) gives {"elementid":"","field":"travelid","value":"2"}. value is
     * always converted with toString, so a null value throws NullPointerException, while elementid
     * keeps its type and an int id becomes a JSON number.
     */
    private TreeMap<String, Object> createArgs(Object field, Object value, Object id) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("elementid", (id == null) ? "" : id);
        treeMap.put("value", value.toString());
        treeMap.put("field", field);

        return treeMap;
    }

    private TreeMap<String, Object> createArgs(Object field, Object value) {
        return createArgs(field, value, null);
    }

    /**
     * With salary 15000 the list holds 8 entries: the same amount as both required and desired
     * salary, each with currency and period, then travelid and relocateid. With salary 0 or less
     * only the last two entries are sent.
     */
    private List<Map<String, Object>> getSalaryMap(int salary, int travelAvailabilityId, int relocateId) {
        List<Map<String, Object>> list = new ArrayList<>();

        if (salary > 0) {
            list.add(createArgs("requiredsalary", salary));
            list.add(createArgs("cointyperequiredid", PESOS_MX));
            list.add(createArgs("salarytyperequiredid", MONTHLY));
            list.add(createArgs("desiredsalary", salary));
            list.add(createArgs("cointypedesiredid", PESOS_MX));
            list.add(createArgs("salarytypedesiredid", MONTHLY));
        }

        list.add(createArgs("travelid", travelAvailabilityId));
        list.add(createArgs("relocateid", relocateId));

        return list;
    }

    /**
     * Both entries carry the contact's own id as elementid, which is -1 for the placeholders
     * Resume creates. The type id is sent as text.
     */
    public String getUpdaterContactMeans(ContactMeans contactMean) {
        List<TreeMap<String, Object>> list = new ArrayList<>();
        int elementId = contactMean.getId();

        list.add(createArgs("mediocontacto", contactMean.getValue(), elementId));
        list.add(createArgs("idtipomedio", String.valueOf(contactMean.getTypeId()), elementId));

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    /**
     * Marks the element for deletion by sending "-" as the value of the given field.
     */
    public String getUpdaterDelete(String field, Object id) {
        List<TreeMap<String, Object>> list = new ArrayList<>();
        list.add(createArgs(field, "-", id));

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    public String getUpdaterEducation(StudyData studyData) {
        List<TreeMap<String, Object>> list = new ArrayList<>();

        list.add(createArgs("painstitutionname", studyData.getSchoolName(), studyData.getId()));
        list.add(createArgs("paidinstitution", studyData.getSchoolID(), studyData.getId()));

        // Level, start date, end date and description are skipped when unset, but name,
        // institution id and pacurrentstudy are always sent.
        if (studyData.getStudyLevel() > 0) {
            list.add(createArgs("academiclevelid", studyData.getStudyLevel(), studyData.getId()));
        }

        if (studyData.getStartDate() != null) {
            list.add(createArgs("pastartdate", studyData.getStartDate(), studyData.getId()));
        }

        // A current study has no end date of its own, so its start date is sent as paenddate.
        if (studyData.isCurrentStudy()) {
            if (studyData.getStartDate() != null) {
                list.add(createArgs("paenddate", studyData.getStartDate(), studyData.getId()));
            }
        } else {
            if (studyData.getEndDate() != null) {
                list.add(createArgs("paenddate", studyData.getEndDate(), studyData.getId()));
            }
        }

        list.add(createArgs("pacurrentstudy", studyData.isCurrentStudy(), studyData.getId()));

        if (studyData.getDescription() != null) {
            list.add(createArgs("pacomments", studyData.getDescription(), studyData.getId()));
        }

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    /**
     * No values are null-checked here, so a null company, position, date or functions makes
     * createArgs throw.
     */
    public String getUpdaterExperience(Experience experience) {
        List<TreeMap<String, Object>> list = new ArrayList<>();

        list.add(createArgs("tlcompanyname", experience.getCompany(), experience.getId()));
        list.add(createArgs("tlworkfunction", experience.getJobPosition(), experience.getId()));
        list.add(createArgs("tlstartdate", experience.getStartDate(), experience.getId()));

        //Asigna la fecha de término de experiencia
        if (experience.isCurrentJob()) {
            list.add(createArgs("tlenddate", experience.getStartDate(), experience.getId()));
        } else {
            list.add(createArgs("tlenddate", experience.getEndDate(), experience.getId()));
        }

        list.add(createArgs("tlcurrentjob", String.valueOf(experience.isCurrentJob()), experience.getId()));
        list.add(createArgs("tlcomments", experience.getFunctions(), experience.getId()));

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    public String getUpdaterExpertise(ExpertiseArea expertiseArea) {
        List<Map<String, Object>> list = new ArrayList<>();
        // An id of 0 or less becomes "--". For suffix S, the same id goes to both interestareaidS
        // and experienceareaidS with an empty elementid.
        Object id = expertiseArea.getId() <= 0 ? "--" : expertiseArea.getId();

        list.add(createArgs("interestareaid" + expertiseArea.getFieldNameId(), id, ""));
        list.add(createArgs("experienceareaid" + expertiseArea.getFieldNameId(), id, ""));

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    public String getUpdaterLanguages(Language language) {
        List<TreeMap<String, Object>> list = new ArrayList<>();
        String id = "" + language.getId();

        // The language id is sent only when positive; the skill level is always sent.
        if (language.getLanguageId() > 0) {
            list.add(createArgs("ihlanguageid", language.getLanguageId(), id));
        }

        list.add(createArgs("ihskilllevelid", language.getLevelId(), id));

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    /**
     * Returns two JSON strings: index 0 is the field-edit list, and index 1 is
     * {"personalinformation":{...}}, which uses different key names. Birth date must be non-null
     * and state must be non-null, or isEmpty and equals throw.
     */
    public String[] getUpdaterPersonalInfo(PersonalData personalData) {
        TreeMap<String, Object> res = new TreeMap<>();
        TreeMap<String, Object> personalInformation = new TreeMap<>();

        personalInformation.put("name", personalData.getName());
        personalInformation.put("phone", personalData.getPhone());

        if (!personalData.getBirthDate().isEmpty()) {
            personalInformation.put("birthdate", personalData.getBirthDate());
        }

        personalInformation.put("genderid", personalData.getSex());

        if (personalData.getPostalCode() != null && !personalData.getPostalCode().isEmpty()) {
            personalInformation.put("postalcode", personalData.getPostalCode());
        }

        personalInformation.put("countryid", personalData.getCountry());
        // Maps the "other" placeholder that Resume.setLocation creates back to an empty state id,
        // here and in dgstateid.
        personalInformation.put("stateid", personalData.getState().equals("other") ? "" : personalData.getState());
        personalInformation.put("city", personalData.getCity());

        res.put("personalinformation", personalInformation);

        List<Map<String, Object>> list = new ArrayList<>();

        list.add(createArgs("candidatename", personalData.getName()));
        // 3 is the phone type, matching idmeantype 3 in Resume.setSocialMedia.
        list.add(createArgs("contactchannelid1", 3));
        list.add(createArgs("contactchannelvalue1", personalData.getPhone()));

        if (!personalData.getBirthDate().isEmpty()) {
            list.add(createArgs("borndate", personalData.getBirthDate()));
        }

        list.add(createArgs("genderid", personalData.getSex()));

        if (personalData.getPostalCode() != null && !personalData.getPostalCode().isEmpty()) {
            list.add(createArgs("cp", personalData.getPostalCode()));
        }

        list.add(createArgs("dgstateid", personalData.getState().equals("other") ? "" : personalData.getState()));
        list.add(createArgs("dgcountryid", personalData.getCountry()));
        list.add(createArgs("dgcity", personalData.getCity()));

        Gson gson = new Gson();

        return new String[]{gson.toJson(list), gson.toJson(res)};
    }

    /**
     * Passes salary 0, so getSalaryMap leaves out every salary entry.
     */
    public String getUpdaterJobData(int travelAvailabilityId, int relocateId) {
        return getUpdaterJobData(0, travelAvailabilityId, relocateId);
    }

    public String getUpdaterJobData(int salary, int travelAvailabilityId, int relocateId) {
        List<Map<String, Object>> list = getSalaryMap(salary, travelAvailabilityId, relocateId);

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    public String getUpdaterSkills(Skill skill) {
        List<Map<String, Object>> list = new ArrayList<>();

        list.add(createArgs("ocabilityname", skill.getDescription(), skill.getId()));
        // The knowledge, use and years-of-experience levels are fixed at 4, 5 and 5 for every
        // skill; only the name comes from the Skill.
        list.add(createArgs("ocknowledgelevelid", 4, skill.getId()));
        list.add(createArgs("ocuselevelid", 5, skill.getId()));
        list.add(createArgs("ocyearsexperienceid", 5, skill.getId()));

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    public String getUpdaterTitleObjective(ProfessionalObjective objective) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(createArgs("dgdoctitle", objective.getResumeTitle()));
        list.add(createArgs("resumeobjective", objective.getObjective()));

        Gson gson = new Gson();

        return gson.toJson(list);
    }

    /**
     * Sends the salary, travel and relocation entries plus the title. Unlike
     * getUpdaterTitleObjective, it does not include resumeobjective.
     */
    public String getUpdaterTitleObjectiveAndSalary(ProfessionalObjective objective, int salary, int travelAvailabilityId, int relocateId) {
        List<Map<String, Object>> list = getSalaryMap(salary, travelAvailabilityId, relocateId);

        list.add(createArgs("dgdoctitle", objective.getResumeTitle()));

        Gson gson = new Gson();

        return gson.toJson(list);
    }
}
