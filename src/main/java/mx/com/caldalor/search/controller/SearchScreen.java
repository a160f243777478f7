package mx.com.caldalor.search.controller;

/**
 * The results screen as the order sheet tells it the order picked: 1 relevance, 2 date.
 */
public interface SearchScreen {
    void onOrderSelected(int order);
}
