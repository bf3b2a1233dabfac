/*
 * Declares an interface of abstract queries and edits with sixteen type parameters and no default
 * methods, so every behaviour comes from the implementing class. Its methods are predicates,
 * lookups that yield ResolvedNode, and conversions between keys, refs, bounds, spans, edges and
 * paths. Values of one type parameter returned by one method are often the inputs of others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Queries and edits over nodes, groups, keys, edges, paths, bounds and spans; each implementation
 * decides what these operations mean.
 * <p>
 * The implementation also decides what the node, group, key, edge, path, bounds and span types are: TypeSystemAdapter
 * answers kotlin-reflect's type-system questions through it, with Kotlin types as keys and type constructors as groups.
 */
public interface DocumentModel<NodeKey, DocNode, NodeGroup, ResolvedNode, NodeEdge, Span, Bounds, NodeRef, NodePath,
        NodeContent, Payload, NodeOwner, SpanMap, EdgeMeta, NodeState, KeyMeta> {
    boolean containsKey(NodeKey key);

    boolean hasContent(NodeGroup node);

    boolean isValidRange(Span range);

    boolean isEqualNode(DocNode a, DocNode b);

    boolean isSelected(DocNode node);

    NodeKey normalizeKey(NodeKey key);

    ResolvedNode findOrCreate(DocNode parent, boolean addToParent);

    /**
     * The Bounds returned here are what isInside, sizeOf, rangeOf, toSpanMap and overlaps take.
     */
    Bounds boundsOf(DocNode node);

    ResolvedNode parentOf(DocNode node);

    boolean removeKey(NodeKey key);

    /**
     * The NodeOwner returned here is what resolveTarget takes to reach a ResolvedNode.
     */
    NodeOwner getOwner(DocNode node);

    boolean expandNode(DocNode node);

    Span rangeFor(NodeKey key);

    /**
     * The NodeContent returned here is what insertInto and positionOf take.
     */
    NodeContent getChildAt(NodeGroup node, int index);

    boolean isInside(Bounds bounds);

    ResolvedNode lookupOrNull(NodeRef ref);

    /**
     * Returns a raw List, so the interface fixes no element type for the result.
     */
    List moveTo(DocNode node, NodeGroup parent);

    boolean isAtEnd(NodeGroup node);

    Span spanOf(NodeEdge edge);

    DocNode unwrap(DocNode node);

    boolean isEmpty(NodeGroup node);

    Span spanOfList(ArrayList list);

    /**
     * Converts a key into the NodeRef type that lookupNode and lookupOrNull accept; getNode,
     * resolveNode and findParent reach a ResolvedNode from the key directly instead.
     */
    NodeRef keyOf(NodeKey key);

    boolean isDirected(NodeEdge edge);

    Collection listChildren(NodeGroup node);

    int indexOf(NodeKey key);

    int lengthOf(NodePath path);

    boolean isOpen(NodeGroup node);

    Span spanBetween(DocNode a, DocNode b);

    Collection listEdges(DocNode node);

    boolean insertInto(NodeContent content, NodeGroup node);

    /**
     * The NodeEdge from here, edgeAt, getEdgeAt or createEdge is what spanOf, isDirected and
     * weightOf take.
     */
    NodeEdge edgeFor(NodeKey key, int index);

    int positionOf(NodeContent content);

    ResolvedNode lookupNode(NodeRef ref);

    boolean isLeaf(DocNode node);

    boolean isRoot(DocNode node);

    int sizeOf(Bounds bounds);

    Span rangeOf(Bounds bounds);

    boolean isCollapsed(DocNode node);

    boolean clearNode(DocNode node);

    boolean isNonEmpty(NodeGroup node);

    Payload payloadOf(NodeKey key);

    SpanMap toSpanMap(Bounds bounds);

    ResolvedNode getNode(NodeKey key);

    boolean isFull(NodeGroup node);

    KeyMeta getMeta(NodeKey key);

    NodeEdge edgeAt(NodePath path, int index);

    int weightOf(NodeEdge edge);

    boolean isBlank(NodeGroup node);

    /**
     * The NodePath returned here feeds lengthOf and edgeAt.
     */
    NodePath getPath(DocNode node);

    NodeEdge getEdgeAt(DocNode node, int index);

    boolean overlaps(Bounds bounds);

    boolean isPinned(DocNode node);

    ResolvedNode resolveNode(NodeKey key);

    ResolvedNode resolveTarget(NodeOwner owner);

    NodeState stateOf(DocNode node);

    boolean isSameRegion(NodeGroup a, NodeGroup b);

    NodeEdge createEdge(EdgeMeta meta);

    boolean isVisible(DocNode node);

    int countOf(NodeGroup node);

    ResolvedNode findParent(NodeKey key);

    boolean isMarked(NodeKey key);

    Payload getPayload(DocNode node);
}
