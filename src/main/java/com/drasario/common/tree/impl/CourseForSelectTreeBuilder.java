/*
 * Builds a tree of course categories and their courseware for a selection page. buildTree starts
 * the recursion at parent ID 0. buildCourseCategory loads the active child categories of a parent,
 * recurses into each, then appends that category's courseware from buildCourseForSelect, so
 * subcategories come before courseware in each node. Courseware nodes carry a selectthis call with
 * the item's ID and escaped name, while category nodes do nothing when clicked.
 */
package com.drasario.common.tree.impl;

import com.drasario.common.tree.domain.TreeNode;
import com.drasario.common.tree.domain.TreeRoot;
import com.drasario.dao.hibernate.CourseInitCategoryDAO;
import com.drasario.dao.hibernate.CourseWareDAO;
import com.drasario.domain.CourseInitCategory;
import com.drasario.domain.CourseWare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Title: CourseForSelectTreeBuilder 创建树,课程专用树结构生成器(课程技能要求里使用)
 * Description: CourseForSelectTreeBuilder
 * 
 */
public class CourseForSelectTreeBuilder {

    public TreeRoot buildTree(){
        TreeRoot root=new TreeRoot();
        root.setBehavior("classic");
        root.setTreeRootName("全部课件");
        root.setTreeNodes(buildCourseCategory(0));
        // The escaped quotes become plain quotes once the root's single-quoted script string is
        // read, so the page sees selectthis("0",""), which selects no item.
        root.setTreeRootAction("selectthis(\\\"0\\\",\\\"\\\")");
        return root;
    }
    
    /*
     * 递归调用buildCourseCategory方法，得到树节点LIST
     */
    public List buildCourseCategory(int parentId){
        List list=new ArrayList();
        CourseInitCategoryDAO categorydao=new CourseInitCategoryDAO();
        // Recursion ends at a category with no children; each level opens a new DAO and runs its
        // own query.
        List departs=categorydao.findByProperty("parentId",parentId);
        Iterator iter=departs.iterator();
        while(iter.hasNext())
        {
            CourseInitCategory element=(CourseInitCategory)iter.next();
            // Only categories with use status 0 appear, and an excluded category also hides
            // everything below it.
            if(element.getUseStatus().shortValue()==0)
            {
                TreeNode node=new TreeNode();
                // Offsetting category IDs by 1000000 keeps their variable names apart from
                // courseware nodes, which use the raw courseware ID, as long as courseware IDs
                // stay below that. Category 12 becomes 1000012.
                node.setTreeNodeId(1000000+element.getCategoryId().intValue());
                node.setTreeNodeName(element.getCategoryName());
                node.setTreeNodes(buildCourseCategory(element.getCategoryId().intValue()));
                node.getTreeNodes().addAll(buildCourseForSelect(element.getCategoryId()));
                node.setTreeNodeAction("javascript:dovoid()");
                list.add(node);

            }
        }
        return list;
    }
    //得到课件树节点
    public List buildCourseForSelect(Integer categoryId){
        List list=new ArrayList();
        CourseWareDAO coursedao=new CourseWareDAO();
        List courses=coursedao.findByCategoryId(categoryId);
        Iterator iter=courses.iterator();
        while(iter.hasNext())
        {
            CourseWare element=(CourseWare)iter.next();
            TreeNode node=new TreeNode();
            node.setTreeNodeId(element.getCoursewareId());
            node.setTreeNodeName(element.getCoursewareName());
            node.setTreeNodeAction("selectthis(\\\"" + element.getCoursewareId() + "\\\",\\\"" + toScriptValue(element.getCoursewareName()) + "\\\")");
            list.add(node);
        }        
        
        return list;
    }    
    
    private static String toScriptValue(String text){
        if(text==null)
        {
            return null;
        }
        StringBuilder buf=new StringBuilder(text.length());
        for(int i=0;i<text.length();i++)
        {
            char c=text.charAt(i);
            if(Character.isLetterOrDigit(c))
            {
                buf.append(c);
            }
            else
            {
                buf.append("\\\\u").append(String.format("%04x", Integer.valueOf(c)));
            }
        }
        return buf.toString();
    }

}
