// Stand-in for the editor host's marker interface for icon constants (uk.ac.velritor.editor.IIcons).
package uk.ac.velritor.editor;

public interface IIcons {
}
