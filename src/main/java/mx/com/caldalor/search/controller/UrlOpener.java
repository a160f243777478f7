package mx.com.caldalor.search.controller;

/**
 * Opens an address outside the app.
 */
public interface UrlOpener {
    void open(String url);
}
