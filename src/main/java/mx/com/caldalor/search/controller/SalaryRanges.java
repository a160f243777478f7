package mx.com.caldalor.search.controller;

import android.content.Context;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.caldalor.core.model.lookup.CatalogItem;
import mx.com.caldalor.helper.catalogs.LookUpCatalogs;

/**
 * The salary steps of the results screen's two pickers, from the salaries catalog: "0" first,
 * then each amount, and last "" (no upper bound). The minimum picker offers every step but the
 * last; the maximum picker offers the steps above the chosen minimum.
 */
public class SalaryRanges {

    private final List<String> salaries = new ArrayList<>();

    public SalaryRanges(Context context) {
        salaries.add("0");
        for (CatalogItem item : LookUpCatalogs.getSalaries(context)) {
            if (!item.getId().isEmpty())
                salaries.add(item.getId());
        }
        salaries.add("");
    }

    /** The amount of step position, "" past the last amount. */
    public String getSalaryAt(int position) {
        return position >= 0 && position < salaries.size() ? salaries.get(position) : "";
    }

    /** The step of amount; an empty or unknown amount is the first step. */
    public int indexOf(String amount) {
        final int index = amount == null || amount.isEmpty() ? 0 : salaries.indexOf(amount);
        return Math.max(index, 0);
    }

    public String[] getMinValues() {
        return labels(0, salaries.size() - 1);
    }

    /** The steps above minPosition, the open one ("80000+") last. */
    public String[] getMaxValues(int minPosition) {
        return labels(minPosition + 1, salaries.size());
    }

    private String[] labels(int from, int to) {
        final NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("es", "MX"));
        format.setMaximumFractionDigits(0);
        final List<String> labels = new ArrayList<>();
        for (int i = from; i < to; i++) {
            final String amount = salaries.get(i);
            labels.add(amount.isEmpty()
                    ? format.format(Long.parseLong(salaries.get(salaries.size() - 2))) + "+"
                    : format.format(Long.parseLong(amount)));
        }
        return labels.toArray(new String[0]);
    }
}
