/*
 * Shows modal option-pane dialogs whose buttons carry this class's own labels instead of the look
 * and feel's defaults, and turns the pressed label back into an int code or the entered value.
 * Each method builds a JOptionPane with its own String options array, makes a dialog from it,
 * shows it and waits, disposes it, then compares the pane's value with the labels. A value that
 * matches no label, including null when the window is closed, gives -1 or null.
 */
package uk.ac.velritor.editor.scormadaptive.rules.tools;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

//this class shows option pane dialogs with its own button labels

public class SpecialDialog {
    /**
     * Returns 0 when Accept is pressed and -1 otherwise; since an options array is given, that
     * array decides the buttons shown.
     */
    public static int showMessageDialog(Component oComponent,Object oMessage,String sTitle,int iOption,int iType){
        String[] oOptions=new String[1];
        oOptions[0]="Accept";
        JOptionPane oPane=new JOptionPane(oMessage,iType,iOption,null,oOptions);
        JDialog oDialog=oPane.createDialog(oComponent,sTitle);
        // The dialog from createDialog is modal, so this call blocks until the user closes it, and
        // the value is read only after that.
        oDialog.setVisible(true);
        oDialog.dispose();
        Object oSelectedValue=oPane.getValue();
        if(oSelectedValue==null){
            return -1;
        }else if(oSelectedValue.equals(oOptions[0])){
            return 0;
        }
        return -1;
    }

    /**
     * Uses the question message type, so the pane shows the question icon.
     */
    public static int showConfirmDialog(Component oComponent,Object oMessage,String sTitle,int iOption){
        return showConfirmDialog(oComponent,oMessage,sTitle,iOption,JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Returns 0 for YES, 1 for NO and -1 when the window is closed, the same codes as
     * JOptionPane's YES_OPTION, NO_OPTION and CLOSED_OPTION.
     */
    public static int showConfirmDialog(Component oComponent,Object oMessage,String sTitle,int iOption,int iType){
        String[] oOptions=new String[2];
        oOptions[0]="YES";
        oOptions[1]="NO";
        JOptionPane oPane=new JOptionPane(oMessage,iType,iOption,null,oOptions);
        JDialog oDialog=oPane.createDialog(oComponent,sTitle);
        oDialog.setVisible(true);
        oDialog.dispose();
        Object oSelectedValue=oPane.getValue();
        if(oSelectedValue==null){
            return -1;
        }else{
            if(oSelectedValue.equals(oOptions[0])){
                return 0;
            }else if(oSelectedValue.equals(oOptions[1])){
                return 1;
            }
            return -1;
        }
    }

    /**
     * Asks for free text; the text is returned only when ACCEPT is pressed, and CANCEL or closing
     * the window gives null.
     */
    public static String showInputDialog(Component oComponent,Object oMessage,String sTitle,int iType){
        String[] oOptions=new String[2];
        oOptions[0]="ACCEPT";
        oOptions[1]="CANCEL";
        JOptionPane oPane=new JOptionPane(oMessage,iType,JOptionPane.OK_CANCEL_OPTION,null,oOptions);
        // With input wanted and no selection values, the pane shows a text field.
        oPane.setWantsInput(true);
        JDialog oDialog=oPane.createDialog(oComponent,sTitle);
        oDialog.setVisible(true);
        oDialog.dispose();
        Object oSelectedValue=oPane.getValue();
        if(oSelectedValue==null){
            return null;
        }else {
            if(oSelectedValue.equals(oOptions[0])){
                return (String)oPane.getInputValue();
            }
            return null;
        }
    }

    /**
     * Setting selection values makes the pane offer a choice among oValues with oInitial
     * preselected, and the chosen object is returned on ACCEPT, else null.
     */
    public static Object showInputDialog(Component oComponent,Object oMessage,String sTitle,int iType,Icon oIcon,Object[] oValues,Object oInitial){
        String[] oOptions=new String[2];
        oOptions[0]="ACCEPT";
        oOptions[1]="CANCEL";
        JOptionPane oPane=new JOptionPane(oMessage,iType,JOptionPane.OK_CANCEL_OPTION,oIcon,oOptions);
        oPane.setWantsInput(true);
        oPane.setSelectionValues(oValues);
        oPane.setInitialSelectionValue(oInitial);
        JDialog oDialog=oPane.createDialog(oComponent,sTitle);
        oDialog.setVisible(true);
        oDialog.dispose();
        Object oSelectedValue=oPane.getValue();
        if(oSelectedValue==null){
            return null;
        }else {
            if(oSelectedValue.equals(oOptions[0])){
                return oPane.getInputValue();
            }
            return null;
        }

    }

}
