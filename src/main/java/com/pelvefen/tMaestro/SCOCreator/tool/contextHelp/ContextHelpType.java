package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp;

import java.util.List;

/**
 * Clase de dominio que contén a informacion necesaria para mostrar a Axuda Contextual
 * 
 */
public interface ContextHelpType {


    /**
     * Getter de la propiedad template
     */
    java.lang.String getTemplate();

    /**
     * Setter de la propiedad template
     */
    void setTemplate(java.lang.String value);

    /**
     * Getter de la propiedad help
     */
    List getHelp();

}
