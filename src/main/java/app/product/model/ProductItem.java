/*
 * Holds one scan-history row as loaded by MainApp.loadProducts; Serializable allows Java
 * serialization of it.
 */
package app.product.model;

import java.io.Serializable;

public class ProductItem implements Serializable {

    public int id;
    public String title;
    public String content;
    public String scanTime;
    public String scanDate;


}
