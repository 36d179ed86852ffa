/*
 * Chain node that writes its own focus settings into a given properties object.
 */
package app.focus;

import app.layout.ChainNode;

public interface FocusPropertiesModifier extends ChainNode {
    void applyProperties(FocusProperties focusProperties);
}
