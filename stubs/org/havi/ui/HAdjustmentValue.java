// Stand-in for the HAVi org.havi.ui API: marks a range whose value the user can change; range
// looks hit-test against it.
package org.havi.ui;

public interface HAdjustmentValue extends HOrientable {
}
