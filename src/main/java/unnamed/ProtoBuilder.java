/*
 * Keeps the message being built and a flag showing whether it has been handed out, so edits made
 * after build go to a fresh copy.
 */
package unnamed;

/**
 * Protobuf lite's message builder as the serializer copy drives it: changes go to instance after
 * copyOnWrite, and build hands instance out, so a change after build starts on a copy.
 */
public final class ProtoBuilder {
    public ProtoMessage instance;
    private boolean built;

    ProtoBuilder(ProtoMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        // If build has returned M, copyOnWrite swaps in a copy so M itself never changes. Before
        // any build, edits go straight to the first instance.
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public ProtoMessage build() {
        built = true;
        return instance;
    }
}
