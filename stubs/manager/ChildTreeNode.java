// Stand-in for Glide's RequestManagerTreeNode of a lifecycle's child fragments, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package manager;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

public class ChildTreeNode implements RequestManagerTreeNode {
    public ChildTreeNode(Object owner, FragmentManager childFragmentManager) {
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }
}
