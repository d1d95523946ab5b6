/*
 * Describes a named property with a type, a value and a class name, plus a list of parameters; the
 * nested ParamType gives each parameter a name, a value and a class name, all held as Strings.
 */
package com.pelvefen.tMaestro.SCO.options;

public interface PropertyType
{

    public java.lang.String getType();
    
    public void setType(java.lang.String value);
    
    public java.lang.String getValue();
    
    public void setValue(java.lang.String value);
    
    public java.lang.String getPropertyClass();
    
    public void setPropertyClass(java.lang.String value);
    
    /**
     * No setter is declared for the parameter list, unlike the String fields, which each have one.
     */
    public java.util.List getParam();
    
    public java.lang.String getName();
    
    public void setName(java.lang.String value);

    public interface ParamType
    {

        public java.lang.String getValue();
        
        public void setValue(java.lang.String value);
        
        public java.lang.String getParamClass();
        
        public void setParamClass(java.lang.String value);
        
        public java.lang.String getParamName();
        
        public void setParamName(java.lang.String value);
    }

}
