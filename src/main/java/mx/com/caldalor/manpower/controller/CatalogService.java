/*
 * Fetches one lookup catalog per call. Each public loader names the catalog, the country and state
 * ids it needs, and the LookUpResponse getter that picks its list. load then builds a GET under
 * lookup/v1_0/, runs it on one background thread shared by all instances, and posts the outcome to
 * the main thread. A response holding a list, even an empty one, yields onLoaded. Anything else
 * yields onError with the first service error's code and description, or two empty strings when
 * there is none.
 */
package mx.com.caldalor.manpower.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.core.model.error.ServiceError;
import mx.com.caldalor.core.model.lookup.CatalogItem;
import mx.com.caldalor.core.model.lookup.LookUpResponse;
import mx.com.caldalor.core.model.lookup.LookUpResult;
import mx.com.caldalor.core.network.okhttp.NetworkClient;
import mx.com.caldalor.core.network.okhttp.RequestDto;
import mx.com.caldalor.core.network.okhttp.RequestDtoKt;
import mx.com.caldalor.core.network.utils.CatalogNames;
import mx.com.caldalor.core.network.utils.Resources;
import mx.com.caldalor.core.network.utils.SubResources;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The partner's catalogs of the extended applicant data (lookup/v1_0/mp_country… : countries, a
 * country's states and a state's cities, disabilities, academic levels, schools and careers),
 * read off the main thread; the callback hears the items or the error on the main thread.
 */
public class CatalogService {

    /**
     * Static, so every CatalogService queues on the same thread: a states request made after a
     * countries request starts only once the countries call has finished, and callbacks arrive in
     * the same order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Picks one catalog's list out of the parsed response, so load stays the same for every
     * catalog.
     */
    private interface Items {
        List<CatalogItem> of(LookUpResponse response);
    }

    public void loadCountries(Context context, CatalogCallback callback) {
        load(CatalogNames.COUNTRIES, "", "", LookUpResponse::getCountries, callback);
    }

    public void loadStates(Context context, String countryId, CatalogCallback callback) {
        load(CatalogNames.STATES, countryId, "", LookUpResponse::getStates, callback);
    }

    public void loadCities(Context context, String countryId, String stateId, CatalogCallback callback) {
        load(CatalogNames.CITIES, countryId, stateId, LookUpResponse::getCities, callback);
    }

    public void loadImpairments(Context context, String countryId, CatalogCallback callback) {
        load(CatalogNames.IMPAIRMENTS, countryId, "", LookUpResponse::getImpairments, callback);
    }

    public void loadAcademicLevels(Context context, String countryId, CatalogCallback callback) {
        load(CatalogNames.ACADEMIC_LEVELS, countryId, "", LookUpResponse::getAcademicLevels, callback);
    }

    public void loadSchools(Context context, String countryId, CatalogCallback callback) {
        load(CatalogNames.INSTITUTIONS, countryId, "", LookUpResponse::getInstitutions, callback);
    }

    public void loadCareers(Context context, String countryId, CatalogCallback callback) {
        load(CatalogNames.CAREERS, countryId, "", LookUpResponse::getCareers, callback);
    }

    private void load(String catalog, String countryId, String stateId, Items items, CatalogCallback callback) {
        String sub = SubResources.INSTANCE.getSubResource(catalog);
        // Only the cities sub-resource takes an argument: it is a format string that receives
        // stateId, the state whose cities are wanted.
        if (catalog.equals(CatalogNames.CITIES)) sub = String.format(sub, stateId);
        final RequestDto dto = new RequestDto("GET", Collections.<String, Object>emptyMap(), null, null,
                "lookup/v1_0/" + Resources.INSTANCE.getResource(catalog), countryId, sub,
                Collections.<String, Object>emptyMap(), null);
        // Posting through this handler lands the callback on the main thread whichever thread ran
        // the request.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ArrayList<CatalogItem> list = null;
            ServiceError error = null;
            NetworkClient network = NetworkClient.Companion.instance();
            // try-with-resources closes the response and its body on every path.
            try (Response response = network.client().newCall(RequestDtoKt.getSignedRequest(dto, false)).execute()) {
                ResponseBody body = response.body();
                LookUpResult result = network.gson().fromJson(body == null ? "" : body.string(), LookUpResult.class);
                // Success needs a 2xx status and a response object; error entries on an otherwise
                // good answer go to the else branch.
                if (response.isSuccessful() && result != null && result.getResponse() != null) {
                    List<CatalogItem> found = items.of(result.getResponse());
                    // A missing list becomes an empty one, so the callback can tell "no items"
                    // from a failed call; the copy also gives the ArrayList type the callback
                    // takes.
                    list = found == null ? new ArrayList<>() : new ArrayList<>(found);
                } else if (result != null && result.getErrors() != null && !result.getErrors().isEmpty()) {
                    error = result.getErrors().get(0);
                }
            } catch (Exception e) {
                // Network, read and parse failures leave list null and error unset, so onError
                // receives "" for both code and message.
                list = null;
            }
            final ArrayList<CatalogItem> loaded = list;
            final String code = error == null ? "" : error.getCode();
            final String message = error == null ? "" : error.getDescription();
            main.post(() -> {
                if (loaded != null) callback.onLoaded(loaded);
                else callback.onError(code, message);
            });
        });
    }
}
