// androidx.compose.ui.node.LayoutNode (Compose internal; only a ViewBinder kind that nothing constructs reaches it)
package a0;

public class t_2 {
    public boolean A() {
        return false;
    }
}
