// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package activity;

public class Activity {
    public Object amountLimit;
    public Object canRegister;
    public Object categoryId;
    public Object description;
    public Object end;
    public Object hideDates;
    public Object id;
    public Object name;
    public Object photo;
    public Object position;
    public Object registered;
    public Object start;
    public Object usedCounter;
    public Object users;
    public Object video;
}
