package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp;

import java.util.List;

/**
 * Clase de dominio que contén a informacion dos codigos de axuda
 * 
 */
public interface HelpType {


    /**
     * Getter de la propiedad language
     */
    java.lang.String getLanguage();

    /**
     * Setter de la propiedad language
     */
    void setLanguage(java.lang.String value);

    /**
     * Getter de la propiedad element
     */
    List getElement();

}
