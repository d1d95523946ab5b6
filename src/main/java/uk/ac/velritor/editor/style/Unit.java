/*
 * Holds a named unit with description, content type and resource names, plus optional child units
 * that form a tree; only the children can be replaced after construction.
 */
package uk.ac.velritor.editor.style;

public class Unit {
        
        private String name;
        
        private String description;
        
        private String contentType;
        
        private String[] resources;
        
        private Unit[] subUnits;
        
        /**
         * Delegates with subUnits set to null, so a leaf unit reports null from getSubUnits rather
         * than an empty array.
         */
        public Unit(String name,String description,String contentType,String[] resources) {
            this(name,description,contentType,resources,null);
        }
        
        public Unit(String name,String description,String contentType,String[] resources,Unit[] subUnits) {
            this.name=name;
            this.description=description;
            this.contentType=contentType;
            this.resources=resources;
            this.subUnits=subUnits;
        }
        
        public String getName() {return name;}
        
        public String getDescription() {return description;}
        
        public String getContentType() {return contentType;}
        
        /**
         * The arrays are stored and returned as given, not copied, so changes made through them
         * are seen by every holder.
         */
        public String[] getResources() {return resources;}
        
        public Unit[] getSubUnits() {return subUnits;}
        
        public void setSubUnits(Unit[] subUnits) {this.subUnits=subUnits;}
        
        public String toString() {return name;}
    }
