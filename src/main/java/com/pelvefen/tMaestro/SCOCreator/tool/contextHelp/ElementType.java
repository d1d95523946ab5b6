package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp;

import java.util.List;

/**
 * Clase de dominio para os compentes contidos nos codigos de axuda
 * 
 */
public interface ElementType {


    /**
     * Getter de la propiedad file
     */
    java.lang.String getFile();

    /**
     * Setter de la propiedad file
     */
    void setFile(java.lang.String value);

    /**
     * Getter de la propiedad name
     */
    java.lang.String getName();

    /**
     * Setter de la propiedad name
     */
    void setName(java.lang.String value);

    /**
     * Getter de la propiedad property
     */
    List getProperty();

}
