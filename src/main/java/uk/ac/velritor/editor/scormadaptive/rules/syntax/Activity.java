package uk.ac.velritor.editor.scormadaptive.rules.syntax;

import java.util.ArrayList;

/**
 * An activity as shown in a rule action. iType, one of the four constants, decides whether it
 * becomes an item, an organization or a set of logical expressions.
 */
public class Activity {
  public static final int ORGANIZATION = 0;
  public static final int ACTWITHCHILD = 1;
  public static final int ACTCHILD = 2;
  public static final int LOGICALEXP = 3;
  public static final String IMPLICA = "=>";

  private String sTitle; //Tittle of the activity
  private String sIdentifier; //Identifier of the activity
  private ArrayList<LogicalExpression> oLEArray;
  private int iType;
/**
 *
 * @param title String
 * @param ID String
 * @param iType int
 */
  public Activity(String title, String ID, int iType) {
    sTitle = title;
    sIdentifier = ID;
    this.iType = iType;
    oLEArray = null;
  }

  /**
   * This constructor is for complex activities
   * @param nameToShow String
   */
  public Activity(String nameToShow) {
    // A complex expression has no separate identifier, so its display name is used as both ID and
    // title.
    sIdentifier = nameToShow;
    sTitle = nameToShow;
    iType = LOGICALEXP;
    oLEArray = null;
  }

  /**
   *
   * @return String
   */
  public String getTitle() {
    return sTitle;
  }

  /**
   *
   * @return String
   */
  public String getID() {
    return sIdentifier;
  }

  /**
   * For a complex logical expression it returns the identifier of the activity,
   * in every other case it returns the title
   * @return String
   */
  public String getToShow() {
    if (iType == LOGICALEXP) {
      return sIdentifier;
    }
    else {
      return sTitle;
    }
  }

  /**
   *
   * @param oLE LogicalExpression
   */
  public void addLE(LogicalExpression oLE) {
    // Creates the list on the first add, so getLE, getLEArray and getLEsize need at least one
    // addLE call beforehand.
    if(oLEArray == null){
        oLEArray = new ArrayList<LogicalExpression>();
    }
    oLEArray.add(oLE);
  }
/**
 * This method returns an Logical Expressions
 * @param iIndex int
 * @return LogicalExpression
 */
  public LogicalExpression getLE(int iIndex) {
    return oLEArray.get(iIndex);
  }

/**
 * This method returns the Logical Expressions Array
 * @return ArrayList
 */
  public ArrayList<LogicalExpression> getLEArray() {
    return oLEArray;
  }

  /**
   * This method can be ORGANIZATION, ACRWITHCHILD, ACTCHILD or LOGICALEXP
   * depending if the activity is an organization, a termianl activity that has
   * child, terminal activity without children or a complex logical expression
   * respectively
   * @return int
   */
  public int getType() {
    return iType;
  }
/**
 *
 * @return int
 */
  public int getLEsize() {
    return oLEArray.size();
  }

  /**
   * This method returns the number of terminal activities (with no children)
   * that are implied in the activity
   * @return int
   */
  public int getActImplicadas() {
    // An activity that holds expressions counts the sum of their terminal activities. For example,
    // expressions reporting 2 and 3 give 5. An activity without expressions counts as 1, even when
    // it is of type LOGICALEXP.
    int iActs = 0;
    //If this is a logical expression the number of activitys is determined
      //by the activitys in the Logical expressions array
      if (oLEArray != null) {
        for (int i = 0; i < oLEArray.size(); i++) {
          iActs = iActs + oLEArray.get(i).getActImplicadas();
        }
      }
   else{
    iActs = 1;
   }
   return iActs;

  }
}
