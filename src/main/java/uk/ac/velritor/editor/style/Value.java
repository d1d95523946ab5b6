/*
 * Pairs a display name and XML tag with a style value whose runtime class is fixed when it is
 * built, so setValue cannot change its type.
 */
package uk.ac.velritor.editor.style;

public class Value {
        private String sName;
        
        private Class cValue;
        
        private Object oValue;
        
        private String xmlTag;
        
        public Value(String sName,Object oValue,String xmlTag) {
            this.sName=sName;
            this.oValue=oValue;
            // A null value throws NullPointerException here; the stored class is the exact runtime
            // class of the value.
            this.cValue=oValue.getClass();
            this.xmlTag=xmlTag;
        }
        
        public String getName() {return sName;}
        
        public Object getValue() {return oValue;}
        
        public Class getValueClass() {return cValue;}
        
        public String getXMLTag() {return xmlTag;}
        
        public void setValue(Object oValue) throws Exception {
            Exception e = (new Exception("-Incompatible class type value"));
            // Compares classes exactly, so a subclass of the stored class is rejected, and a null
            // argument throws NullPointerException.
            if (oValue.getClass() != cValue) {throw e;} // se produce un error si las class del valor almacenado y del nuevo no coinciden
            this.oValue=oValue;
        }
        
    }
