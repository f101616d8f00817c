package app.shop;

/**
 * A shop product category: the Room entity of the ProductCategory table, as SurveySyncRepository
 * reads it from products-integrated.json.
 */
public class ProductCategory {
    public int id;
    public String name;
    public int position;
    public String photo;
    public int needsAddress;
    public String status;
}
