// Stand-in for Minecraft 1.20.1 class_1761 (ItemGroup).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private class_2561 displayName;
    private Supplier<class_1799> icon;
    private class_7914 entryCollector;

    public class_2561 displayName() { return displayName; }
    /**
     * The supplier is called on every call in this stub, while Minecraft's group calls it once and
     * keeps the stack.
     */
    public class_1799 icon() { return icon.get(); }

    public List<class_1799> entries() {
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(new class_8128(), item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    public static class class_7913 {
        private final class_1761 group = new class_1761();

        public class_7913 method_47321(class_2561 displayName) { group.displayName = displayName; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { group.icon = icon; return this; }
        public class_7913 method_47317(class_7914 entryCollector) { group.entryCollector = entryCollector; return this; }
        public class_1761 method_47324() { return group; }
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    public static final class class_8128 { }
}
