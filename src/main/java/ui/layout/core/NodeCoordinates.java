/*
 * Exposes a NodeWrapper's layout as LayoutCoordinates, with positions and sizes packed into longs.
 * Attachment and bounding boxes are taken from the wrapped node, and size from the wrapper's own
 * width and height. localToRoot and positionIn go through the outermost wrapper of a node, whose
 * offset links a wrapper's space to its node's, and leave the node-to-node step to LayoutNode.
 * parentCoordinates and the non-node path of positionIn throw IllegalStateException when the
 * relevant node is not attached.
 */
package ui.layout.core;

import app.geometry.Offset;
import app.geometry.Rect;
import app.offsets.OffsetRounding;
import app.support.LayoutNode;
import app.support.NodeWrapper;
import views.ViewUtils;
import app.util2.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NodeCoordinates implements LayoutCoordinates {
    public final NodeWrapper layoutNode;

    @Override // ui.layout.core.LayoutCoordinates
    public final boolean isAttached() {
        return this.layoutNode.node.getLayoutState().isAttached;
    }

    @Override // ui.layout.core.LayoutCoordinates
    public final Rect localBoundingBoxOf(LayoutCoordinates sourceCoordinates, boolean z) {
        return this.layoutNode.node.localBoundingBoxOf(sourceCoordinates, z);
    }

    @Override // ui.layout.core.LayoutCoordinates
    public final long localToRoot(long j) {
        NodeWrapper nodeWrapper = this.layoutNode;
        LayoutNode layoutNode = nodeWrapper.node;
        NodeWrapper outerWrapper = DialogUtils.getOuterWrapper(nodeWrapper);
        LayoutCoordinates layoutCoordinates = outerWrapper.coordinates;
        // m is this wrapper's origin in the outer wrapper's coordinates minus the node's origin
        // relative to the outer wrapper's node. j shifted by m is then mapped to the root by the
        // node.
        long m = Offset.minus(positionIn(layoutCoordinates, 0L), nodeWrapper.node.positionIn(outerWrapper.node, 0L));
        return layoutNode.localToRoot(Offset.plus(j, m));
    }

    @Override // ui.layout.core.LayoutCoordinates
    public final LayoutCoordinates parentCoordinates() {
        if (!isAttached()) {
            throw new IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // Goes from the node's outer node entry to that entry's outer LayoutNode, then to its
        // parent wrapper. If any step is missing, the result is null.
        LayoutNode outerWrapper = ((LayoutNode) this.layoutNode.node.wrapper.nodes.outer).outerWrapper;
        if (outerWrapper != null) {
            NodeWrapper nodeWrapper = outerWrapper.getParentWrapper();
            if (nodeWrapper != null) {
                return nodeWrapper.coordinates;
            }
        }
        return null;
    }

    public final long positionIn(LayoutCoordinates sourceCoordinates, long j) {
        // There are two paths. When the source is also NodeCoordinates, both wrappers are related
        // through a common ancestor. Otherwise this wrapper's point is first moved through its
        // outer wrapper, and the node handles the rest.
        boolean z = sourceCoordinates instanceof NodeCoordinates;
        NodeWrapper nodeWrapper = this.layoutNode;
        if (z) {
            NodeWrapper nodeWrapper2 = ((NodeCoordinates) sourceCoordinates).layoutNode;
            LayoutNode layoutNode = nodeWrapper2.node;
            layoutNode.ensureLayoutState();
            // The common ancestor's parent wrapper serves as a shared frame. Without one, the
            // fallback below goes through each side's outer wrapper and LayoutNode.
            NodeWrapper parentWrapper = nodeWrapper.node.findCommonAncestor(layoutNode).getParentWrapper();
            if (parentWrapper != null) {
                long minus = ViewUtils.minus(ViewUtils.plus(nodeWrapper2.positionRelativeTo(parentWrapper, false), OffsetRounding.round(j)), nodeWrapper.positionRelativeTo(parentWrapper, false));
                // j is rounded by OffsetRounding before it is added. Each 32-bit half of the
                // integer difference is widened to a float and its bits are repacked, so (5, -3)
                // becomes the float offset (5.0, -3.0).
                return (((long) Float.floatToRawIntBits((int) (minus >> 32))) << 32) | (Float.floatToRawIntBits((int) (minus & 4294967295L)) & 4294967295L);
            }
            NodeWrapper outerWrapper = DialogUtils.getOuterWrapper(nodeWrapper2);
            // This is the source point one level out: its position in its outer wrapper, plus that
            // wrapper's offset, plus j.
            long plus = ViewUtils.plus(ViewUtils.plus(nodeWrapper2.positionRelativeTo(outerWrapper, false), outerWrapper.offset), OffsetRounding.round(j));
            NodeWrapper outerWrapper2 = DialogUtils.getOuterWrapper(nodeWrapper);
            long minus = ViewUtils.minus(plus, ViewUtils.plus(nodeWrapper.positionRelativeTo(outerWrapper2, false), outerWrapper2.offset));
            long j2 = Float.floatToRawIntBits((int) (minus >> 32));
            long floatToRawIntBits = (Float.floatToRawIntBits((int) (minus & 4294967295L)) & 4294967295L) | (j2 << 32);
            LayoutNode layoutNode2 = outerWrapper2.node.outerWrapper;
            Intrinsics.checkNotNull(layoutNode2);
            LayoutNode layoutNode3 = outerWrapper.node.outerWrapper;
            Intrinsics.checkNotNull(layoutNode3);
            // The step between the two outer LayoutNodes is done by LayoutNode.positionIn. If
            // either outer LayoutNode is null, the check throws.
            return layoutNode2.positionIn(layoutNode3, floatToRawIntBits);
        }
        // For any other source, the point is first expressed in the outer wrapper's coordinates,
        // and then that wrapper's offset is subtracted after conversion to float bits.
        NodeWrapper outerWrapper3 = DialogUtils.getOuterWrapper(nodeWrapper);
        LayoutNode layoutNode4 = outerWrapper3.node;
        long positionIn = positionIn(outerWrapper3.coordinates, j);
        long j3 = outerWrapper3.offset;
        long j4 = Float.floatToRawIntBits((int) (j3 >> 32));
        long minus2 = Offset.minus(positionIn, (4294967295L & Float.floatToRawIntBits((int) (j3 & 4294967295L))) | (j4 << 32));
        if (!layoutNode4.getLayoutState().isAttached) {
            throw new IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        layoutNode4.ensureLayoutState();
        LayoutNode layoutNode5 = layoutNode4.outerWrapper;
        // The node adds its own position in the source, or the position of its outer LayoutNode
        // when one is set.
        return Offset.plus(minus2, (layoutNode5 != null ? layoutNode5 : layoutNode4).positionIn(sourceCoordinates, 0L));
    }

    @Override // ui.layout.core.LayoutCoordinates
    public final long size() {
        Placeable placeable = this.layoutNode;
        // Width goes in the high 32 bits and height in the low 32, so 100×40 packs as (100 << 32)
        // | 40.
        return (((long) placeable.width) << 32) | (placeable.height & 4294967295L);
    }

    public NodeCoordinates(NodeWrapper nodeWrapper) {
        this.layoutNode = nodeWrapper;
    }
}
