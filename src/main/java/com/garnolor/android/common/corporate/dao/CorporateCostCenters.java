/*
 * Describes one node of the cost center tree read from Simple XML, with a getter and a setter for
 * each field and a list of child nodes that forms the tree. Fields missing from the XML stay null
 * or 0.
 */
package com.garnolor.android.common.corporate.dao;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * A node of a corporate client's cost center tree; the root holds the first level as children.
 * The parent link is not stored, so a saved tree has no cycles; it is set again when the tree is
 * walked.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateCostCenters {

    /**
     * Stands for a client without cost centers.
     */
    public static final CorporateCostCenters EMPTY = new CorporateCostCenters();

    private String id;

    private String code;

    private String name;

    private String description;

    private String type;

    /**
     * 0 when the XML leaves it out.
     */
    private int level;

    /**
     * Filled only through setParent; null for the root and for any node not yet walked.
     */
    private transient CorporateCostCenters parent;

    /**
     * Null when the node has no children.
     */
    private List<CorporateCostCenters> children;

    public CorporateCostCenters() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public CorporateCostCenters getParent() {
        return parent;
    }

    public void setParent(CorporateCostCenters parent) {
        this.parent = parent;
    }

    public List<CorporateCostCenters> getChildren() {
        return children;
    }

    public void setChildren(List<CorporateCostCenters> children) {
        this.children = children;
    }
}
