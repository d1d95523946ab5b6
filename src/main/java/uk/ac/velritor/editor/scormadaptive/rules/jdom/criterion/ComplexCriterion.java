package uk.ac.velritor.editor.scormadaptive.rules.jdom.criterion;

import java.util.ArrayList;

/** Create Composite Criteria.
 * For example: 
 * Criterion from LOM 
 * 	Age.Min, Age.Max, Language, State  
 * 
 */

public class ComplexCriterion {

	/* Criteria type */
	/** Criterion accepts only integer values as value. */
    public static final int INTEGER = 0;

    /** Criterion accepts a finite number of values. */
	public final static int STATE = 4;
	
	/** Criterion is a composite of criteria. */
	public final static int COMPLEX = 5;
    
    /** Criterion accepts language codes as values. */
	public final static int LANGCODE = 6;

	/** Name of the Complex Criterion. */
	private String sName;
	
	/** Prefix of the Element from which the Complex Criterion has been computed. */
	private String sPrefix;
	
	/** Type of the Complex Criterion. */
    private int iType;
	
	/** List of values of the Complex Criterion. */
    private String [] oList;

    /** List of the Criteria which compose the Complex Criterion. */
	private ArrayList<Criterion> oCriterion;
	
	/**
	 * Initialices the Complex Criterion.
	 * @param _sPrefix String representing the prefix of the Element from which the Criterion has been computed.
	 * @param _sName String representing the name of the Criterion.
	 * @param _iType Integer representing the type of the Complex Criterion.
	 * @param oList  List of the Complex Criterion.
	 * @throws Exception If there are not name.
	 */
	private void init(String _sPrefix, String _sName, int _iType, String[] oList) throws Exception {
		// A null or empty name is rejected before any field is assigned, so a failed init leaves
		// every field unset.
		if ((_sName != null) && (!_sName.equals(""))) {
			sName = new String (_sName);
			iType = _iType;
			this.oList = oList;
			sPrefix = _sPrefix;
			oCriterion = new ArrayList<Criterion>();
		}
		else
			throw new Exception("Criterion must be named");		
	}
	
	/**
	 * Construst the Complex Criterion.
	 * @param _sPrefix String representing the prefix of the Element from which the Criterion has been computed.
	 * @param _sName String representing the name of the Criterion.
	 * @param _iType Integer representing the type of the Complex Criterion.
	 * @throws Exception If there are not values.
	 */
	public ComplexCriterion(String _sPrefix, String _sName, int _iType, String[] _oList) throws Exception {
		// This constructor demands at least one value. The Criterion-based constructor below does
		// not check its values, and gets null from a COMPLEX criterion.
		if (_oList == null || _oList.length == 0)
			throw new Exception("There are not values");
		else
			init(_sPrefix, _sName, _iType, _oList);
	}
	
	/**
	 * Constuct the Complex Criterion.
	 * @param _sPrefix String representing the prefix of the Element from which the Criterion has been computed.
	 * @param oCri Criterion which contains all the information needed to create the Complex Criterion
	 * @throws Exception If the Criterion has no name.
	 */
	public ComplexCriterion(String _sPrefix, Criterion oCri) throws Exception {
		// Type and values are taken from oCri as they are. For an INTEGER criterion getValues()
		// gives the expanded range, e.g. min 3 and max 5 give {"3","4","5"}.
		init(_sPrefix, oCri.getName(), oCri.getType(), oCri.getValues());
	}
	
	/**
	 * Returns all the values from the Complex Criterion.
	 * @return List of all the values or null if the Complex Criterion isn't a State Type or a LangCode Type.
	 */
	public String [] getValues() {
		// Only STATE and LANGCODE expose their values. Any other type returns null, even when a
		// list was stored.
		if (iType == STATE || iType == LANGCODE)
			return oList;
		else
			return null;
	}
	
	/**
	 * Returns the prefix of the Element from which the Complex Criterion comes from.
	 * @return String representing the prefix from the Complex Criterion comes from.
	 */
	public String getPrefixComplex() {
		// Appends ".k" to the stored prefix, e.g. prefix "Age" gives "Age.k".
		return (sPrefix + ".k");
	}
	
	/**
	 * Returns the prefix of the Element from which the Criteria which compose the Complex Criterion comes from.
	 * @return String representing the prefix from the Criteria which compose the Complex Criterion comes from.
	 */
	public String getPrefix() {
		return sPrefix;
	}
	
	/**
	 * Returns the type of the Complex Criterion.
	 * @return Integer representing the type of the Complex Criterion.
	 */
	public int getType() {
		return iType;
	}
	
	/**
	 * Returns the child criteria List.
	 * @return List of all the child criteria.
	 */
	public ArrayList<Criterion> getChildCriteria() {
		// Returns the live list itself, so changes made by the caller alter this criterion.
		return oCriterion;
	}
	
	/**
	 * Returns the name of the Complex Criterion.
	 * @return String representing the name of the Complex Criterion.
	 */
	public String getName() {
		return (new String(sName));
	}
	
	/**
	 * Returns the number of the Criteria which compose the Complex Criterion.
	 * @return integer representing the size of the ArrayList which are the set of the Criteria which compose the Complex Criterion.
	 */
	public int getCriteriaSize() {
		if(oCriterion == null) {
			return 0;
		} else {
			return oCriterion.size();
		}
	}
	
	/**
	 * Returns the Criterion of the List.
	 * @param iIndex Integer representing the index of the Criterion to be returned.
	 * @return The Criteria which contains in this index the List.
	 * @throws Exception If the index is greater to the size of the List.
	 * @throws Exception If there are not elements in the List.
	 */
	public Criterion getCriterion(int iIndex) throws Exception {
		if (iIndex >= oCriterion.size())
			throw new Exception("Invalid index. Greater than ArrayList size");
		if (oCriterion == null)
			throw new Exception("There are not elements in the ArrayList");
		return oCriterion.get(iIndex);
	}
	
	/**
	 * Returns the Criterion of the List.
	 * @param sName Name of the Criterion you are looking for.
	 * @return The Criterion contained in the List that has "sName" as name, or null if the Criterion is not contained in the List.
	 * @throws Exception If the ArrayList is null.
	 */
	public Criterion getCriterion(String sName) throws Exception {
		if (oCriterion == null)
			throw new Exception("There are not elements in the ArrayList");
		for(int i = 0; i < oCriterion.size(); i++) {
			// Returns the first child whose name matches exactly. The match is case-sensitive.
			if(oCriterion.get(i).getName().equals(sName)) {
				return (oCriterion.get(i));
			}
		}
		return null;
	}
		
	/**
	 * Adds a Criterion to the List.
	 * @param oCri The new Criterion.
	 */
	public void addCriterion(Criterion oCri) {
		if (oCriterion == null) {
			oCriterion = new ArrayList<Criterion>();
		}
		oCriterion.add(oCri);
	}
	
	/**
	 * Returns the names of the Criteria which compose the Complex Criterion.
	 * @return Array with the names of the child criteria.
	 */
	public String[] getModelComplex() {
		String [] oSAux = new String[oCriterion.size()];
		if (oCriterion == null) {
			return null;
		} else {
			for (int i=0; i < oCriterion.size(); i++) {
				oSAux[i] = oCriterion.get(i).getName();
			}
			return oSAux;
		}
	}
	
	/**
	 * Returns the <I>type</I> of the parameter whose index is "index". The types
	 * can be
	 * <UL>
	 * <LI> INTEGER
	 * <LI> STATE
	 * </UL>
	 * 
	 * @return int returns
	 * <UL>
	 * <LI> the index type if the parameter exists
	 * <LI> -1 when the parameter has not been found
	 * </UL>
	 */
	public int getCriterionType(int iIndex) {

		// Returns -1 instead of throwing for an index at or past the end. -1 never clashes with a
		// type, because all type constants are non-negative.
		if (oCriterion == null || iIndex >= oCriterion.size())
			return -1;
		else
			return (oCriterion.get(iIndex)).getType();
	}

}
