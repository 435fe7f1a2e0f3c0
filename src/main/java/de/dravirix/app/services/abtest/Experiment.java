/*
 * Holds an A/B test name and variant, both lower-cased on construction so comparisons ignore case;
 * a null name or variant throws NullPointerException there.
 */
package de.dravirix.app.services.abtest;

public class Experiment {
    private final String name;
    private final String variant;

    public Experiment(String name, String variant) {
        this.name = name.toLowerCase();
        this.variant = variant.toLowerCase();
    }

    public boolean equals(Experiment experiment) {
        return experiment.name.equals(name) && experiment.variant.equals(variant);
    }

    public String getName() {
        return name;
    }

    public String getVariant() {
        return variant;
    }
}
