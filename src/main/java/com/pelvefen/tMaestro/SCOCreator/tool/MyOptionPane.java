package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Class <code>MyOptionPane</code>
 * <p>
 * Extension of JOptionPane to load the lenguage messages the Button lables and
 * too standarize this visualizations.
 * 
 */
public class MyOptionPane
{

  /**
   * Loades a dialog with one button by defect with a message an a title with
   * studarized aspect. Buttons name is retrieved from properties using
   * <code>MainFrame.oMainFrame.getMessage("Button7")</code>.
   * 
   * @param oComponent
   * @param oMessage
   * @param sTitle
   * @param iType
   * @see javax.swing.JOptionPane.showMessageDialog(java.awt.Component,
   *      java.lang.Object, java.lang.String, int, javax.swing.Icon)
   */
  public static void showMessageDialog(Component oComponent, Object oMessage,
      String sTitle, int iType)
  {
    String[] oOptions = new String[1];
    // Button labels come from MainFrame.oMainFrame, so the main frame must exist before any of
    // these dialogs are shown.
    oOptions[0] = MainFrame.oMainFrame.getMessage("Button7");

    // Fix the incorrect key when properties are not assigned
    if (oOptions[0] == null)
      oOptions[0] = "OK";

    // When an options array is given, JOptionPane draws those buttons and ignores the option type.
    JOptionPane oPane = new JOptionPane(oMessage, iType, JOptionPane.YES_NO_OPTION,
        null, oOptions);

    JDialog oDialog = oPane.createDialog(oComponent, sTitle);
    // The dialog made by createDialog is modal, so this call returns only after it closes.
    oDialog.show();
  }

  /**
   * Loades a dialog with yes-no-cancel buttons with a message an a title with
   * studarized aspect. Buttons name is retrieved from properties using
   * <code>MainFrame.oMainFrame.getMessage("Button11")</code> y
   * <code>MainFrame.oMainFrame.getMessage("Button12")</code>.
   * <p>
   * This dialog not return a cancel value. Must be the fourth button if needed.
   * 
   * @param oComponent
   * @param oMessage
   * @param sTitle
   * @param iOption
   * @return integer with the value 0 to yes button, 1 to no button and -1 in
   *         other caso.
   * @see showConfirmDialog(java.awt.Component, java.lang.Object,
   *      java.lang.String, int, int)
   */
  public static int showConfirmDialog(Component oComponent, Object oMessage,
      String sTitle, int iOption)
  {
    // Uses QUESTION_MESSAGE as the message type.
    return MyOptionPane.showConfirmDialog(oComponent, oMessage, sTitle,
        iOption, JOptionPane.QUESTION_MESSAGE);
  }

  /**
   * Loades a dialog with yes-no-cancel buttons with a message an a title with
   * studarized aspect. Buttons name is retrieved from properties using
   * <code>MainFrame.oMainFrame.getMessage("Button11")</code> y
   * <code>MainFrame.oMainFrame.getMessage("Button12")</code>.
   * <p>
   * This dialog allways to show the button "NO". Must be the other button if
   * needed.
   * 
   * @param oComponent
   * @param oMessage
   * @param sTitle
   * @param iOption
   * @param iType
   * @return integer with the value 0 to yes button, 1 to no button and -1 in
   *         other caso.
   * @see showConfirmDialog(java.awt.Component, java.lang.Object,
   *      java.lang.String, int, int)
   */
  public static int showConfirmDialog(Component oComponent, Object oMessage,
      String sTitle, int iOption, int iType)
  {
    String[] oOptions = new String[2];
    oOptions[0] = MainFrame.oMainFrame.getMessage("Button11");
    oOptions[1] = MainFrame.oMainFrame.getMessage("Button12");

    // Fix the incorrect keys when properties are not assigned
    if (oOptions[0] == null)
      oOptions[0] = "Yes";
    if (oOptions[1] == null)
      oOptions[1] = "No";

    JOptionPane oPane = new JOptionPane(oMessage, iType, iOption, null,
        oOptions);

    JDialog oDialog = oPane.createDialog(oComponent, sTitle);
    oDialog.show();

    // Holds the chosen button label, or null when the dialog was closed without choosing one.
    Object oSelectedValue = oPane.getValue();

    if (oSelectedValue == null)
      return -1;
    // Buttons are matched by label text. If both labels were equal, the first match (YES) would
    // always win. Closing the window or any other value gives -1.
    if (oSelectedValue.equals(oOptions[0]))
      return JOptionPane.YES_OPTION;
    if (oSelectedValue.equals(oOptions[1]))
      return JOptionPane.NO_OPTION;

    return -1;
  }

  /**
   * Loades a dialog with a input text with a message an a title with studarized
   * aspect. Buttons name is retrieved from properties using
   * <code>MainFrame.oMainFrame.getMessage("Button7")</code> y
   * <code>MainFrame.oMainFrame.getMessage("Button6")</code>.
   * 
   * @param oComponent
   * @param oMessage
   * @param sTitle
   * @param iType
   * @return a string with the text input selected or errased by the user or
   *         <code>null</code> if de dialog is canceled.
   * @see showInputDialog(java.awt.Component, java.lang.Object,
   *      java.lang.String, int, javax.swing.Icon, java.lang.Object[],
   *      java.lang.Object)
   */
  public static String showInputDialog(Component oComponent, Object oMessage,
      String sTitle, int iType)
  {
    String[] oOptions = new String[2];
    oOptions[0] = MainFrame.oMainFrame.getMessage("Button7");
    oOptions[1] = MainFrame.oMainFrame.getMessage("Button6");

    // Fix the incorrect keys when properties are not assigned
    if (oOptions[0] == null)
      oOptions[0] = "OK";
    if (oOptions[1] == null)
      oOptions[1] = "Cancel";

    JOptionPane oPane = new JOptionPane(oMessage, JOptionPane.QUESTION_MESSAGE,
        JOptionPane.OK_CANCEL_OPTION, null, oOptions);

    // Adds a text field to the pane; getInputValue returns what the user typed.
    oPane.setWantsInput(true);

    JDialog oDialog = oPane.createDialog(oComponent, sTitle);
    oDialog.show();

    Object oSelectedValue = oPane.getValue();

    if (oSelectedValue == null)
      return null;
    // Only the first button (Button7) returns the input. The second button or closing the window
    // returns null.
    if (oSelectedValue.equals(oOptions[0]))
      return (String) oPane.getInputValue();

    return null;
  }

  /**
   * Loades a dialog with a list of values with a message an a title with
   * studarized aspect. Buttons name is retrieved from properties using
   * <code>MainFrame.oMainFrame.getMessage("Button7")</code> y
   * <code>MainFrame.oMainFrame.getMessage("Button6")</code>.
   * 
   * @param oComponent
   * @param oMessage
   * @param sTitle
   * @param iType
   * @param oIcon
   * @param oValues
   * @param oInitial
   * @return object with the text set to this dialog.
   * @see showInputDialog(java.awt.Component, java.lang.Object,
   *      java.lang.String, int)
   */
  public static Object showInputDialog(Component oComponent, Object oMessage,
      String sTitle, int iType, Icon oIcon, Object[] oValues, Object oInitial)
  {

    String[] oOptions = new String[2];
    oOptions[0] = MainFrame.oMainFrame.getMessage("Button7");
    oOptions[1] = MainFrame.oMainFrame.getMessage("Button6");

    // Fix the incorrect keys when properties are not assigned
    if (oOptions[0] == null)
      oOptions[0] = "OK";
    if (oOptions[1] == null)
      oOptions[1] = "Cancel";

    JOptionPane oPane = new JOptionPane(oMessage, JOptionPane.QUESTION_MESSAGE,
        JOptionPane.OK_CANCEL_OPTION, null, oOptions);

    oPane.setWantsInput(true);
    // With selection values set, the user picks one of oValues, and getInputValue returns that
    // object instead of typed text.
    oPane.setSelectionValues(oValues);
    oPane.setInitialSelectionValue(oInitial);

    JDialog oDialog = oPane.createDialog(oComponent, sTitle);
    oDialog.show();

    Object oSelectedValue = oPane.getValue();

    if (oSelectedValue == null)
      return null;
    // The chosen value is returned only for the first button; otherwise null.
    if (oSelectedValue.equals(oOptions[0]))
      return oPane.getInputValue();

    return null;
  }

}
