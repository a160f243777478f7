package mx.com.caldalor.manpower.controller;

import java.util.ArrayList;

import mx.com.caldalor.core.model.lookup.CatalogItem;

/** Told a catalog's items, or the service's error code ("403-1", "TKE" …) and message. */
public interface CatalogCallback {

    void onLoaded(ArrayList<CatalogItem> items);

    void onError(String errorKey, String message);
}
