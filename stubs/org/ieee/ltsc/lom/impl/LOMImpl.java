// Stand-in for org.ieee.ltsc.lom.impl.LOMImpl of the IEEE LOM Java binding: the root "lom" element of the
// tree that metadataGenerator.LOMv1 fills; the JAXB context org.ieee.ltsc.lom.jaxb.lomxml writes it as XML.
package org.ieee.ltsc.lom.impl;

public class LOMImpl extends NodeImpl {

    public LOMImpl() {
        super("lom", 0);
    }
}
