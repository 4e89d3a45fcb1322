/*
 * Represents the top of a menu tree: it holds the root's label, action and behaviour name and the
 * first-level TreeNode children, and renders the whole tree as JavaScript. toString creates a
 * WebFXTree object and sets its behaviour. It then appends each child's script followed by a call
 * adding that child to the tree, and ends by writing the tree into the page.
 */
package com.drasario.common.tree.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Title: TreeRoot  一级树结点类
 * Description: TreeRoot
 * 
 */
public class TreeRoot {
    
    private int TreeRootId;

    private String TreeRootName;  

    private String TreeRootAction; 

    private String TreeRootIcon;
    
    private  String TreeRootTarget; 

    private String TreeRootTip;  

    /**
     * Starts empty so addTreeNode works without a setter call; setTreeNodes swaps in the caller's
     * list.
     */
    private  List TreeNodes=new ArrayList();
    
    /**
     * Passed to tree.setBehavior unchanged; if it is never set, the script receives the text null.
     */
    private String Behavior;
   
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
    
    public String getTreeRootAction() {
        return TreeRootAction;
    }
    
    public void setTreeRootAction(String treeRootAction) {
        this.TreeRootAction = treeRootAction;
    }
    
    public String getTreeRootIcon() {
        return TreeRootIcon;
    }
    
    public void setTreeRootIcon(String treeRootIcon) {
        this.TreeRootIcon = treeRootIcon;
    }
    
    public int getTreeRootId() {
        return TreeRootId;
    }
    
    public void setTreeRootId(int treeRootId) {
        this.TreeRootId = treeRootId;
    }
    
    public String getTreeRootName() {
        return TreeRootName;
    }
    
    public void setTreeRootName(String treeRootName) {
        this.TreeRootName = treeRootName;
    }
    
    public String getTreeRootTarget() {
        return TreeRootTarget;
    }
    
    public void setTreeRootTarget(String treeRootTarget) {
        this.TreeRootTarget = treeRootTarget;
    }
    
    public String getTreeRootTip() {
        return TreeRootTip;
    }
    
    public void setTreeRootTip(String treeRootTip) {
        this.TreeRootTip = treeRootTip;
    }
    
    public String toString()
    {
        StringBuffer strBuffer=new StringBuffer();
        // The root always gets ID '0'; its name is escaped but its action is appended unchanged.
        // With name "All" and action "#" the output starts var tree = new
        // WebFXTree('0','All','#');
        strBuffer.append("var tree = new WebFXTree('0','").append(toScriptText(this.TreeRootName)).append("','").append(this.TreeRootAction).append("');")
                 .append("tree.setBehavior('")
                 .append(this.Behavior).append("');");
        if(this.TreeNodes!=null && this.TreeNodes.size()!=0)
        {
            Iterator iter=this.TreeNodes.iterator();
            while(iter.hasNext())
            {
                TreeNode element=(TreeNode)iter.next();
                // Each child's script declares its whole subtree before tree.add links the child.
                // Because IDs form the variable names, no ID may repeat anywhere in the tree.
                strBuffer.append(element.toString()).append("   tree.add(treenode")
                         .append(element.getTreeNodeId()).append(");");
            }
        }
        // The write call comes last so the tree is complete when it is rendered.
        strBuffer.append("  document.write(tree);");
        return strBuffer.toString();
    }

    public String getBehavior() {
        return Behavior;
    }

    public void setBehavior(String behavior) {
        Behavior = behavior;
    }

    /**
     * Same escaping as TreeNode uses for node names: HTML entities for markup characters and
     * script escapes for backslash and line breaks. Null stays null and is appended as the text
     * null.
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
