package com.pelvefen.tMaestro.SCOCreator.tool.packer;

import java.util.List;

/**
 * <p>Interfaz DependenceType.java</p>
 * <p>Representa la dependencia de recursos de una clase java para poder ser utilizada
 * </p>
 */
public interface DependenceType {

	/**
	 * Name of the class whose resources are listed in getResources.
	 */
	public String getTargetClass();

	public void setTargetClass(String value);

	public ResourcesType getResources();

	public void setResources(ResourcesType value);

	/**
	 * <p>Interfaz ResourcesType.java</p>
	 * <p>Representa la lista de ficheros necesarios
	 * </p>
	 */
	public interface ResourcesType {

		/**
		 * The raw List gives no element type, so callers must cast each element.
		 */
		public List getResource();

		/**
		 * <p>Interfaz ResourceType.java</p>
		 * <p>Representa el fichero necesario para el componente
		 * </p>
		 */
		public interface ResourceType {

			/**
			 * The file the component needs, with its kind given by getResourceType.
			 */
			public String getValue();

			public void setValue(String value);

			public String getResourceType();

			public void setResourceType(String value);
		}
	}
}
