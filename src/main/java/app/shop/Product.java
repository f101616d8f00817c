package app.shop;

import java.io.Serializable;

/**
 * A shop product or auction lot: the Room entity of the Product table (the column order is the
 * one EntityInsertAdapter binds), as SurveySyncRepository reads it from products-integrated.json.
 * Passed as the "product" extra.
 */
public class Product implements Serializable {
    public int id;
    public int categoryId;
    public String name;
    public String description;
    public int position;
    public String photo;
    public String video;
    public String currency;
    public String attributes;
    public float price;
    public int start;
    public int end;
    public boolean canRegister;
    public int amountLimit;
    public int usedCounter;
    public int registered;
    public int attrId;
    public boolean auctionable;
    public int auctionStartsAt;
    public int auctionEndsAt;
    public double auctionStartingPrice;
    public double auctionStep;
    public boolean auctionFinished;
    public double auctionCurrentBid;
    public int bid;
    public double bidValue;
    public String status;
    public double finalPrice;
    public int availability;
    public float discount;
}
