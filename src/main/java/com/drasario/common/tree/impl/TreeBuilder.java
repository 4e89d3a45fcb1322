/*
 * Builds the course schedule tree for one course role. Categories come from findByParentId
 * filtered by that role, and each category's courseware comes from the semicolon-separated ID list
 * stored on that category. Category nodes get their subcategories first and their courseware
 * after. Courseware nodes link to one of two pages with the courseware ID encrypted by DESUtil.
 */
package com.drasario.common.tree.impl;

import com.drasario.common.tree.domain.TreeNode;
import com.drasario.common.tree.domain.TreeRoot;
import com.drasario.common.util.DESUtil;
import com.drasario.dao.hibernate.CourseCategoryDAO;
import com.drasario.dao.hibernate.CourseWareDAO;
import com.drasario.domain.CourseCategory;
import com.drasario.domain.CourseWare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Title: TreeBuilder 创建树结构生成器(课程表使用)
 * Description: TreeBuilder
 * 
 */
public class TreeBuilder {
    
    public TreeRoot buildCourseTree(Integer courseRoleID){
        TreeRoot root=new TreeRoot();
        root.setBehavior("classic");
        root.setTreeRootName("课程表");
        root.setTreeNodes(buildCourseNode(new Integer(0),courseRoleID));
        root.setTreeRootAction("#");
        return root;
    }
    
    /*
     * 递归调用buildCourseNode方法，得到树节点LIST
     */
    public List buildCourseNode(Integer parentId,Integer courseRoleID){
        // Fetches the highest courseware ID so category node IDs can be shifted past it; the query
        // runs again on every recursive call.
        String hql="select max(coursewareId) from com.drasario.domain.CourseWare";
        List list=new ArrayList();
        CourseCategoryDAO categorydao=new CourseCategoryDAO();
        Number maxsize=(Number)categorydao.getSession().createQuery(hql).uniqueResult();
        List categories=categorydao.findByParentId(parentId, courseRoleID);
        Iterator iter=categories.iterator();
        while(iter.hasNext())
        {
            CourseCategory element=(CourseCategory)iter.next();
            // Only categories with use status 0 are shown, and an excluded category also hides its
            // subtree.
            if(element.getUseStatus().shortValue()==0)
            {
                TreeNode node=new TreeNode();
                // 分类节点ID加上最大课件ID，避免与课件节点ID重复
                node.setTreeNodeId((maxsize==null?0:maxsize.intValue())+element.getCourseCategoryId().intValue());
                node.setTreeNodeName(element.getCourseCategoryName());
                node.setTreeNodes(buildCourseNode(element.getCourseCategoryId(), courseRoleID));
                node.getTreeNodes().addAll(buildCoursewareNode(element.getCoursewareList()));
                node.setTreeNodeAction("javascript:dovoid()");
                list.add(node);
            }
        }
        return list;
    }
    //得到课件树节点
    public List buildCoursewareNode(String coursewarelist){
        // A list such as "12;;15;" gives 12 and 15, because split drops trailing empty strings and
        // empty middle entries are skipped below. Each remaining entry must parse as an integer.
        String[] coursewares=coursewarelist.split(";");
        CourseWareDAO coursewaredao=new CourseWareDAO();
        List list=new ArrayList();
        for(int i=0;i<coursewares.length;i++)
        {
            if(!"".equals(coursewares[i]))
            {
                // One lookup is made per listed ID, and the result is used directly, so each ID
                // must name an existing courseware row.
                CourseWare courseware=coursewaredao.findById(Integer.valueOf(coursewares[i]));
                // Courseware with use status 1 is left out; any other status is shown.
                if(courseware.getUseStatus()!=1)
                {
                    TreeNode  node=new TreeNode();
                    node.setTreeNodeId(courseware.getCoursewareId());
                    node.setTreeNodeName(courseware.getCoursewareName());
                    // Type 1 opens elearning.jsp and every other type opens ask.jsp; both pages
                    // receive the encrypted ID, not the raw one.
                    if(courseware.getType()==1)
                    node.setTreeNodeAction("elearning.jsp?coursewareId=" + DESUtil.doEncrypt(courseware.getCoursewareId().toString()));
                    else
                    node.setTreeNodeAction("ask.jsp?coursewareId=" + DESUtil.doEncrypt(courseware.getCoursewareId().toString()));
                    list.add(node);
                }

            }
        }
        return list;
    }    
}
