/*
 * Holds one node of a menu tree with its own child list, and renders the node and its whole
 * subtree as JavaScript that builds WebFXTreeItem objects. toString declares the node's variable,
 * then for each child appends the child's full script followed by a call that attaches it, so
 * every variable is declared before it is added. Variable names come from node IDs, so IDs must be
 * unique within one tree.
 */
package com.drasario.common.tree.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Title: TreeNode 树节点类、可添加任意级树节点
 * Description: TreeNode
 * 
 */
public class TreeNode {
    
    private int TreeNodeId; 
    
    private String TreeNodeName;   
    
    private String TreeNodeAction; 
    
    private String TreeNodeIcon;   
    
    private String TreeNodeTarget; 
    
    private String TreeNodeTip;  
    
    /**
     * Starts empty so addTreeNode works at once; setTreeNodes replaces it with the caller's list.
     */
    private List TreeNodes=new ArrayList();
    
    public void addTreeNode(TreeNode node)
    {
        this.TreeNodes.add(node);
    }
    
    public List getTreeNodes() {
        return TreeNodes;
    }
    public void setTreeNodes(List treeNodes) {
        this.TreeNodes = treeNodes;
    }
    public String getTreeNodeAction() {
        return TreeNodeAction;
    }
    public void setTreeNodeAction(String treeNodeAction) {
        this.TreeNodeAction = treeNodeAction;
    }
    public String getTreeNodeIcon() {
        return TreeNodeIcon;
    }
    public void setTreeNodeIcon(String treeNodeIcon) {
        this.TreeNodeIcon = treeNodeIcon;
    }
    
    public int getTreeNodeId() {
        return TreeNodeId;
    }
    public void setTreeNodeId(int treeNodeId) {
        this.TreeNodeId = treeNodeId;
    }
       
    public String getTreeNodeName() {
        return TreeNodeName;
    }
    public void setTreeNodeName(String treeNodeName) {
        this.TreeNodeName = treeNodeName;
    }
    public String getTreeNodeTarget() {
        return TreeNodeTarget;
    }
    public void setTreeNodeTarget(String treeNodeTarget) {
        this.TreeNodeTarget = treeNodeTarget;
    }
    public String getTreeNodeTip() {
        return TreeNodeTip;
    }
    public void setTreeNodeTip(String treeNodeTip) {
        this.TreeNodeTip = treeNodeTip;
    }
    
    public String toString()
    {
        StringBuffer strBuffer=new StringBuffer();
        // For ID 5, name "A'B" and action "go()" this yields var treenode5 = new
        // WebFXTreeItem('5','A&#39;B','go()'); only the name is escaped, and the action is
        // appended unchanged.
        strBuffer.append("var treenode").append(this.TreeNodeId)
              .append(" = new WebFXTreeItem('").append(this.TreeNodeId).append("','")
              .append(toScriptText(this.TreeNodeName)).append("','")
              .append(this.TreeNodeAction).append("');");
        if(this.TreeNodes!=null && this.TreeNodes.size()!=0)
        {
            Iterator iter=this.TreeNodes.iterator();
            while(iter.hasNext())
            {
                TreeNode element=(TreeNode)iter.next();
                // Rendering goes depth first: a child with ID 7 writes its declaration and its
                // subtree, then treenode5.add(treenode7); links it.
                strBuffer.append(element.toString()).append("   treenode")
                         .append(this.TreeNodeId).append(".add(treenode")
                         .append(element.getTreeNodeId()).append(");");
            }
        }
        return strBuffer.toString();
    }
    
    /**
     * Makes text fit inside a single-quoted script string that is shown as HTML: markup characters
     * become HTML entities, and backslash and line breaks become script escapes. Returns null for
     * null, which the caller's StringBuffer then writes as the text null.
     */
    private static String toScriptText(String text)
    {
        if(text==null)
        {
            return null;
        }
        StringBuffer buf=new StringBuffer(text.length());
        for(int i=0;i<text.length();i++)
        {
            char c=text.charAt(i);
            if(c=='&') buf.append("&amp;");
            else if(c=='<') buf.append("&lt;");
            else if(c=='>') buf.append("&gt;");
            else if(c=='"') buf.append("&quot;");
            else if(c=='\'') buf.append("&#39;");
            else if(c=='\\') buf.append("\\\\");
            else if(c=='\n') buf.append("\\n");
            else if(c=='\r') buf.append("\\r");
            else if(c==0x2028 || c==0x2029) buf.append("\\u").append(Integer.toHexString(c));
            else buf.append(c);
        }
        return buf.toString();
    }
    
}
