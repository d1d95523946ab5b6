package uk.ac.velritor.editor.scormadaptive.rules.jdom.criterion;

/** Simple creation of Criteria.
 * For example <B>age</B>, <B>lenguage</B> ... 
 * 
 */

public class Criterion {

	/* Criteria type */
	
	/** Criterion accepts only integer values as value. */
    public static final int INTEGER = 0;

    /** Criterion accepts a finite number of values. */
	public final static int STATE = 4;
	
	/** Criterion is a composite of criteria. */
	public final static int COMPLEX = 5;
	
    /** Criterion accepts language codes as values. */
	public final static int LANGCODE = 6;

	/** Name of the Criterion. */
	private String sName;
    /** Type of the Criterion. */
    private int iType;
    /** Minimum value for the Integer values of the Criterion, null otherwise. */
    private Integer iMin;
    /** Maximum value for the Integer values of the Criterion, null otherwise. */
    private Integer iMax;
    /** List of values of the Criterion. */
    private String [] oList;
    
	/**
	 * Initialices the Simple Criterion.
	 * @param sName String representing the name of the Criterion.
	 * @param iType Integer representing the type of the Criterion.
	 * @param iMin Minimum value of the Criterion.
	 * @param iMax Maximum value of the Criterion.
	 * @param oList List of values of the Criterion.
	 * @throws Exception If there are not name.
	 */

	private void init(String _sName, int _iType, Integer _iMin, Integer _iMax, String [] _oList) throws Exception {
		// A null or empty name is rejected, and the fields stay unset if this throws.
		if ((_sName == null) || (_sName.equals("")))
			throw new Exception("Criterion must be named");
		else {
			sName = new String(_sName);
			iType = _iType;
			iMax = _iMax;
			iMin = _iMin;
			oList = _oList;		
		}
	}
	
	/**
	 * Constructs the Simple Criterion.
	 * @param _sName String representing the name of the Criterion.
	 * @param _iType Integer representing the type of the Criterion.
	 * @throws Exception If the type is not COMPLEX.
	 */
	public Criterion(String _sName, int _iType) throws Exception {
		// Each constructor accepts exactly one family of types. This one takes COMPLEX only, with
		// no range and no values.
		if (_iType != COMPLEX)
			throw new Exception("This contructor is not suitable for this Parameter");
		else
			init(_sName,_iType, null, null, null);
	}

	/**
	 * Constructs the Simple Criterion.
	 * @param _sName String representing the name of the Criterion.
	 * @param _iType Integer representing the type of the Criterion.
	 * @throws Exception If the type is not INTEGER.
	 */

	public Criterion(String _sName, int _iType, Integer _iMin, Integer _iMax) throws Exception {
		// Callers must pass a non-null min and max with min <= max, because getMin, getMax and
		// getValues unbox both.
		if (_iType != INTEGER)
			throw new Exception("This contructor is not suitable for this Criterion");
		else 
			init(_sName, _iType, _iMin, _iMax, null);
	}
	
	/**
	 * Constructs the Simple Criterion.
	 * @param _sName String representing the name of the Criterion.
	 * @param _iType Integer representing the type of the Criterion.
	 * @param _oList The List with the values of the Criterion represented.
	 * @throws Exception If the type is not STATE or LANGCODE.
	 * @throws Exception If there are not values in the List.
	 */

	public Criterion(String _sName, int _iType, String [] _oList) throws Exception {
		if (_iType != STATE && _iType != Criterion.LANGCODE)
			throw new Exception("This contructor is not suitable for this Parameter");
		else {
			// STATE and LANGCODE criteria need at least one value.
			if (_oList == null || _oList.length == 0)
				throw new Exception("There are not values");
			else 
				init(_sName, _iType, null, null, _oList);
		}
	}

	/**
	 * Returns the type of the Criterion.
	 * @return Integer representing the type of the Criterion.
	 */
	public int getType() {
		return iType;
	}

	/**
	 * Returns the minimum value of the Criterion if the type is INTEGER.
	 * @return Integer representing the minimum value of the Criterion.
	 */
	public int getMin() {
		// Unboxes iMin, so for any type other than INTEGER, where iMin is null, this throws
		// NullPointerException.
		return iMin;
	}

	/**
	 * Returns the maximum value of the Criterion if the type is	 INTEGER.
	 * @return Integer representing the maximum value of the Criterion.
	 */
	public int getMax() {
		return iMax;
	}

	/**
	 * Returns the List of the Criterion Values.
	 * @return The List of the Criterion Values.
	 */
	public String[] getValues() {
		if (iType == INTEGER) {
			// Expands the inclusive range to strings of length max - min + 1, e.g. min 2 and max 4
			// give {"2","3","4"}.
			String [] sValues = new String [getMax() - getMin() + 1];
			for (int i = 0; i <= getMax() - getMin(); i++)
				sValues[i] = Integer.toString(getMin() + i);
			return sValues;
		}
		else if (iType == STATE || iType == Criterion.LANGCODE)
			return oList;
		else
			return null;
	}
	
	/**
	 * Returns the name of the Criterion.
	 * @return String representing the name of the Criterion.
	 */
	public String getName() {
		// Returns a copy of the name.
		return (new String(sName));

	}
	
}
