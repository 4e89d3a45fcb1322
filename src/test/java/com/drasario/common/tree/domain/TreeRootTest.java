/*
 * Builds a root with one node holding one child and checks that TreeRoot.toString yields the
 * WebFXTree JavaScript that draws it. The root's name has < and > HTML-escaped. Node names have
 * the single quote HTML-escaped, while backslash and newline get JavaScript escapes. A child is
 * added to its parent before the parent is added to the tree.
 */
package com.drasario.common.tree.domain;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TreeRootTest {

    @Test
    public void rendersNestedNodesAsWebFXTreeScript() {
        TreeNode child = new TreeNode();
        child.setTreeNodeId(2);
        child.setTreeNodeName("C\\D\n");
        child.setTreeNodeAction("b.jsp");
        TreeNode node = new TreeNode();
        node.setTreeNodeId(1);
        node.setTreeNodeName("A'B");
        node.setTreeNodeAction("javascript:dovoid()");
        node.addTreeNode(child);
        TreeRoot root = new TreeRoot();
        root.setTreeRootName("课程<表>");
        root.setTreeRootAction("#");
        root.setBehavior("classic");
        root.addTreeNode(node);

        assertEquals("var tree = new WebFXTree('0','课程&lt;表&gt;','#');tree.setBehavior('classic');"
                + "var treenode1 = new WebFXTreeItem('1','A&#39;B','javascript:dovoid()');"
                + "var treenode2 = new WebFXTreeItem('2','C\\\\D\\n','b.jsp');   treenode1.add(treenode2);"
                + "   tree.add(treenode1);  document.write(tree);", root.toString());
    }
}
