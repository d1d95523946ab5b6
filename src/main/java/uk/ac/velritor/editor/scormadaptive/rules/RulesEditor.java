package uk.ac.velritor.editor.scormadaptive.rules;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.jdom.Element;

import uk.ac.velritor.editor.EditorFrame;

/** Dialog for editing the rules of an element.
 *
 */

public class RulesEditor extends JDialog {

	/** The main dialog window to edit the data.
	 */
	private AdaptiveRules_EditorDialog rulesEditor;
	
	private JFrame frame;
	
	private Element father;

	/**
	 * 	 
	 * @param _jFrame JFrame to the class be associated to
	 * @param _father Element for the rules to be edited
	 */	
	public RulesEditor(JFrame _jFrame, Element _father) {	
		frame = _jFrame;
		this.father = _father;
		// The frame field ends up holding EditorFrame.getInstance(), whatever frame was passed in
		// as _jFrame.
		frame = EditorFrame.getInstance();
	}

	
}
