/*
 * Holds a node's focus state and acts on it by walking up the node's ancestors. Each of the three
 * ancestor walks starts at this node's parent inside the current layout's chain. It then continues
 * from the tail of each enclosing layout's chain. The walks resolve a local value, gather focus
 * properties from nearby modifiers, or queue focus-event targets with the focus owner's
 * invalidation scheduler. Every walk requires the node to be attached, and onReset and
 * requestFocusOwner choose which walk or owner call to make from focusState.
 */
package app.focus;

import java.util.Set;

import app.bookshelf.state.DeleteBooksTask;
import app.layout.ElementChain;
import app.layout.ResettableNode;
import app.layout.TreeNode;
import app.local.LocalKey;
import app.local.LocalMaps;
import app.local.LocalProvider;
import app.node.BaseNode;
import kotlin.jvm.internal.Intrinsics;

import ui.compat.FragmentActivity;
import ui.compat.HttpHeaders;

public final class FocusNode extends BaseNode implements ResettableNode, LocalProvider {
    /**
     * Starts as Inactive. onReset moves ActiveParent back to Inactive, while its Active and
     * Captured branch asks the focus owner to clear focus without changing this field.
     */
    public FocusStatus focusState = FocusStatus.Inactive;

    /**
     * Returns the shared LocalMaps.EMPTY constant rather than any values of its own.
     */
    @Override // app.local.LocalProvider
    public final FragmentActivity getProvidedValues() {
        return LocalMaps.EMPTY;
    }

    /**
     * Resolves a local value by searching ancestors, nearest first, for a LocalProvider whose kind
     * bits include 0x20 and whose provided values contain the key, and returns that provider's
     * value. If the walk reaches the top without a match, the key's default factory produces the
     * result. Throws IllegalArgumentException when the node is not attached.
     */
    @Override
    public final Object getCurrent(LocalKey receiver) {
        Intrinsics.checkNotNull(receiver, "<this>");
        BaseNode self = node;
        boolean attached = self.attached;
        if (!attached) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!attached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        BaseNode current = self.parent;
        TreeNode layoutNode = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.سشثبرحلصوسهث(this);
        // Walk up the ancestors, continuing in the parent layout's chain once a layout is exhausted
        while (layoutNode != null) {
            // When the chain head's aggregate bits lack 0x20, this layout's nodes are not visited
            // and the walk moves straight on to the parent layout.
            if ((layoutNode.chain.head.aggregateChildKindSet & 0x20) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x20) != 0 && current instanceof LocalProvider) {
                        LocalProvider provider = (LocalProvider) current;
                        if (provider.getProvidedValues().contains(receiver)) {
                            return provider.getProvidedValues().get(receiver);
                        }
                    }
                }
            }
            // The scan resumes from the tail of the parent layout's chain. With no parent layout,
            // current and layoutNode end up null, the loop ends and the default factory is used.
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                ElementChain chain = layoutNode.chain;
                if (chain != null) {
                    current = chain.tail;
                    continue;
                }
            }
            current = null;
        }
        return receiver.defaultFactory.invoke();
    }

    /**
     * Runs only when this node is Active or Captured. It reads the node's focus properties and, if
     * they no longer allow focus, makes the focus owner clear focus with both flags true. In any
     * other state it does nothing.
     */
    public final void requestFocusOwner() {
        FocusStatus state = this.focusState;
        if (state == FocusStatus.Active || state == FocusStatus.Captured) {
            HttpHeaders httpHeaders = new HttpHeaders();
            // The helper receives a holder and a task built around it. After the call the holder's
            // value must be non-null, or an uninitialized-property exception naming
            // focusProperties is thrown. Otherwise it is cast to FocusProperties.
            com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.ذخعشعرلالشفمطك(this, new DeleteBooksTask(3, httpHeaders, this));
            Object t = httpHeaders.value;
            if (t == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusProperties");
                throw null;
            }
            if (((FocusProperties) t).canFocus()) {
                return;
            }
            ((DefaultFocusOwner) com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.العايجد(this).getFocusOwner()).clearFocus(true, true);
        }
    }

    /**
     * Active or Captured nodes clear focus through the owner and return at once. ActiveParent
     * clears the focused child and drops to Inactive. Inactive only runs the child clearing, and
     * any other state is left alone.
     */
    @Override // app.layout.ResettableNode
    public final void onReset() {
        FocusStatus state = this.focusState;
        if (state == FocusStatus.Active || state == FocusStatus.Captured) {
            ((DefaultFocusOwner) com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.العايجد(this).getFocusOwner()).clearFocus(true, true);
            return;
        }
        FocusStatus activeParent = FocusStatus.ActiveParent;
        FocusStatus inactive = FocusStatus.Inactive;
        if (state == activeParent) {
            clearFocusedChild();
            this.focusState = inactive;
        } else if (state == inactive) {
            clearFocusedChild();
        }
    }

    /**
     * Builds a fresh properties object and lets ancestor modifiers write into it, nearest first,
     * beginning at the parent so this node's own chain entry is excluded. For the mask 0xc00, a
     * node whose kinds are 0x800 applies its properties. A node with 0x400 or 0xc00 ends the walk,
     * so modifiers beyond it never apply.
     */
    public final BannerViewCreator collectFocusProperties() {
        BannerViewCreator BannerViewCreator = new BannerViewCreator();
        BaseNode self = this.node;
        if (!self.attached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        BaseNode current = self.parent;
        TreeNode layoutNode = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.سشثبرحلصوسهث(this);
        while (layoutNode != null) {
            if ((layoutNode.chain.head.aggregateChildKindSet & 0xc00) != 0) {
                for (; current != null; current = current.parent) {
                    int kindSet = current.kindSet;
                    if ((kindSet & 0xc00) != 0) {
                        // Stop at the nearest ancestor of kind 0x400
                        if ((kindSet & 0x400) != 0) {
                            return BannerViewCreator;
                        }
                        // A node with bit 0x800 but not 0x400 must implement
                        // FocusPropertiesModifier, otherwise IllegalStateException is thrown.
                        if (!(current instanceof FocusPropertiesModifier)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((FocusPropertiesModifier) current).applyProperties(BannerViewCreator);
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                ElementChain chain = layoutNode.chain;
                if (chain != null) {
                    current = chain.tail;
                    continue;
                }
            }
            current = null;
        }
        // Reached only when no ancestor carries bit 0x400. The result then holds the changes of
        // every modifier that matched along the way.
        return BannerViewCreator;
    }

    /**
     * Queues each ancestor across all enclosing layouts that has kind bit 0x1000 but not 0x400, as
     * a focus-event target, with the focus owner's invalidation scheduler. Unlike
     * collectFocusProperties, this walk does not stop at 0x400 nodes; it skips them and keeps
     * going.
     */
    public final void clearFocusedChild() {
        BaseNode self = this.node;
        if (!self.attached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        BaseNode current = self.parent;
        TreeNode layoutNode = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.سشثبرحلصوسهث(this);
        while (layoutNode != null) {
            if ((layoutNode.chain.head.aggregateChildKindSet & 0x1400) != 0) {
                for (; current != null; current = current.parent) {
                    int kindSet = current.kindSet;
                    // Example: kinds 0x1000 pass this test, while 0x400 and 0x1400 fail the second
                    // half and are skipped.
                    if ((kindSet & 0x1400) != 0 && (kindSet & 0x400) == 0) {
                        if (!(current instanceof FocusEventTarget)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        FocusOwner focusOwner = com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2.العايجد(this).getFocusOwner();
                        FocusEventTarget eventTarget = (FocusEventTarget) current;
                        DefaultFocusOwner owner = (DefaultFocusOwner) focusOwner;
                        InvalidationScheduler scheduler = owner.invalidationScheduler;
                        // The owner is looked up again for each match, and the scheduler receives
                        // its own eventNodes set together with the target.
                        scheduler.schedule((Set) scheduler.eventNodes, eventTarget);
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                ElementChain chain = layoutNode.chain;
                if (chain != null) {
                    current = chain.tail;
                    continue;
                }
            }
            current = null;
        }
    }
}
