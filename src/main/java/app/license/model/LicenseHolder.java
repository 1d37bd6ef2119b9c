/*
 * Keeps the list of products it is given; the field is final, but the list is stored as passed.
 */
package app.license.model;

import java.util.List;

import app.license.key.Product;

public class LicenseHolder {
    public final List<Product> licenses;

    public LicenseHolder(List<Product> licenses) {
        this.licenses = licenses;
    }
}
