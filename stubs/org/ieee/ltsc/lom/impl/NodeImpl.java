// Stand-in for the element classes of the IEEE LOM Java binding (org.ieee.ltsc.lom.*): one generic node
// of the LOM tree with the builder methods that metadataGenerator.LOMv1 calls. Each newX() / newX(i)
// returns the child element x (at index i) or creates it; the XML element name is x in lower camel case.
package org.ieee.ltsc.lom.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ietf.mimedir.vcard.VCard;

/**
 * Builds the tree lazily: each newX call scans this node's children for one with the same element
 * name and index, so repeating a call returns the same node, and a new index adds a sibling after
 * those already made. The four setters share one value slot, so the last call wins. LOMMarshaller
 * writes a node that has a value as a text leaf and skips its children.
 */
public class NodeImpl {

    private final String sName;
    private final int iIndex;
    private final List<NodeImpl> oChildren = new ArrayList<NodeImpl>();
    private Object oValue;

    protected NodeImpl(String sName, int iIndex) {
        this.sName = sName;
        this.iIndex = iIndex;
    }

    /** Element name of this node. */
    public String getName() { return sName; }

    /** Children in the order they were first created. */
    public List<NodeImpl> getChildren() { return oChildren; }

    /** Leaf value: a String, a Date (dateTime), a Long (duration in milliseconds) or a VCard; null if unset. */
    public Object getValue() { return oValue; }

    private NodeImpl child(String sChild, int iChild) {
        for (NodeImpl oChild : oChildren) {
            if (oChild.sName.equals(sChild) && (oChild.iIndex == iChild)) return oChild;
        }
        NodeImpl oChild = new NodeImpl(sChild, iChild);
        oChildren.add(oChild);
        return oChild;
    }

    public void setString(String sValue) { oValue = sValue; }
    public void setDateTime(Date oDate) { oValue = oDate; }
    public void setDuration(long lMillis) { oValue = Long.valueOf(lMillis); }
    public void setVCard(VCard oCard) { oValue = oCard; }

    // categories
    public NodeImpl newGeneral() { return child("general", 0); }
    public NodeImpl newLifeCycle() { return child("lifeCycle", 0); }
    public NodeImpl newMetaMetadata() { return child("metaMetadata", 0); }
    public NodeImpl newTechnical() { return child("technical", 0); }
    public NodeImpl newEducational(int i) { return child("educational", i); }
    public NodeImpl newRights() { return child("rights", 0); }
    public NodeImpl newRelation(int i) { return child("relation", i); }
    public NodeImpl newAnnotation(int i) { return child("annotation", i); }
    public NodeImpl newClassification(int i) { return child("classification", i); }

    // shared data types: langstring, vocabulary, identifier, date, duration
    public NodeImpl newString(int i) { return child("string", i); }
    public NodeImpl newSource() { return child("source", 0); }
    public NodeImpl newValue() { return child("value", 0); }
    public NodeImpl newIdentifier(int i) { return child("identifier", i); }
    public NodeImpl newCatalog() { return child("catalog", 0); }
    public NodeImpl newEntry() { return child("entry", 0); }
    public NodeImpl newDescription() { return child("description", 0); }
    public NodeImpl newDescription(int i) { return child("description", i); }
    public NodeImpl newLanguage() { return child("language", 0); }
    public NodeImpl newLanguage(int i) { return child("language", i); }

    // general
    public NodeImpl newTitle() { return child("title", 0); }
    public NodeImpl newKeyword(int i) { return child("keyword", i); }
    public NodeImpl newCoverage(int i) { return child("coverage", i); }
    public NodeImpl newStructure() { return child("structure", 0); }
    public NodeImpl newAggregationLevel() { return child("aggregationLevel", 0); }

    // lifeCycle and metaMetadata
    public NodeImpl newVersion() { return child("version", 0); }
    public NodeImpl newStatus() { return child("status", 0); }
    public NodeImpl newContribute(int i) { return child("contribute", i); }
    public NodeImpl newRole() { return child("role", 0); }
    public NodeImpl newEntity() { return child("entity", 0); }
    public NodeImpl newEntity(int i) { return child("entity", i); }
    public NodeImpl newDate() { return child("date", 0); }
    public NodeImpl newMetadataSchema(int i) { return child("metadataSchema", i); }

    // technical
    public NodeImpl newFormat(int i) { return child("format", i); }
    public NodeImpl newSize() { return child("size", 0); }
    public NodeImpl newLocation(int i) { return child("location", i); }
    public NodeImpl newRequirement(int i) { return child("requirement", i); }
    public NodeImpl newOrComposite(int i) { return child("orComposite", i); }
    public NodeImpl newType() { return child("type", 0); }
    public NodeImpl newName() { return child("name", 0); }
    public NodeImpl newMinimumVersion() { return child("minimumVersion", 0); }
    public NodeImpl newMaximumVersion() { return child("maximumVersion", 0); }
    public NodeImpl newInstallationRemarks() { return child("installationRemarks", 0); }
    public NodeImpl newOtherPlatformRequirements() { return child("otherPlatformRequirements", 0); }
    public NodeImpl newDuration() { return child("duration", 0); }

    // educational
    public NodeImpl newInteractivityType() { return child("interactivityType", 0); }
    public NodeImpl newLearningResourceType(int i) { return child("learningResourceType", i); }
    public NodeImpl newInteractivityLevel() { return child("interactivityLevel", 0); }
    public NodeImpl newSemanticDensity() { return child("semanticDensity", 0); }
    public NodeImpl newIntendedEndUserRole(int i) { return child("intendedEndUserRole", i); }
    public NodeImpl newContext(int i) { return child("context", i); }
    public NodeImpl newDifficulty() { return child("difficulty", 0); }
    public NodeImpl newTypicalAgeRange(int i) { return child("typicalAgeRange", i); }

    // rights, relation, classification
    public NodeImpl newCost() { return child("cost", 0); }
    public NodeImpl newCopyrightAndOtherRestrictions() { return child("copyrightAndOtherRestrictions", 0); }
    public NodeImpl newKind() { return child("kind", 0); }
    public NodeImpl newResource() { return child("resource", 0); }
    public NodeImpl newPurpose() { return child("purpose", 0); }
    public NodeImpl newTaxonPath(int i) { return child("taxonPath", i); }
    public NodeImpl newTaxon(int i) { return child("taxon", i); }
    public NodeImpl newId() { return child("id", 0); }
}
