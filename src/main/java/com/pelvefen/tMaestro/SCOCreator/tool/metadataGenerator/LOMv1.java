/*
 * Builds an IEEE LOM metadata record from a flat map of dotted keys such as "general.title" and
 * writes it to a file as indented XML. generateXMLFile checks each known key and, when it is
 * present, sets that value's toString() on the matching node of a single LOMImpl tree. Date,
 * duration and vCard values are made from several keys at once, so they are handed to setDate,
 * setDuration and setVCard, which fill the same tree. Only after every field has been set is the
 * tree marshalled through JAXB. Repeatable elements are filled only at index 0, except metadata
 * schemas, which use indices 0 to 2.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadataGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.ieee.ltsc.datatype.impl.DateTimeImpl;
import org.ieee.ltsc.datatype.impl.DurationImpl;
import org.ieee.ltsc.lom.impl.LOMImpl;
import org.ietf.mimedir.MimeDir;
import org.ietf.mimedir.impl.MimeDirImpl;
import org.ietf.mimedir.vcard.impl.VCardImpl;

/**
 * Fills LOM nodes from the map by fixed key names, so a key spelled any other way is ignored
 * without an error.
 */
public class LOMv1 implements XmlGenerator{
    
    /**
     * Generates an xml file with the metadata schema
     * @param oFile
     * @param oMetadata
     */
    @Override
    public void generateXMLFile(File oFile, HashMap<String, Object> oMetadata) throws Exception {
        // getResource looks for lom.xsd next to this class on the classpath; if it is absent, it
        // returns null and toString() throws NullPointerException before any node is built. The
        // value is a JVM-wide system property, so it stays set for all later code in the same
        // process.
        System.setProperty("org.ieee.ltsc.lom.LOM.SchemaLocation", this.getClass().getResource("lom.xsd").toString());
        
        // Root of the record: every section below is reached from this object, and this same
        // object is what gets marshalled at the end.
        LOMImpl lom = new LOMImpl(); 
        
        //General
        
        //Identifier
        if (oMetadata.containsKey("general.identifier.catalog")) lom.newGeneral().newIdentifier(0).newCatalog().setString(oMetadata.get("general.identifier.catalog").toString());
        // Catalog and entry both address identifier index 0, so they describe the first
        // identifier; each key starts a fresh chain from lom, so either can be present without the
        // other.
        if (oMetadata.containsKey("general.identifier.entry")) lom.newGeneral().newIdentifier(0).newEntry().setString(oMetadata.get("general.identifier.entry").toString());
        //Title
        if (oMetadata.containsKey("general.title")) lom.newGeneral().newTitle().newString(0).setString(oMetadata.get("general.title").toString());
        //Language
        if (oMetadata.containsKey("general.language")) lom.newGeneral().newLanguage(0).setString(oMetadata.get("general.language").toString());
        //Description
        if (oMetadata.containsKey("general.description")) lom.newGeneral().newDescription(0).newString(0).setString(oMetadata.get("general.description").toString());
        //Keywords
        if (oMetadata.containsKey("general.keywords")) lom.newGeneral().newKeyword(0).newString(0).setString(oMetadata.get("general.keywords").toString());
        //Coverage
        if (oMetadata.containsKey("general.coverage")) lom.newGeneral().newCoverage(0).newString(0).setString(oMetadata.get("general.coverage").toString());
        //Structure
        if (oMetadata.containsKey("general.structure.source")) lom.newGeneral().newStructure().newSource().setString(oMetadata.get("general.structure.source").toString());
        // Source and value of each vocabulary pair are checked separately, so a map with only one
        // of them sets only that half.
        if (oMetadata.containsKey("general.structure.value")) lom.newGeneral().newStructure().newValue().setString(oMetadata.get("general.structure.value").toString());
        //Aggregation level
        if (oMetadata.containsKey("general.aggregationLevel.source")) lom.newGeneral().newAggregationLevel().newSource().setString(oMetadata.get("general.aggregationLevel.source").toString());
        // Like every key lookup here, containsKey is true even when the mapped value is null, and
        // then toString() on that null throws NullPointerException out of generateXMLFile.
        if (oMetadata.containsKey("general.aggregationLevel.value")) lom.newGeneral().newAggregationLevel().newValue().setString(oMetadata.get("general.aggregationLevel.value").toString());
        
        //LifeCycle
        
        //Version
        if (oMetadata.containsKey("lifeCycle.version")) lom.newLifeCycle().newVersion().newString(0).setString(oMetadata.get("lifeCycle.version").toString());
        //Status
        if (oMetadata.containsKey("lifeCycle.status.source")) lom.newLifeCycle().newStatus().newSource().setString(oMetadata.get("lifeCycle.status.source").toString());
        // Values are written as text from toString(), so non-String map values such as numbers are
        // accepted as long as their text form is what the field needs.
        if (oMetadata.containsKey("lifeCycle.status.value")) lom.newLifeCycle().newStatus().newValue().setString(oMetadata.get("lifeCycle.status.value").toString());
        //Contribute
        if (oMetadata.containsKey("lifeCycle.contribute.role.source")) lom.newLifeCycle().newContribute(0).newRole().newSource().setString(oMetadata.get("lifeCycle.contribute.role.source").toString());
        // Role keys go to contribute index 0, the same contribution that setVCard and setDate fill
        // for the "lifeCycle.contribute" prefix below.
        if (oMetadata.containsKey("lifeCycle.contribute.role.value")) lom.newLifeCycle().newContribute(0).newRole().newValue().setString(oMetadata.get("lifeCycle.contribute.role.value").toString());
        //Contribute > Entity - VCard
        setVCard("lifeCycle.contribute", oMetadata, lom);
        //Contribute > Date
        setDate("lifeCycle.contribute", oMetadata, lom);
        // The date description is handled outside setDate, so it is still written when the date
        // parts are missing and setDate gives up.
        if (oMetadata.containsKey("lifeCycle.contribute.date.description")) lom.newLifeCycle().newContribute(0).newDate().newDescription().newString(0).setString(oMetadata.get("lifeCycle.contribute.date.description").toString());
        
        //MetaMetadata
        
        //Identifier
        if (oMetadata.containsKey("metaMetadata.identifier.catalog")) lom.newMetaMetadata().newIdentifier(0).newCatalog().setString(oMetadata.get("metaMetadata.identifier.catalog").toString());
        // The meta-metadata identifier uses its own index 0, separate from the general identifier
        // set above.
        if (oMetadata.containsKey("metaMetadata.identifier.entry")) lom.newMetaMetadata().newIdentifier(0).newEntry().setString(oMetadata.get("metaMetadata.identifier.entry").toString());
        //Contribute
        if (oMetadata.containsKey("metaMetadata.contribute.role.source")) lom.newMetaMetadata().newContribute(0).newRole().newSource().setString(oMetadata.get("metaMetadata.contribute.role.source").toString());
        // Meta-metadata role, entity and date all target contribute index 0, so they form one
        // contribution.
        if (oMetadata.containsKey("metaMetadata.contribute.role.value")) lom.newMetaMetadata().newContribute(0).newRole().newValue().setString(oMetadata.get("metaMetadata.contribute.role.value").toString());
        //Contribute > Entity - VCard
        setVCard("metaMetadata.contribute", oMetadata, lom);
        //Contribute > Date 
        setDate("metaMetadata.contribute", oMetadata, lom);
        // Written independently of setDate, as with the life-cycle date description.
        if (oMetadata.containsKey("metaMetadata.contribute.date.description")) lom.newMetaMetadata().newContribute(0).newDate().newDescription().newString(0).setString(oMetadata.get("metaMetadata.contribute.date.description").toString());
        //Metadata schema
        if (oMetadata.containsKey("metaMetadata.metadataSchema")) lom.newMetaMetadata().newMetadataSchema(0).setString(oMetadata.get("metaMetadata.metadataSchema").toString());
        // The unsuffixed key maps to schema index 0, "metadataSchema2" to index 1 and
        // "metadataSchema3" to index 2; no other schema positions are filled.
        if (oMetadata.containsKey("metaMetadata.metadataSchema2")) lom.newMetaMetadata().newMetadataSchema(1).setString(oMetadata.get("metaMetadata.metadataSchema2").toString());
        if (oMetadata.containsKey("metaMetadata.metadataSchema3")) lom.newMetaMetadata().newMetadataSchema(2).setString(oMetadata.get("metaMetadata.metadataSchema3").toString());
        //Language
        if (oMetadata.containsKey("metaMetadata.language")) lom.newMetaMetadata().newLanguage().setString(oMetadata.get("metaMetadata.language").toString());
        
        //Technical
        
        //Format
        if (oMetadata.containsKey("technical.format")) lom.newTechnical().newFormat(0).setString(oMetadata.get("technical.format").toString());
        //Size
        if (oMetadata.containsKey("technical.size")) lom.newTechnical().newSize().setString(oMetadata.get("technical.size").toString());
        //Location
        if (oMetadata.containsKey("technical.location")) lom.newTechnical().newLocation(0).setString(oMetadata.get("technical.location").toString());
        //Requirement
        if (oMetadata.containsKey("technical.requirement.type.source")) lom.newTechnical().newRequirement(0).newOrComposite(0).newType().newSource().setString(oMetadata.get("technical.requirement.type.source").toString());
        // Every requirement key targets requirement 0 and its orComposite 0, so all of them
        // describe one single requirement.
        if (oMetadata.containsKey("technical.requirement.type.value")) lom.newTechnical().newRequirement(0).newOrComposite(0).newType().newValue().setString(oMetadata.get("technical.requirement.type.value").toString());
        // The name pair goes into the same orComposite as the type pair above.
        if (oMetadata.containsKey("technical.requirement.name.source")) lom.newTechnical().newRequirement(0).newOrComposite(0).newName().newSource().setString(oMetadata.get("technical.requirement.name.source").toString());
        if (oMetadata.containsKey("technical.requirement.name.value")) lom.newTechnical().newRequirement(0).newOrComposite(0).newName().newValue().setString(oMetadata.get("technical.requirement.name.value").toString());
        if (oMetadata.containsKey("technical.requirement.minimumVersion")) lom.newTechnical().newRequirement(0).newOrComposite(0).newMinimumVersion().setString(oMetadata.get("technical.requirement.minimumVersion").toString());
        // Minimum and maximum versions are copied as plain text, with no check that they are in
        // order.
        if (oMetadata.containsKey("technical.requirement.maximumVersion")) lom.newTechnical().newRequirement(0).newOrComposite(0).newMaximumVersion().setString(oMetadata.get("technical.requirement.maximumVersion").toString());
        //Installation remarks
        if (oMetadata.containsKey("technical.installationRemarks")) lom.newTechnical().newInstallationRemarks().newString(0).setString(oMetadata.get("technical.installationRemarks").toString());
        //Others platform requirements
        if (oMetadata.containsKey("technical.otherPlatformRequirements")) lom.newTechnical().newOtherPlatformRequirements().newString(0).setString(oMetadata.get("technical.otherPlatformRequirements").toString());
        //Duration
        setDuration("technical", oMetadata, lom);
        // The duration description is set from its own key even when setDuration fails or finds no
        // duration parts.
        if (oMetadata.containsKey("technical.duration.description")) lom.newTechnical().newDuration().newDescription().newString(0).setString(oMetadata.get("technical.duration.description").toString());
        
        //Educational
        
        //Interactivity type
        if (oMetadata.containsKey("educational.interactivityType.source")) lom.newEducational(0).newInteractivityType().newSource().setString(oMetadata.get("educational.interactivityType.source").toString());
        // All educational keys target educational index 0, so they build one educational block.
        if (oMetadata.containsKey("educational.interactivityType.value")) lom.newEducational(0).newInteractivityType().newValue().setString(oMetadata.get("educational.interactivityType.value").toString());
        //Learning resources types
        if (oMetadata.containsKey("educational.learningResourceType.source")) lom.newEducational(0).newLearningResourceType(0).newSource().setString(oMetadata.get("educational.learningResourceType.source").toString());
        // Only the first learning resource type is filled, at index 0.
        if (oMetadata.containsKey("educational.learningResourceType.value")) lom.newEducational(0).newLearningResourceType(0).newValue().setString(oMetadata.get("educational.learningResourceType.value").toString());
        //Interactivity level
        if (oMetadata.containsKey("educational.interactivityLevel.source")) lom.newEducational(0).newInteractivityLevel().newSource().setString(oMetadata.get("educational.interactivityLevel.source").toString());
        if (oMetadata.containsKey("educational.interactivityLevel.value")) lom.newEducational(0).newInteractivityLevel().newValue().setString(oMetadata.get("educational.interactivityLevel.value").toString());
        //Semantic Density
        if (oMetadata.containsKey("educational.semanticDensity.source")) lom.newEducational(0).newSemanticDensity().newSource().setString(oMetadata.get("educational.semanticDensity.source").toString());
        // Semantic density is a source/value vocabulary pair written like the others.
        if (oMetadata.containsKey("educational.semanticDensity.value")) lom.newEducational(0).newSemanticDensity().newValue().setString(oMetadata.get("educational.semanticDensity.value").toString());
        //IntendedEndUserRole
        if (oMetadata.containsKey("educational.intendedEndUserRol.source")) lom.newEducational(0).newIntendedEndUserRole(0).newSource().setString(oMetadata.get("educational.intendedEndUserRol.source").toString());
        // Both keys are looked up as "educational.intendedEndUserRol.source" and
        // "educational.intendedEndUserRol.value" exactly as written here, so callers must use that
        // spelling.
        if (oMetadata.containsKey("educational.intendedEndUserRol.value")) lom.newEducational(0).newIntendedEndUserRole(0).newValue().setString(oMetadata.get("educational.intendedEndUserRol.value").toString());
        //Context
        if (oMetadata.containsKey("educational.context.source")) lom.newEducational(0).newContext(0).newSource().setString(oMetadata.get("educational.context.source").toString());
        if (oMetadata.containsKey("educational.context.value")) lom.newEducational(0).newContext(0).newValue().setString(oMetadata.get("educational.context.value").toString());
        //Difficulty
        if (oMetadata.containsKey("educational.difficulty.source")) lom.newEducational(0).newDifficulty().newSource().setString(oMetadata.get("educational.difficulty.source").toString());
        // Difficulty is filled the same way as the other educational vocabulary pairs.
        if (oMetadata.containsKey("educational.difficulty.value")) lom.newEducational(0).newDifficulty().newValue().setString(oMetadata.get("educational.difficulty.value").toString());
        //Typical Age Range
        if (oMetadata.containsKey("educational.typicalAgeRange")) lom.newEducational(0).newTypicalAgeRange(0).newString(0).setString(oMetadata.get("educational.typicalAgeRange").toString());
        //Language
        if (oMetadata.containsKey("educational.language")) lom.newEducational(0).newLanguage(0).setString(oMetadata.get("educational.language").toString());
        
        //Rights
        
        //Cost
        if (oMetadata.containsKey("rights.cost.source")) lom.newRights().newCost().newSource().setString(oMetadata.get("rights.cost.source").toString());
        // Cost source and value are set independently of each other.
        if (oMetadata.containsKey("rights.cost.value")) lom.newRights().newCost().newValue().setString(oMetadata.get("rights.cost.value").toString());
        //CopyrightAndOtherRestrictions
        if (oMetadata.containsKey("rights.copyrightAndOtherResctrictions.source")) lom.newRights().newCopyrightAndOtherRestrictions().newSource().setString(oMetadata.get("rights.copyrightAndOtherResctrictions.source").toString());
        if (oMetadata.containsKey("rights.copyrightAndOtherResctrictions.value")) lom.newRights().newCopyrightAndOtherRestrictions().newValue().setString(oMetadata.get("rights.copyrightAndOtherResctrictions.value").toString());
        //Description
        if (oMetadata.containsKey("rights.description")) lom.newRights().newDescription().newString(0).setString(oMetadata.get("rights.description").toString());
        
        //Relation
        
        //Kind
        if (oMetadata.containsKey("relation.kind.source")) lom.newRelation(0).newKind().newSource().setString(oMetadata.get("relation.kind.source").toString());
        // Relation kind, resource identifier and description all target relation index 0.
        if (oMetadata.containsKey("relation.kind.value")) lom.newRelation(0).newKind().newValue().setString(oMetadata.get("relation.kind.value").toString());
        //Resource
        if (oMetadata.containsKey("relation.resource.identifier.catalog")) lom.newRelation(0).newResource().newIdentifier(0).newCatalog().setString(oMetadata.get("relation.resource.identifier.catalog").toString());
        // Uses identifier index 0 of the related resource, separate from the record's own
        // identifiers.
        if (oMetadata.containsKey("relation.resource.identifier.entry")) lom.newRelation(0).newResource().newIdentifier(0).newEntry().setString(oMetadata.get("relation.resource.identifier.entry").toString());
        // The resource description goes to description index 0, string index 0.
        if (oMetadata.containsKey("relation.resource.description")) lom.newRelation(0).newResource().newDescription(0).newString(0).setString(oMetadata.get("relation.resource.description").toString());
        
        //Annotation 
        
        //Entity - Vcard
        setVCard("annotation", oMetadata, lom);
        //Date
        setDate("annotation", oMetadata, lom);
        // Annotation index 0 is also where setVCard and setDate put the entity and date for the
        // "annotation" prefix.
        if (oMetadata.containsKey("annotation.date.description")) lom.newAnnotation(0).newDate().newDescription().newString(0).setString(oMetadata.get("annotation.date.description").toString());
        
        //Classification
        
        //Purpose
        if (oMetadata.containsKey("classification.purpose.source")) lom.newClassification(0).newPurpose().newSource().setString(oMetadata.get("classification.purpose.source").toString());
        // All classification keys target classification index 0.
        if (oMetadata.containsKey("classification.purpose.value")) lom.newClassification(0).newPurpose().newValue().setString(oMetadata.get("classification.purpose.value").toString());
        //TaxonPath
        if (oMetadata.containsKey("classification.taxonPath.source")) lom.newClassification(0).newTaxonPath(0).newSource().newString(0).setString(oMetadata.get("classification.taxonPath.source").toString());
        // The taxon id and the entry below address taxon 0 of taxon path 0, the same path whose
        // source is set above.
        if (oMetadata.containsKey("classification.taxonPath.taxon.id")) lom.newClassification(0).newTaxonPath(0).newTaxon(0).newId().setString(oMetadata.get("classification.taxonPath.taxon.id").toString());
        // The taxon entry is language-string text, so it goes through newString(0) while the id is
        // set directly.
        if (oMetadata.containsKey("classification.taxonPath.taxon.entry")) lom.newClassification(0).newTaxonPath(0).newTaxon(0).newEntry().newString(0).setString(oMetadata.get("classification.taxonPath.taxon.entry").toString());
        //Description
        if (oMetadata.containsKey("classification.description")) lom.newClassification(0).newDescription().newString(0).setString(oMetadata.get("classification.description").toString());
        //Keywords
        if (oMetadata.containsKey("classification.keyword")) lom.newClassification(0).newKeyword(0).newString(0).setString(oMetadata.get("classification.keyword").toString());
        
        //Write the metadata to the file
        JAXBContext jaxbContext = JAXBContext.newInstance("org.ieee.ltsc.lom.jaxb.lomxml");
        // The context is built from the named JAXB package, and the marshaller writes the LOMImpl
        // tree using those bindings.
        Marshaller oWriter = jaxbContext.createMarshaller();
        // Formatted output makes the written XML indented and line-broken rather than written as a
        // single line.
        oWriter.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // Opening the stream creates or truncates oFile, so if marshal throws, the file can be
        // left empty or partly written; try-with-resources still closes the stream, and the
        // exception reaches the caller.
        try (FileOutputStream oStream = new FileOutputStream( oFile )) {
            // Marshalling happens only after every map key has been applied, so the file reflects
            // the whole map in one write.
            oWriter.marshal(lom, oStream);
        }
        
    }
    
    /**
     * Joins ten map parts into the shape year-month-dayThour:minutes:seconds.fraction followed by
     * tzd, hh, ":" and mm, parses it as ISO 8601 and stores it on the date node picked by sPrefix.
     * Any missing part turns into the text "null" in the string. Any exception is caught and
     * ignored, so a missing or malformed date leaves the date unset and generation continues.
     */
    private void setDate(String sPrefix, HashMap<String, Object> oMetadata, LOMImpl lom){
        try{
            // Key names must match exactly, including the "---" suffix: it is present on year,
            // month, hour, minutes, fraction, tzd and hh but absent on day, seconds and mm.
            String sDate = oMetadata.get(sPrefix+".date.year---")+"-"+oMetadata.get(sPrefix+".date.month---")+"-"+oMetadata.get(sPrefix+".date.day")+"T"+
                        oMetadata.get(sPrefix+".date.hour---")+":"+oMetadata.get(sPrefix+".date.minutes---")+":"+oMetadata.get(sPrefix+".date.seconds")+"."+
                        oMetadata.get(sPrefix+".date.fraction---")+oMetadata.get(sPrefix+".date.tzd---")+oMetadata.get(sPrefix+".date.hh---")+":"+oMetadata.get(sPrefix+".date.mm");
            // Parsing comes before any node is touched, so a failed parse creates no date node.
            Date oDate = DateTimeImpl.parseISO8601DateTime(sDate);
            
            // The target is chosen by substring and checked in this order, so
            // "lifeCycle.contribute" goes to the life-cycle contribution,
            // "metaMetadata.contribute" to the meta-metadata one and "annotation" to annotation 0;
            // a prefix matching none is parsed but never stored.
            if (sPrefix.contains("lifeCycle")) lom.newLifeCycle().newContribute(0).newDate().newValue().setDateTime(oDate);
            else if (sPrefix.contains("metaMetadata")) lom.newMetaMetadata().newContribute(0).newDate().newValue().setDateTime(oDate);
            else if (sPrefix.contains("annotation")) lom.newAnnotation(0).newDate().newValue().setDateTime(oDate);
        }catch(Exception oE){
            
        }
    }
    
    /**
     * Builds an ISO 8601 duration from six map parts. For example, years 0, months 0, days 1,
     * hours 2, minutes 30 and seconds 0 give "P0Y0M1DT2H30M0S". A missing part becomes "null" in
     * the text. Any exception is swallowed, so a bad duration simply leaves the node unset.
     */
    private void setDuration(String sPrefix, HashMap<String, Object> oMetadata, LOMImpl lom){
        try{
            String sDuration = "P" +oMetadata.get(sPrefix+".duration.years---")
                            + "Y" +oMetadata.get(sPrefix+".duration.months---")
                            + "M" +oMetadata.get(sPrefix+".duration.days")
                            + "DT"+oMetadata.get(sPrefix+".duration.hours---")
                            + "H" +oMetadata.get(sPrefix+".duration.minutes---")
                            + "M" +oMetadata.get(sPrefix+".duration.seconds")
                            + "S" ;
            // The parsed long is what setDuration stores; the string form itself is not kept.
            long lDuration = DurationImpl.parseDuration(sDuration);
            
            // Only a prefix containing "technical" is stored; any other prefix is parsed and then
            // dropped.
            if (sPrefix.contains("technical"))lom.newTechnical().newDuration().newValue().setDuration(lDuration);

        }catch(Exception oE){
            
        }
    }
    
    /**
     * Builds a vCard with three lines: FN set to given name, a space, then family name; N with the
     * family name first and the given name second; and VERSION from the entity version key. It
     * attaches the card to the entity picked by sPrefix. Unlike setDate, this method has no catch,
     * so exceptions propagate to generateXMLFile.
     */
    private void setVCard(String sPrefix, HashMap<String, Object> oMetadata, LOMImpl lom){
        //ContentLines for VCard
        MimeDir.ContentLine FN = new MimeDirImpl.ContentLine(null,"FN",null,
            new MimeDirImpl.TextValueType(new String[]{oMetadata.get(sPrefix+".entity.givenName---") + " "+oMetadata.get(sPrefix+".entity.familyName---")}));
        //ContentLine for Name
        MimeDirImpl.TextValueType sFamilyTextValueType = new MimeDirImpl.TextValueType( new String[] { (String)oMetadata.get(sPrefix+".entity.familyName---" )} );
        // The (String) casts throw ClassCastException if these map values are not Strings, and
        // that aborts the whole generation.
        MimeDirImpl.TextValueType sAdditionalTextValueType = new MimeDirImpl.TextValueType( new String[] { (String)oMetadata.get(sPrefix+".entity.givenName---")} );

        // Order in this array sets the N components: family name in the first slot and given name
        // in the second.
        MimeDir.ValueType oNValueType = new VCardImpl.StructuredValueType( 
          new MimeDir.ListValueType[] {
            sFamilyTextValueType,
            sAdditionalTextValueType
          }
        );
        // N, like FN and VERSION, takes no group or parameters here, as the null arguments show.
        MimeDir.ContentLine N = new MimeDirImpl.ContentLine(
           null,"N", null
           ,oNValueType 
        );
        // VERSION comes from the map rather than being fixed, so the caller decides the vCard
        // version text.
        MimeDir.ContentLine VERSION = new MimeDirImpl.ContentLine(null,"VERSION",null,
            new MimeDirImpl.TextValueType(new String[]{(String)(oMetadata.get(sPrefix+".entity.version---"))}));
        //New vCard
        VCardImpl oCard= new VCardImpl(new MimeDir.ContentLine[]{FN, N, VERSION});
        
       
        // The card is built before this check, so with a missing part FN would read "null" for it;
        // returning here discards that card, and the entity is only attached when all three values
        // are present.
        if (oMetadata.get(sPrefix+".entity.givenName---") == null || oMetadata.get(sPrefix+".entity.familyName---") == null || oMetadata.get(sPrefix+".entity.version---") == null){
            return;
        }
        
        // Life-cycle and meta-metadata entities use newEntity(0), while annotation uses
        // newEntity() with no index; the prefix test order matches setDate.
        if (sPrefix.contains("lifeCycle")) lom.newLifeCycle().newContribute(0).newEntity(0).setVCard(oCard);
        else if (sPrefix.contains("metaMetadata")) lom.newMetaMetadata().newContribute(0).newEntity(0).setVCard(oCard);
        else if (sPrefix.contains("annotation")) lom.newAnnotation(0).newEntity().setVCard(oCard);
        
    }
}
