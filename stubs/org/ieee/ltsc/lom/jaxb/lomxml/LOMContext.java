// Stand-in for the JAXB context of the IEEE LOM XML binding (package org.ieee.ltsc.lom.jaxb.lomxml, named
// in jaxb.properties beside this file): it only marshals a LOMImpl tree as LOM XML (see LOMMarshaller).
package org.ieee.ltsc.lom.jaxb.lomxml;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;

public class LOMContext extends JAXBContext {

    /** Called by JAXBContext.newInstance through jaxb.properties. */
    public static JAXBContext createContext(String sContextPath, ClassLoader oClassLoader) {
        return new LOMContext();
    }

    public Marshaller createMarshaller() {
        return new LOMMarshaller();
    }

    public Unmarshaller createUnmarshaller() throws JAXBException {
        throw new JAXBException("This LOM context only writes");
    }

    public Validator createValidator() throws JAXBException {
        throw new JAXBException("This LOM context only writes");
    }
}
