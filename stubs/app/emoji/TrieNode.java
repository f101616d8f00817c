// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.emoji;

public class TrieNode {
    public android.util.SparseArray children;
    public app.emoji.EmojiInfo emoji;
}
