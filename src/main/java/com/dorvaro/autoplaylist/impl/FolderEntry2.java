/*
 * Holds a protobuf-lite message for one folder record (name, path, last-modified time, rating and
 * score) plus a repeated list of child records of the same type, so entries can nest as a tree.
 * Presence of each single field is tracked by one bit in bitField: 1 name, 2 path, 4 lastModified,
 * 8 rating, 16 score. The nested Builder never writes fields itself. It routes each change through
 * a static builderX helper onto the instance it holds, copying that instance first if it was
 * already built. dynamicMethod is the hook the protobuf runtime calls for new instances, builders,
 * the default instance and the parser.
 */
package com.dorvaro.autoplaylist.impl;

import java.util.List;

public final class FolderEntry2 extends GeneratedMessageLite<FolderEntry2, FolderEntry2.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared instance made in the static block; clearPath reads its path as the reset value.
     */
    private static final FolderEntry2 DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod; volatile so the double-checked locking there
     * hands other threads a fully built parser.
     */
    private static volatile Parser<FolderEntry2> PARSER;
    /**
     * Presence bits for the single fields only; children has no bit, and clearChildren leaves
     * bitField alone.
     */
    private int bitField;
    private ProtobufList<FolderEntry2> children;
    private long lastModified;
    private String name;
    private String path;
    private float rating;
    private double score;

    /**
     * Every mutator below repeats one step: if build() already returned the held instance,
     * copyOnWriteInternal swaps in a copy and isBuilt is reset, so a message handed out earlier is
     * not changed by later edits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<FolderEntry2, Builder> implements MessageLiteOrBuilder {
        /**
         * Takes a MethodSwitchMap only so dynamicMethod can call new Builder(null); the argument
         * is ignored.
         */
        public Builder(MethodSwitchMap switchMap) {
            this();
        }

        public Builder() {
            super(FolderEntry2.getDefaultInstance());
        }

        public final Builder clearLastModified() {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderClearLastModified((FolderEntry2) this.instance);
            return this;
        }

        public final Builder setPath(String str) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderSetPath((FolderEntry2) this.instance, str);
            return this;
        }

        public final Builder clearScore() {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderClearScore((FolderEntry2) this.instance);
            return this;
        }

        /**
         * Reads the held instance without the copy-on-write step, because it changes nothing.
         */
        public final int getChildrenCount() {
            return ((FolderEntry2) this.instance).getChildrenCount();
        }

        public final Builder clearChildren() {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderClearChildren((FolderEntry2) this.instance);
            return this;
        }

        public final Builder clearPath() {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderClearPath((FolderEntry2) this.instance);
            return this;
        }

        public final Builder setScore(double d) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderSetScore((FolderEntry2) this.instance, d);
            return this;
        }

        public final Builder setLastModified(long j) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderSetLastModified((FolderEntry2) this.instance, j);
            return this;
        }

        /**
         * Builds the child builder and stores the built message, so the stored child is a finished
         * message rather than the builder itself.
         */
        public final Builder addChildren(Builder builder) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderAddChild((FolderEntry2) this.instance, (FolderEntry2) builder.build());
            return this;
        }

        public final Builder addAllChildren(Iterable<? extends FolderEntry2> iterable) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderAddAllChildren((FolderEntry2) this.instance, iterable);
            return this;
        }

        public final Builder setName(String str) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            FolderEntry2.builderSetName((FolderEntry2) this.instance, str);
            return this;
        }
    }

    /**
     * name and path start as "", and setName/setPath reject null while clearPath restores the
     * default's value, so getName and getPath never return null; children starts as the shared
     * unmodifiable empty list.
     */
    public FolderEntry2() {
        String str = "";
        this.name = str;
        this.path = str;
        this.children = GeneratedMessageLite.emptyProtobufList();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setScore(double d) {
        // 16 is the score bit; a bitField of 1 (only name set) becomes 17.
        this.bitField |= 16;
        this.score = d;
    }

    public final void setLastModified(long j) {
        this.bitField |= 4;
        this.lastModified = j;
    }

    public final void addAllChildren(Iterable<? extends FolderEntry2> iterable) {
        ensureChildrenMutable();
        // ensureChildrenMutable must run first, or the elements would be added to a list that
        // cannot be changed.
        AbstractMessageLite.addAll(iterable, this.children);
    }

    public final void setName(String str) {
        // getClass() throws NullPointerException on null before bitField or name is touched;
        // setPath and addChildren use the same guard.
        str.getClass();
        this.bitField |= 1;
        this.name = str;
    }

    public final boolean hasName() {
        return (this.bitField & 1) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final void setPath(String str) {
        str.getClass();
        this.bitField |= 2;
        this.path = str;
    }

    public final boolean hasPath() {
        return (this.bitField & 2) != 0;
    }

    public final String getPath() {
        return this.path;
    }

    public final void addChildren(FolderEntry2 folderEntry2) {
        folderEntry2.getClass();
        ensureChildrenMutable();
        this.children.add(folderEntry2);
    }

    public final boolean hasLastModified() {
        return (this.bitField & 4) != 0;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final boolean hasRating() {
        return (this.bitField & 8) != 0;
    }

    public final float getRating() {
        return this.rating;
    }

    public final boolean hasScore() {
        return (this.bitField & 16) != 0;
    }

    public final double getScore() {
        return this.score;
    }

    public final List<FolderEntry2> getChildrenList() {
        return this.children;
    }

    public final int getChildrenCount() {
        return this.children.size();
    }

    public final void clearPath() {
        // -3 is ~2, so only the path bit drops: a bitField of 7 (name, path, lastModified) becomes
        // 5.
        this.bitField &= -3;
        this.path = DEFAULT_INSTANCE.path;
    }

    public final void clearLastModified() {
        // -5 is ~4; a bitField of 7 becomes 3.
        this.bitField &= -5;
        this.lastModified = 0L;
    }

    public final void clearScore() {
        // -17 is ~16; a bitField of 17 becomes 1.
        this.bitField &= -17;
        this.score = 0.0d;
    }

    /**
     * The empty list from the constructor and clearChildren is not modifiable, so the first add
     * after either replaces it with a modifiable copy; later adds find it modifiable and skip the
     * copy.
     */
    public final void ensureChildrenMutable() {
        ProtobufList<FolderEntry2> list = this.children;
        if (list.isModifiable()) {
            return;
        }
        this.children = GeneratedMessageLite.mutableCopy(list);
    }

    public final void clearChildren() {
        // Assigns the shared empty list instead of clearing in place, so a list returned earlier
        // by getChildrenList keeps its elements; the next add copies again via
        // ensureChildrenMutable.
        this.children = GeneratedMessageLite.emptyProtobufList();
    }

    public static FolderEntry2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        Class<FolderEntry2> c = FolderEntry2.class;
        // methodToInvoke is mapped through MethodSwitchMap.ordinals, indexed from methodToInvoke
        // minus one, onto the case numbers below; any other result throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[methodToInvoke - 1]) {
            case 1:
                return new FolderEntry2();
            case 2:
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", FolderEntry2.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: a lock-free read first, then a second read under the
                // class lock so that only one parser is ever created and stored.
                Parser<FolderEntry2> parser = PARSER;
                if (parser == null) {
                    synchronized (c) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void builderClearPath(FolderEntry2 folderEntry2) {
        folderEntry2.clearPath();
    }

    public static void builderSetScore(FolderEntry2 folderEntry2, double d) {
        folderEntry2.setScore(d);
    }

    public static void builderSetLastModified(FolderEntry2 folderEntry2, long j) {
        folderEntry2.setLastModified(j);
    }

    public static void builderAddChild(FolderEntry2 folderEntry2, FolderEntry2 child) {
        folderEntry2.addChildren(child);
    }

    public static void builderAddAllChildren(FolderEntry2 folderEntry2, Iterable iterable) {
        folderEntry2.addAllChildren(iterable);
    }

    public static void builderSetName(FolderEntry2 folderEntry2, String str) {
        folderEntry2.setName(str);
    }

    public static void builderSetPath(FolderEntry2 folderEntry2, String str) {
        folderEntry2.setPath(str);
    }

    static {
        // Built once when the class loads and registered under FolderEntry2.class so the runtime
        // can look up the default instance by class.
        FolderEntry2 folderEntry2 = new FolderEntry2();
        DEFAULT_INSTANCE = folderEntry2;
        GeneratedMessageLite.registerDefaultInstance(FolderEntry2.class, folderEntry2);
    }

    public static void builderClearLastModified(FolderEntry2 folderEntry2) {
        folderEntry2.clearLastModified();
    }

    public static void builderClearScore(FolderEntry2 folderEntry2) {
        folderEntry2.clearScore();
    }

    public static void builderClearChildren(FolderEntry2 folderEntry2) {
        folderEntry2.clearChildren();
    }
}
