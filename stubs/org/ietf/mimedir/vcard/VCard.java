// Stand-in for org.ietf.mimedir.vcard.VCard (vCard, RFC 2426): the type of a LOM entity value; its text is
// the implementation's toString().
package org.ietf.mimedir.vcard;

import org.ietf.mimedir.MimeDir;

public interface VCard extends MimeDir {
}
