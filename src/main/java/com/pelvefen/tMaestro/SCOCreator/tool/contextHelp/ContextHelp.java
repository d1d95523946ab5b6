package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp;

import javax.xml.bind.Element;

/**
 * Axuda contextual
 * 
 */
public interface ContextHelp extends Element, ContextHelpType {


}
