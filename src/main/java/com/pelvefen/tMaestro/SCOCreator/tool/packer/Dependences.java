package com.pelvefen.tMaestro.SCOCreator.tool.packer;

import javax.xml.bind.Element;

/**
 * <p>Interfaz Dependences.java</p>
 * <p>Representa la lista de dependencias de recursos de un componente
 * </p>
 */
public interface Dependences extends Element, DependencesType {
}
