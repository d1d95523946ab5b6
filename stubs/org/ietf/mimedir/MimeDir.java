// Stand-in for org.ietf.mimedir.MimeDir (MIME directory profile, RFC 2425): the types of a directory entry
// that metadataGenerator.LOMv1 builds; the implementations write their text form with toString().
package org.ietf.mimedir;

public interface MimeDir {

    /** One line "[group.]NAME[;param]*:value". */
    public interface ContentLine {
    }

    /** The value of a content line. */
    public interface ValueType {
    }

    /** A value that can be one component of a structured value. */
    public interface ListValueType extends ValueType {
    }
}
