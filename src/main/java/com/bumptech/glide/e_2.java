package com.bumptech.glide;

import java.util.ArrayList;

/**
 * The conference the event data describes (one row of its Conference table), with one-letter
 * fields: a id, c name, b description, e link, f start and d end date (yyyy-MM-dd),
 * g..m the social links (Facebook, Google, Twitter, LinkedIn, e-mail, YouTube, Instagram), n its
 * photo, o its places (AddressRecord).
 */
public final class e_2 {
    public int a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public ArrayList o;
}
