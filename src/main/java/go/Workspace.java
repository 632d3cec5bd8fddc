/*
 * One interface for queries and changes on items, elements, joints, links, paths and chains,
 * together with the joint comparison it inherits. Flag checks answer with booleans, while lookups
 * return types such as Transition, Measurement, Bounds or Collection.
 */
package go;

import do_.Cursor;
import do_.DefaultCaptureOptions;
import do_.Bounds;
import do_.Decoration;
import do_.Measurement;
import do_.MapEntryIteratorOwner;
import do_.Transition;

import java.util.ArrayList;
import java.util.Collection;

import eo.LinkInfo;
import eo.Renderer;

import nm.Store;

public interface Workspace extends Comparator {
  /**
   * buildTransition, setExpanded and the focus, source, target, anchor, slot and parent element
   * lookups all return a Transition, so callers of any of them get the same kind of result.
   */
  Transition buildTransition(JointSocket jointSocket);

  boolean isAttached(Element element);

  MapEntryIteratorOwner getOutgoing(Element element);

  Owner getOwner(Item item);

  boolean isRemovable(Joint joint);

  Renderer getRenderer(JointEdge jointEdge);

  boolean isVisible(Element element);

  Joint getParentJoint(Joint joint);

  Collection<Element> getChildren(Joint joint);

  Measurement getStyle(Item item);

  boolean isLinked(Link link);

  int indexOfElement(Element element);

  boolean isEnabled(JointEdge jointEdge);

  boolean isSelected(Element element);

  Measurement buildLayout(ArrayList arrayList);

  int linkIndex(Link link);

  Measurement getSize(JointEdge jointEdge);

  boolean isLocked(Joint joint);

  boolean attachPath(Path path, Link link);

  boolean isHidden(Link link);

  boolean isCollapsed(Link link);

  Element getRoot(Element element);

  Path getPathAt(Link link, int i);

  boolean isExpanded(Joint joint);

  /**
   * setExpanded takes the wanted state as a flag and returns a Transition, whereas isExpanded only
   * reads that state.
   */
  Transition setExpanded(Joint joint, boolean expanded);

  Bounds getBounds(Element element);

  DefaultCaptureOptions getLayoutInfo(Joint joint);

  EdgeMetrics getEdgeMetrics(JointEdge jointEdge);

  Transition getFocusTarget(ElementRef elementRef);

  boolean isDirty(Element element);

  Transition getParentElement(Element element);

  /**
   * chainSize and chainAt together let a caller walk a Chain by index through the workspace, and
   * getChain supplies the Chain for a joint.
   */
  int chainSize(Chain chain);

  JointEdge getEdge(Joint joint);

  Item chainAt(Chain chain, int i);

  Transition getSourceTarget(ElementRef elementRef);

  boolean isEmpty(Item item);

  Item elementAt(Element element, int i);

  Collection<Element> getLinkedElements(Link link);

  boolean isReadOnly(Element element);

  Decoration getDecoration(LinkSet linkSet);

  boolean isJoined(Joint joint);

  boolean isPinned(Joint joint);

  Transition getTargetElement(Element element);

  boolean isDetached(Link link);

  Store getStore(LinkSink linkSink);

  Transition getAnchor(Element element);

  LinkInfo getLinkInfo(Joint joint);

  boolean isSameLink(Link link, Link link2);

  Measurement getHolder(Element element);

  Cursor getPathInfo(Joint joint);

  boolean isSelectable(Joint joint);

  /**
   * attachLink returns nothing, while attachPath reports its outcome as a boolean.
   */
  void attachLink(Joint joint, Link link);

  boolean isVisibleEdge(JointEdge jointEdge);

  Transition getSlot(Joint joint);

  boolean isSealed(Link link);

  boolean isFrozen(Link link);

  Chain getChain(Joint joint);

  boolean isBound(Link link);

  boolean isOpen(Joint joint);

  DefaultCaptureOptions getLayout(Element element);

  Owner getLinkOf(Path path);

  Item jointAt(Joint joint, int i);
}
