package uk.ac.velritor.editor.scormadaptive.rules.jdom.criterion;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/** Criteria Factory.
 * It loads all the values from the "adaptationCriteria.xml" file and
 * creates an array of the criteria which appear in this file. The values
 * from the "adaptationCriteria.xml" file can be obtained through this
 * class. 
 * 
 */

public class CriterionManager {
	
	/** Criterion accepts only integer values as value. */
    public static final int INTEGER = 0;

    /** Criterion accepts a finite number of values. */
	public final static int STATE = 4;
	
	/** Criterion is a composite of criteria. */
	public final static int COMPLEX = 5;
	
	/** Criterion accepts language codes as values. */
	public final static int LANGCODE = 6;
	

	/** Constant for criterion type declaration. */
    private static final String sSTATE = "state";
	/** Constant for criterion type declaration. */
    private static final String sINTEGER = "Non-negative integer";
	/** Constant for criterion type declaration. */
    private static final String sLANGCODE = "langcode";
	/** Constant for criterion type declaration. */
    private static final String sCOMPLEX = "complex";

	/** Criteria ArrayList. */
	private ArrayList<Criterion> oCriteria;
	/** Complex Criteria ArrayList. */
	private ArrayList<ComplexCriterion> oComplex;
	/** Names of all the Criteria. */
	private ArrayList<String> oCriteriaName;
	/** Name of the vocabulary used by the Criteria. */
	private String sVocabularyName;

	/**
	 * Loads every criterion from the file. Any failure prints the trace, beeps and ends the
	 * process with status -1, so the constructor never returns with partly filled lists.
	 */
	public CriterionManager() throws Exception {

		try {
			Criterion oAuxCriterion;
			SAXBuilder oBuilder = new SAXBuilder(false);
			// Do not resolve external entities while parsing.
			oBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			oBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The file is loaded from the classpath, beside this class.
			Document oDoc = oBuilder.build(CriterionManager.class.getResource("adaptationCriteria.xml"));
			
			Element oRaiz = oDoc.getRootElement();
			oCriteria = new ArrayList<Criterion>();
			oCriteriaName = new ArrayList<String>();

			sVocabularyName = oRaiz.getAttributeValue("vocabulary");
			List oListCriteria = oRaiz.getChildren("criterion");
			
			for (Iterator oIt = oListCriteria.iterator(); oIt.hasNext();) {	

				Element oEl = (Element)oIt.next();
				
				// Every top-level criterion must carry both criterionName and criterionType.
				if(oEl.getAttribute("criterionName")==null || oEl.getAttribute("criterionType")==null )
					throw new Exception ("adaptationCriteria.xml is incorrect. Do not exist criterionName or criterionType Attribute");
				String sName = oEl.getAttributeValue("criterionName");
				String sType = oEl.getAttributeValue("criterionType");
				Integer iType = changeType(sType);
				oAuxCriterion = null;
				
				switch (iType) {
					case INTEGER: {
						oAuxCriterion = integerCase(sName, iType, oEl);
						oCriteria.add(oAuxCriterion);
						oCriteriaName.add(sName);
						break;
					}
					case STATE: {
						oAuxCriterion = stateCase(sName, iType, oEl);
						oCriteria.add(oAuxCriterion);
						oCriteriaName.add(sName);	
						break;
					}
					// A complex criterion is registered by name as a plain COMPLEX Criterion. Its
					// children become a ComplexCriterion whose prefix is that name. The first
					// child must be langcode or state, and it gives the ComplexCriterion its own
					// name and values. Later children are added as child criteria.
					case COMPLEX: {
						String sPrefix = sName;
						List sListCriterion = oEl.getChildren("criterion");
						Iterator oItCri = sListCriterion.iterator();
						if (oItCri==null)
							throw new Exception("adaptationCriteria.xml is incorrect. Type Collection");
						else {
							// A first child is required: next() throws NoSuchElementException when
							// there is none, and the catch then ends the process.
							Element oElSup = (Element)oItCri.next();
							if(oElSup.getAttribute("criterionName")==null || oElSup.getAttribute("criterionType")==null )
								throw new Exception ("adaptationCriteria.xml is incorrect. Do not exist criterionName or criterionType Attribute");
							oAuxCriterion = new Criterion(sName, iType);
							oCriteria.add(oAuxCriterion);
							oCriteriaName.add(sName);
							sName = oElSup.getAttributeValue("criterionName");
							sType = oElSup.getAttributeValue("criterionType");
							iType = changeType(sType);
							ComplexCriterion oCC = null;
							if(sType.equals(sLANGCODE)) {
								iType = LANGCODE;
								// A langcode child takes its values from the ISO language codes
								// known to the running JVM, not from the file.
								oCC = new ComplexCriterion(sPrefix, sName, iType, Locale.getISOLanguages());
							}
							else if(sType.equals(sSTATE)) {
								oAuxCriterion = stateCase(sName, iType, oElSup);
								oCC = new ComplexCriterion(sPrefix, oAuxCriterion);
							}
							else  
								throw new Exception ("adaptationCriteria.xml is incorrect. Invalid type");
							if(oComplex == null)
								oComplex = new ArrayList<ComplexCriterion>();
							oComplex.add(oCC);
							oAuxCriterion = null;
							// Of the remaining children, INTEGER, STATE and LANGCODE are added. A
							// nested complex child is skipped.
							while(oItCri.hasNext()) {
								Element oElAux = (Element)oItCri.next();
								if(oElAux.getAttribute("criterionName")==null || oElAux.getAttribute("criterionType")==null )
									throw new Exception ("adaptationCriteria.xml is incorrect. Do not exist criterionName or criterionType Attribute");
								sName = oElAux.getAttributeValue("criterionName");
								sType = oElAux.getAttributeValue("criterionType");
								iType = changeType(sType);
								switch (iType) {
									case INTEGER: {
										oAuxCriterion = integerCase(sName, iType, oElAux);
										if(oCC != null)
											oCC.addCriterion(oAuxCriterion);
										break;
									}
									case STATE: {
										oAuxCriterion = stateCase(sName, iType, oElAux);
										if(oCC !=null)
											oCC.addCriterion(oAuxCriterion);
										break;
									}
									case COMPLEX: {
										break;
									}
									case LANGCODE: {
										oAuxCriterion = new Criterion(sName, LANGCODE, Locale.getISOLanguages());
										if(oCC !=null)
											oCC.addCriterion(oAuxCriterion);
										break;
									}
								}
							}
						}	
						break;
					}						
					case LANGCODE: {
						oAuxCriterion = new Criterion(sName, iType, Locale.getISOLanguages());
						oCriteria.add(oAuxCriterion);
						oCriteriaName.add(sName);	
						break;
					}
					default:
						throw new Exception("adaptationCriteria.xml is incorrect. Type incorrect");
				}
			}
		}
		catch (Exception oE) {
			oE.printStackTrace();
			java.awt.Toolkit.getDefaultToolkit().beep();
			System.exit(-1);
		}
	}
		
	/**
	 * Returns the lom vocabulary.
	 * @return String representing the lom vocabulary.
	 */
	public String getVocabularyName()
	{
		return sVocabularyName;
	}

	/**
	 * Parses a string of decimal digits.
	 * @param sValue String to be parsed.
	 * @return The value, or -1 if the string contains a non-digit character.
	 */
	public Integer StringToInteger(String sValue) {
		
		int iValue = 0, aux, iCard=1;

		char [] oValue = sValue.toCharArray();
		
		// Digits are read right to left, with iCard as the place value, e.g. "305" gives 5*1 +
		// 0*10 + 3*100 = 305. An empty string gives 0. A sign or any other non-digit gives -1.
		// Very long inputs wrap around int.
		for(int i = sValue.length() - 1; i >= 0; i--) {		

			switch (oValue[i]) {
			case '0': aux = 0; break;
			case '1': aux = 1; break;
			case '2': aux = 2; break;
			case '3': aux = 3; break;
			case '4': aux = 4; break;
			case '5': aux = 5; break;
			case '6': aux = 6; break;
			case '7': aux = 7; break;
			case '8': aux = 8; break;
			case '9': aux = 9; break;
			default: return -1;
			}

			iValue+= aux*iCard;
			iCard*=10;
		}
		
		return iValue;
	}

	/**
	 * Returns the names of all the Criteria contained in the List of Criteria.
	 * @return Object[] Names of all the Criteria contained in the List.
	 */
	public Object[] getCriterionNames()
	{
		return oCriteriaName.toArray();
	}

	/**
	 *  Returns a criterion given its index in the internal signature
	 * @param iIndex of the Criterion to be returned
	 * @return Criterion returns the criterion
	 */
	public Criterion getCriterion(int iIndex) {
		
		return oCriteria.get(iIndex);
	}

	/**
	 * Returns a criterion given its name. Can be not loyal to the signature. 
	 * @param sName the criterion to be returned
	 * @return Criterion returns the criterion
	 */
	public Criterion getCriterion(String sName) {
		// If no name matches, index 0 is kept, so the first criterion is returned rather than
		// null. An empty list throws IndexOutOfBoundsException.
		int iIndex = 0;
		for (int i=0;i<oCriteria.size();i++) {
			if(oCriteria.get(i).getName().equals(sName)) {
				iIndex = i;
				i = oCriteria.size();
			}
		}
		return oCriteria.get(iIndex);
	}
	
	/**
	 * Returns a complex criterion given its prefix. Can be not loyal to the signature. 
	 * @param sName the prefix of the criterion to be returned
	 * @return Criterion returns the criterion Complex
	 */
	public ComplexCriterion getComplex(String sName) {
		// Returns null only when no complex criterion was loaded. If the prefix is not found, the
		// first complex criterion is returned.
		int iIndex = 0;
		if(oComplex == null)
			return null;
		for (int i=0;i<oComplex.size();i++) {
			if((oComplex.get(i).getPrefix()).equals(sName)) {
				iIndex = i;
				i = oComplex.size();
			}
		}
		return oComplex.get(iIndex);
	}
	
	private Criterion integerCase(String _sName, int _iType, Element _oEl) throws Exception{
		Criterion oAuxCriterion;
		// Both bounds must be present and made of digits only. Each bound is parsed twice: once to
		// validate it and once to build the criterion.
		if(_oEl.getAttribute("minValue")==null || _oEl.getAttribute("maxValue")==null || StringToInteger(_oEl.getAttributeValue("minValue")) == -1 || StringToInteger(_oEl.getAttributeValue("maxValue")) == -1)
			throw new Exception ("adaptationCriteria.xml is incorrect. Type integer");
		else {
			oAuxCriterion = new Criterion(_sName, _iType, StringToInteger(_oEl.getAttributeValue("minValue")), StringToInteger(_oEl.getAttributeValue("maxValue")));
		}
		return (oAuxCriterion);
	}
	
	private Criterion stateCase(String _sName, Integer _iType, Element  _oEl) throws Exception {
		List oAuxList;
		Element oAuxEl;
		Criterion oAuxCriterion;
		// An empty values element leaves sAuxList null, and the Criterion constructor then rejects
		// it.
		if(_oEl.getChild("values")==null || _oEl.getChild("values").getChildren()==null)
			throw new Exception ("adaptationCriteria.xml is incorrect. Type State");
		else {
			oAuxList = _oEl.getChild("values").getChildren();
			Iterator oItAux = oAuxList.iterator();
			int i=0;
			String[] sAuxList = null;
			while (oItAux.hasNext()) {
				oAuxEl = (Element)oItAux.next();
				if(sAuxList==null)
					sAuxList = new String[oAuxList.size()];
				sAuxList[i] = oAuxEl.getText();
				i++;
			}
			oAuxCriterion = new Criterion(_sName, _iType, sAuxList);
		}
		return oAuxCriterion;
	}
	
	/**
	 * Type names must match exactly, including case, e.g. "Non-negative integer" maps to INTEGER.
	 * Any other string throws.
	 */
	private Integer changeType(String _sType) throws Exception {
		int iType;
		if(_sType.equals(sINTEGER))
			iType = INTEGER;
		else if(_sType.equals(sLANGCODE))
			iType = Criterion.LANGCODE;
		else if(_sType.equals(sCOMPLEX))
			iType = COMPLEX;
		else if(_sType.equals(sSTATE))
			iType = STATE;
		else
			throw new Exception ("adaptationCriteria.xml is incorrect. Invalid type");
		return iType;
	}		
}
