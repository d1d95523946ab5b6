package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp;

/**
 * Clase de dominio para las properties da Axuda Contextual
 * 
 */
public interface PropertyType {


    /**
     * Getter de la propiedad name
     */
    java.lang.String getName();

    /**
     * Setter de la propiedad name
     */
    void setName(java.lang.String value);

    /**
     * Getter de la propiedad texthelp
     */
    java.lang.String getTexthelp();

    /**
     * Setter de la propiedad texthelp
     */
    void setTexthelp(java.lang.String value);

}
