// Stands in for the resume service's updater: applies the updater JSON ({elementid, field, value} items) to a stored resume.
package mx.com.caldalor.stubserver;

import static mx.com.caldalor.stubserver.Http.bool;
import static mx.com.caldalor.stubserver.Http.num;
import static mx.com.caldalor.stubserver.Http.obj;
import static mx.com.caldalor.stubserver.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Resumes {
    /** Plain fields: updater name to [object path, field, kind] (kind s = text, i = number, b = boolean). */
    private static final Map<String, String[]> FIELDS = new LinkedHashMap<>();
    /** Lists: prefix to [list path, updater field = resume field pairs...]. */
    private static final Map<String, String[]> LISTS = new LinkedHashMap<>();

    static {
        field("candidatename", "personalinformation", "name", "s");
        field("borndate", "personalinformation", "birthdate", "s");
        field("genderid", "personalinformation", "gender", "s");
        field("cp", "personalinformation", "postalcode", "s");
        field("dgcountryid", "personalinformation", "countryid", "s");
        field("dgstateid", "personalinformation", "stateid", "s");
        field("dgcity", "personalinformation", "city", "s");
        field("street", "personalinformation", "street", "s");
        field("neighborhood", "personalinformation", "neighborhood", "s");
        field("contactchannelid1", "personalinformation", "contactchannelid1", "s");
        field("contactchannelvalue1", "personalinformation", "contactchannel1", "s");
        field("contactchannelid2", "personalinformation", "contactchannelid2", "s");
        field("contactchannelvalue2", "personalinformation", "contactchannel2", "s");
        field("dgdoctitle", "", "resumetitle", "s");
        field("resumeobjective", "professionalinterests", "resumeobjective", "s");
        field("requiredsalary", "professionalinterests", "requiredsalary", "i");
        field("desiredsalary", "professionalinterests", "desiredsalary", "i");
        field("cointyperequiredid", "professionalinterests", "requiredsalarycurrencyid", "s");
        field("cointypedesiredid", "professionalinterests", "desiredsalarycurrencyid", "s");
        field("salarytyperequiredid", "professionalinterests", "requiredsalarypaymenttypeid", "s");
        field("salarytypedesiredid", "professionalinterests", "desiredsalarypaymenttypeid", "s");
        field("relocateid", "professionalinterests", "relocateavailability", "i");
        field("travelid", "professionalinterests", "travelavailability", "i");
        field("relocatecomments", "professionalinterests", "relocatecomments", "s");
        field("travelcomments", "professionalinterests", "travelcomments", "s");
        field("oysfulltime", "professionalinterests", "fulltime", "b");
        field("oysparttime", "professionalinterests", "parttime", "b");
        field("oyscontract", "professionalinterests", "contract", "b");
        field("oyspermanent", "professionalinterests", "permanent", "b");
        for (int n = 1; n <= 3; n++) {
            field("interestareaid" + n, "professionalinterests", "subinterestareaid" + n, "s");
            field("experienceareaid" + n, "professionalexperience", "experiencesubareaid" + n, "s");
            field("experienceareayearsexperience" + n, "professionalexperience", "experiencesubareaid" + n + "yrs", "s");
        }
        field("interestareaid", "professionalinterests", "subinterestareaid1", "s");
        field("experienceareaid", "professionalexperience", "experiencesubareaid1", "s");
        field("aeindustryexperienceid", "professionalexperience", "industryexperienceid", "s");
        field("eiforeignexperience", "internationalexperience", "hasinternationalexperience", "b");
        field("eiforeignstudies", "internationalexperience", "hasstudiesabroad", "b");
        LISTS.put("tl", new String[] {"professionalexperience.employments", "companyname=companyname", "workfunction=function",
            "startdate=startdate", "enddate=finishdate", "currentjob=currentwork", "comments=description", "workcategory=workcategory"});
        LISTS.put("pa", new String[] {"education.academicexperience", "institutionname=schoolname", "idinstitution=schoolid",
            "currentstudy=currentstudy", "comments=description", "startdate=startdate", "enddate=finishdate"});
        LISTS.put("ih", new String[] {"education.languages", "languageid=languageid", "skilllevelid=languagelevelid"});
        LISTS.put("ic", new String[] {"education.languagecertifications", "languageid=languageid", "languagecourseid=certificationid", "languagerating=score"});
        LISTS.put("oc", new String[] {"skills", "abilityname=description", "yearsexperienceid=yearsexperienceid", "uselevelid=uselevelid",
            "knowledgelevelid=knowledgelevelid", "abilitycomments=comments"});
        LISTS.put("oe", new String[] {"otherstudies", "studyname=description", "studydescription=comments", "schoolname=schoolname",
            "startdate=startdate", "finishdate=finishdate"});
        LISTS.put("ei", new String[] {"internationalexperience.experiences", "countryid=countryid", "yearsexperience=yearsexperience", "comments=comments"});
        LISTS.put("mc", new String[] {"meansofcontact", "idtipomedio=idmeantype", "mediocontacto=value"});
    }

    private static void field(String name, String path, String field, String kind) {
        FIELDS.put(name, new String[] {path, field, kind});
    }

    private Resumes() {
    }

    /**
     * Applies an updater to a resume. Items that share an element id (and list) change one list
     * element; an empty, "0" or negative id adds a new element; a "...kill" field removes it; "--" empties a field.
     * Returns the updater report ({elementid, fields, statuscode}), or null when the updater is not
     * a JSON array of items with a known field.
     */
    static JsonArray apply(Store store, JsonObject resume, String updater) {
        JsonArray items;
        try {
            JsonElement e = JsonParser.parseString(updater);
            items = e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException ex) {
            return null;
        }
        if (items == null || items.isEmpty()) return null;
        Map<String, JsonObject> report = new LinkedHashMap<>();
        Map<String, JsonObject> created = new LinkedHashMap<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            JsonObject item = e.getAsJsonObject();
            String name = str(item, "field").trim();
            String value = str(item, "value");
            String element = str(item, "elementid").trim();
            String[] plain = FIELDS.get(name);
            String prefix = name.length() > 2 ? name.substring(0, 2) : name;
            if ("academiclevelid".equals(name)) prefix = "pa";
            if ("mediocontacto".equals(name) || "idtipomedio".equals(name)) prefix = "mc";
            if (plain != null) {
                JsonObject target = plain[0].isEmpty() ? resume : resume.getAsJsonObject(plain[0]);
                if ("dgstateid".equals(name)) value = byCode(store, value);
                if ("borndate".equals(name)) value = day(value, "").replaceFirst(" .*", "");
                target.add(plain[1], typed("--".equals(value) ? "" : value, plain[2]));
                if ("dgstateid".equals(name)) target.addProperty("state", str(store.state(value), "name"));
                if ("dgdoctitle".equals(name)) resume.getAsJsonObject("professionalexperience").addProperty("resumetitle", value);
                report.computeIfAbsent("", k -> obj("elementid", "", "fields", "", "statuscode", 200));
                append(report.get(""), name);
                continue;
            }
            String[] list = LISTS.get(prefix);
            if (list == null) return null;
            JsonArray elements = list(resume, list[0]);
            boolean isNew = element.isEmpty() || element.startsWith("-") || "0".equals(element);
            String key = prefix + ":" + element;
            JsonObject target = isNew ? created.get(key) : find(elements, element);
            if (name.endsWith("kill")) {
                if (target != null) elements.remove(target);
                report.put(key, obj("elementid", element, "fields", name, "statuscode", target == null ? 404 : 200));
                continue;
            }
            if (target == null) {
                if (!isNew) {
                    report.put(key, obj("elementid", element, "fields", name, "statuscode", 404));
                    continue;
                }
                target = obj("id", Integer.parseInt(store.nextId()));
                for (int i = 1; i < list.length; i++) {
                    String f = list[i].split("=")[1];
                    target.add(f, typed("", f.startsWith("current") ? "b" : "schoolid".equals(f) ? "i" : "s"));
                }
                if ("pa".equals(prefix)) target.addProperty("academiclevelid", "");
                elements.add(target);
                created.put(key, target);
            }
            String field = name.equals("academiclevelid") ? "academiclevelid" : null;
            for (int i = 1; i < list.length && field == null; i++) {
                String[] pair = list[i].split("=");
                if (name.equals(prefix + pair[0]) || name.equals(pair[0])) field = pair[1];
            }
            if (field == null) return null;
            if ("--".equals(value)) value = "";
            if (field.endsWith("date")) value = day(value, prefix);
            target.add(field, typed(value, field.startsWith("current") ? "b" : "schoolid".equals(field) ? "i" : "s"));
            report.computeIfAbsent(key, k -> obj("elementid", str(created.getOrDefault(key, null), "id").isEmpty() ? element
                    : str(created.get(key), "id"), "fields", "", "statuscode", isNew ? 201 : 200));
            append(report.get(key), name);
        }
        complete(resume);
        return Http.array(List.copyOf(report.values()));
    }

    /**
     * A date as the resume's parsers read it (yyyy-MM-dd 00:00:00): the older screens write their
     * studies' dates MM/dd/yyyy (list "pa") and the others dd/MM/yyyy.
     */
    static String day(String value, String prefix) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})").matcher(value.trim());
        if (m.matches()) {
            int d = Integer.parseInt(m.group("pa".equals(prefix) ? 2 : 1)), mo = Integer.parseInt(m.group("pa".equals(prefix) ? 1 : 2));
            return String.format("%s-%02d-%02d 00:00:00", m.group(3), mo, d);
        }
        return value.trim().matches("\\d{4}-\\d{2}-\\d{2}") ? value.trim() + " 00:00:00" : value;
    }

    /** The older screens name states by code (JAL): stored by the catalog's id. Countries are stored by their code (MX), as the CV's readers take them. */
    private static String byCode(Store store, String value) {
        for (JsonElement e : store.data.getAsJsonArray("states")) {
            if (str(e.getAsJsonObject(), "code").equals(value)) return str(e.getAsJsonObject(), "id");
        }
        return value;
    }

    /** The code (JAL) by which the older screens name a state of the catalog. */
    private static String code(Store store, String list, String id) {
        for (JsonElement e : store.data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return str(e.getAsJsonObject(), "code");
        }
        return id;
    }

    /**
     * The resume's sections as the older screens read them (modulessolicited): the module asked
     * for ("all": every section) under the older keys, read from the same stored resume.
     */
    static JsonObject older(Store store, JsonObject r, String module) {
        JsonObject o = new JsonObject();
        JsonObject pi = r.getAsJsonObject("personalinformation");
        JsonObject interests = r.getAsJsonObject("professionalinterests");
        JsonObject experience = r.getAsJsonObject("professionalexperience");
        JsonObject intl = r.getAsJsonObject("internationalexperience");
        boolean all = "all".equals(module);
        if (all || "resumestatus".equals(module)) {
            JsonObject status = obj("seccionesrequeridas", "1,2,3,4,6");
            boolean[] done = {!str(r, "resumetitle").isEmpty() && !str(interests, "resumeobjective").isEmpty(),
                num(interests, "requiredsalary") > 0 && num(interests, "subinterestareaid1") > 0, !str(pi, "name").isEmpty() && !str(pi, "stateid").isEmpty(),
                !list(r, "education.academicexperience").isEmpty(), !list(r, "otherstudies").isEmpty(), !list(r, "education.languages").isEmpty(),
                !list(r, "skills").isEmpty(), !list(r, "professionalexperience.employments").isEmpty(), !list(r, "internationalexperience.experiences").isEmpty()};
            for (int i = 0; i < done.length; i++) status.addProperty("seccion" + (i + 1), String.valueOf(done[i]));
            o.add("resumestatus", status);
        }
        if (all || "presentation".equals(module)) o.add("presentation", obj("title", str(r, "resumetitle"), "objetive", str(interests, "resumeobjective")));
        if (all || "personaldata".equals(module)) {
            String born = str(pi, "birthdate").matches("\\d{1,2}/\\d{1,2}/\\d{4}") ? day(str(pi, "birthdate"), "") : str(pi, "birthdate");
            o.add("personaldata", obj("name", str(pi, "name"), "gender", str(pi, "gender"), "address", str(pi, "street"), "neighborhood", str(pi, "neighborhood"),
                "cp", str(pi, "postalcode"), "country", str(pi, "countryid"), "state", code(store, "states", str(pi, "stateid")),
                "city", str(pi, "city"), "contactchannel1_value", str(pi, "contactchannel1"), "contactchannel1_id", str(pi, "contactchannelid1"),
                "contactchannel2_value", str(pi, "contactchannel2"), "contactchannel2_id", str(pi, "contactchannelid2"), "birthdate", born.replaceFirst(" .*", "")));
        }
        if (all || "desiredemployment".equals(module)) {
            o.add("desiredemployment", obj("requiredsalary_typepay", str(interests, "requiredsalarypaymenttypeid"), "requiredsalary_salary", str(interests, "requiredsalary"),
                "requiredsalary_currency", str(interests, "requiredsalarycurrencyid"), "desiredsalary_salary", str(interests, "desiredsalary"),
                "desiredsalary_currency", str(interests, "desiredsalarycurrencyid"), "desiredsalary_typepay", str(interests, "desiredsalarypaymenttypeid"),
                "interestarea1", str(interests, "subinterestareaid1"), "interestarea2", str(interests, "subinterestareaid2"), "interestarea3", str(interests, "subinterestareaid3"),
                "contracttype_permanent", str(interests, "permanent"), "contracttype_fulltime", str(interests, "fulltime"), "contracttype_contract", str(interests, "contract"),
                "contracttype_parttime", str(interests, "parttime"), "relocate", str(interests, "relocateavailability"), "relocate_description", str(interests, "relocatecomments"),
                "travel", str(interests, "travelavailability"), "travel_description", str(interests, "travelcomments")));
        }
        if (all || "academicpreparation".equals(module)) {
            o.add("academicpreparation", rows(list(r, "education.academicexperience"), "studyid=id", "academiclevel=academiclevelid", "startdate=startdate",
                "finishdate=finishdate", "description=description", "institutionname=schoolname", "isoccmcourse=isoccmcourse", "currentstudy=currentstudy"));
        }
        if (all || "languages".equals(module)) {
            o.add("languages", rows(list(r, "education.languages"), "languagespokenid=id", "languageid=languageid", "levelid=languagelevelid"));
            o.add("languagecertificated", rows(list(r, "education.languagecertifications"), "languagecertificatedid=id", "idcertification=certificationid", "score=score"));
        }
        if (all || "otherstudies".equals(module)) o.add("otherstudies", rows(list(r, "otherstudies"), "studyid=id", "coursename=description", "description=comments"));
        if (all || "skills".equals(module)) {
            o.add("skills", rows(list(r, "skills"), "skillid=id", "name=description", "description=comments", "knowledgelevelid=knowledgelevelid",
                "uselevelid=uselevelid", "yearexperienceid=yearsexperienceid"));
        }
        if (all || "professionalexperiences".equals(module)) {
            o.add("professionalexperiences", rows(list(r, "professionalexperience.employments"), "experienceid=id", "companyname=companyname",
                "workcategory=workcategory", "function=function", "startdate=startdate", "finishdate=finishdate", "currentwork=currentwork", "description=description"));
            JsonObject areas = obj("industry", zero(str(experience, "industryexperienceid")));
            for (int n = 1; n <= 3; n++) {
                areas.addProperty("area" + n, zero(str(experience, "experiencesubareaid" + n)));
                areas.addProperty("year" + n, zero(str(experience, "experiencesubareaid" + n + "yrs")));
            }
            o.add("experienceareas", areas);
        }
        if (all || "internationalexperiences".equals(module)) {
            o.add("internationalexperiences", rows(list(r, "internationalexperience.experiences"), "experienceid=id", "experienceyears=yearsexperience",
                "countryid=countryid", "description=comments"));
            o.add("internationaldata", obj("studyabroad", bool(intl, "hasstudiesabroad") ? "1" : "0", "workabroad", bool(intl, "hasinternationalexperience") ? "1" : "0"));
        }
        return o;
    }

    /** Each element's fields under the older names (older=stored pairs), every value as text. */
    private static JsonArray rows(JsonArray elements, String... names) {
        JsonArray out = new JsonArray();
        for (JsonElement e : elements) {
            JsonObject row = new JsonObject();
            for (String pair : names) row.addProperty(pair.split("=")[0], str(e.getAsJsonObject(), pair.split("=")[1]));
            out.add(row);
        }
        return out;
    }

    private static String zero(String id) {
        return id.isEmpty() ? "0" : id;
    }

    /**
     * Applies candidate_data's personal information object ({"personalinformation": {name, phone,
     * postalcode, locationid}}); the location id is a state's or a city's. False when it is no such object.
     */
    static boolean personal(Store store, JsonObject resume, String updater) {
        JsonObject given;
        try {
            given = JsonParser.parseString(updater).getAsJsonObject().getAsJsonObject("personalinformation");
        } catch (RuntimeException e) {
            return false;
        }
        if (given == null) return false;
        JsonObject pi = resume.getAsJsonObject("personalinformation");
        if (given.has("name")) pi.addProperty("name", str(given, "name"));
        if (given.has("phone")) pi.addProperty("contactchannel1", str(given, "phone"));
        if (given.has("postalcode")) pi.addProperty("postalcode", str(given, "postalcode"));
        String place = str(given, "locationid");
        for (JsonElement e : store.data.getAsJsonArray("states")) {
            JsonObject st = e.getAsJsonObject();
            JsonObject city = null;
            for (JsonElement c : st.getAsJsonArray("cities")) if (str(c.getAsJsonObject(), "id").equals(place)) city = c.getAsJsonObject();
            if (city == null && !str(st, "id").equals(place)) continue;
            pi.addProperty("stateid", str(st, "id"));
            pi.addProperty("state", str(st, "name"));
            pi.addProperty("city", city == null ? "" : str(city, "name"));
        }
        complete(resume);
        return true;
    }

    /** Personal data keys that the app's two resume parsers read under different names. */
    private static final String[][] ALIASES = {{"name", "candidatename"}, {"gender", "genderid"}, {"postalcode", "cp"},
        {"contactchannel1", "contactchannelvalue1"}};

    /** Marks the sections that now hold data, and keeps both names of each personal data key. */
    static void complete(JsonObject resume) {
        JsonObject pi = resume.getAsJsonObject("personalinformation");
        for (String[] a : ALIASES) pi.addProperty(a[1], str(pi, a[0]));
        if (!pi.has("lastname")) pi.addProperty("lastname", "");
        JsonObject interests = resume.getAsJsonObject("professionalinterests");
        // An empty interest area is the number 0, as the resume parser reads each with getInt.
        for (int n = 1; n <= 3; n++) if (str(interests, "subinterestareaid" + n).isEmpty()) interests.addProperty("subinterestareaid" + n, "0");
        // A current study has no end date (the CV editor sends its start date as the end with the current flag).
        for (JsonElement e : list(resume, "education.academicexperience")) if (bool(e.getAsJsonObject(), "currentstudy")) e.getAsJsonObject().addProperty("finishdate", "");
        JsonObject sections = resume.getAsJsonObject("completedsections");
        sections.addProperty("personalinformation", !str(pi, "name").isEmpty() && !str(pi, "stateid").isEmpty());
        sections.addProperty("professionalexperience", !list(resume, "professionalexperience.employments").isEmpty());
        sections.addProperty("education", !list(resume, "education.academicexperience").isEmpty());
        sections.addProperty("professionalinterests", num(resume.getAsJsonObject("professionalinterests"), "requiredsalary") > 0
                || !"0".equals(str(resume.getAsJsonObject("professionalinterests"), "subinterestareaid1")));
        boolean all = sections.entrySet().stream().allMatch(e -> e.getValue().getAsBoolean());
        resume.addProperty("iscompleted", all);
        resume.addProperty("profileiscompleteresume", all);
    }

    /** A new, empty resume shaped like the stored ones. */
    static JsonObject blank(Store store, int resumeId, JsonObject account) {
        JsonObject r = store.data.getAsJsonArray("resumes").get(0).getAsJsonObject().deepCopy();
        clear(r);
        r.addProperty("resumeid", resumeId);
        r.addProperty("loginid", str(account, "userid"));
        r.addProperty("documenttype", 1);
        r.addProperty("defaultcv", 1);
        r.addProperty("isactive", true);
        JsonObject pi = r.getAsJsonObject("personalinformation");
        pi.addProperty("name", (str(account, "first") + " " + str(account, "last")).trim());
        pi.addProperty("emailaddress", str(account, "email"));
        pi.addProperty("countryid", "MX");
        complete(r);
        return r;
    }

    private static void clear(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) clear(v.getAsJsonObject());
            else if (v.isJsonArray()) e.setValue(new JsonArray());
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) e.setValue(new JsonPrimitive(false));
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) e.setValue(new JsonPrimitive(0));
            else if (v.isJsonPrimitive()) e.setValue(new JsonPrimitive(""));
        }
    }

    private static JsonArray list(JsonObject resume, String path) {
        JsonObject parent = resume;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) parent = parent.getAsJsonObject(parts[i]);
        if (!parent.has(parts[parts.length - 1])) parent.add(parts[parts.length - 1], new JsonArray());
        return parent.getAsJsonArray(parts[parts.length - 1]);
    }

    private static JsonObject find(JsonArray elements, String id) {
        for (JsonElement e : elements) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonElement typed(String value, String kind) {
        if ("b".equals(kind)) return new JsonPrimitive("true".equalsIgnoreCase(value) || "1".equals(value));
        if ("i".equals(kind)) {
            try {
                return new JsonPrimitive(Integer.parseInt(value.trim()));
            } catch (NumberFormatException e) {
                return new JsonPrimitive(0);
            }
        }
        return new JsonPrimitive(value);
    }

    private static void append(JsonObject report, String field) {
        String fields = str(report, "fields");
        report.addProperty("fields", fields.isEmpty() ? field : fields + "," + field);
    }
}
