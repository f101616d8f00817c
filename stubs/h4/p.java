// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package h4;

public class p {
    public b4.e_2 a;
    public com.bumptech.glide.load.data.DataFetcher c;
}
