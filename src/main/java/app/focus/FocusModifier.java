/*
 * Marker type for chain nodes in the focus package; it declares no members of its own.
 */
package app.focus;

import app.layout.ChainNode;

public interface FocusModifier extends ChainNode {}
