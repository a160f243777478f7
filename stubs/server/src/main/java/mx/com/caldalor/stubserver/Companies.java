// Stands in for the company profile service (companyprofile/v1_0/companies/…): a company's profile, its ratings, its review summary and its reviews, figured from the data set's reviews.
package mx.com.caldalor.stubserver;

import static mx.com.caldalor.stubserver.Http.num;
import static mx.com.caldalor.stubserver.Http.obj;
import static mx.com.caldalor.stubserver.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.stream.Collectors;
import mx.com.caldalor.stubserver.Http.Req;
import mx.com.caldalor.stubserver.Http.Res;

final class Companies {
    private static final int PAGE = 5;

    private final Store store;

    Companies(Store store) {
        this.store = store;
    }

    /** GET companyprofile/v1_0/companies/{id}[/ratings|/reviews/summary|/reviews]; 404 for a company without a profile. */
    Res company(Req req, String id, String part) {
        JsonObject company = find(id);
        if (company == null) return Http.error(404, "404-1", "La empresa no tiene perfil");
        List<JsonObject> all = store.data.getAsJsonArray("reviews").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(r -> str(r, "company").equals(str(company, "id"))).collect(Collectors.toList());
        List<JsonObject> written = all.stream().filter(r -> !str(r, "title").isEmpty()).collect(Collectors.toList());
        switch (part == null ? "" : part) {
            case "ratings": {
                JsonObject o = obj("overall", mean(all, "score"), "total", all.size(), "benefits", mean(all, "benefits"), "career", mean(all, "career"),
                        "administration", mean(all, "administration"), "workEnvironment", mean(all, "environment"), "balanceLife", mean(all, "balance"));
                String[] stars = {"starOne", "starTwo", "starThree", "starFour", "starFive"};
                for (int s = 1; s <= 5; s++) {
                    int stars0 = s;
                    o.addProperty(stars[s - 1], share(all.stream().filter(r -> num(r, "score") == stars0).count(), all.size()));
                }
                return Http.json(200, o);
            }
            case "reviews/summary":
                return Http.json(200, obj("averageRating", mean(all, "score"), "reviewCount", written.size(),
                        "ratingCountA", share(all.stream().filter(r -> "A".equals(str(r, "salary"))).count(), all.size()),
                        "ratingCountB", share(all.stream().filter(r -> "B".equals(str(r, "salary"))).count(), all.size()),
                        "professionalRating", mean(all, "career"), "professionalRatingScore", Math.round(mean(all, "career") * 200) / 10.0,
                        "benefitsRating", mean(all, "benefits"), "benefitsRatingScore", Math.round(mean(all, "benefits") * 200) / 10.0));
            case "reviews": {
                int page = Math.max(1, req.intParam("page", 1));
                JsonArray list = new JsonArray();
                written.stream().skip((long) (page - 1) * PAGE).limit(PAGE).forEach(r -> list.add(obj("title", str(r, "title"),
                        "score", num(r, "score"), "pros", str(r, "pros"), "cons", str(r, "cons"), "advice", str(r, "advice"))));
                JsonObject o = new JsonObject();
                o.add("reviewList", list);
                o.add("reviews", obj("total", written.size()));
                return Http.json(200, o);
            }
            default: {
                JsonObject p = company.getAsJsonObject("profile");
                JsonObject o = obj("id", num(p, "id"), "companyId", str(company, "id"), "name", str(company, "name"), "logo", "",
                        "industry", str(p, "industry"), "mission", str(p, "mission"), "headquarters", str(p, "headquarters"),
                        "companySize", str(p, "size"));
                o.add("rating", obj("average", mean(all, "score"), "count", all.size(), "reviewCount", written.size()));
                return Http.json(200, o);
            }
        }
    }

    /** The company of a profile id (or of a company id) that has a profile. */
    JsonObject find(String id) {
        for (JsonObject c : store.companies.values()) {
            if (c.has("profile") && (str(c.getAsJsonObject("profile"), "id").equals(id) || str(c, "id").equals(id))) return c;
        }
        return null;
    }

    private static double mean(List<JsonObject> reviews, String field) {
        return Math.round(reviews.stream().mapToInt(r -> num(r, field)).average().orElse(0) * 10) / 10.0;
    }

    private static double share(long part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 1000.0 / whole) / 10.0;
    }
}
