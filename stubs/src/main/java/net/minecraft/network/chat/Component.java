// Stand-in for Minecraft (host stand-in so the mod can build and run here).
package net.minecraft.network.chat;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.data.DataLoader;

public class Component {
    /**
     * Also accepts %d, while Minecraft's translatable text rejects any conversion other than %s
     * and %%.
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    public final String key;
    public final String text;
    public final Object[] args;

    private Component(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public static Component m_237115_(String key) { return new Component(key, null, new Object[0]); }

    public static Component m_237110_(String key, Object... args) { return new Component(key, null, args.clone()); }

    public static Component m_237113_(String text) { return new Component(null, text, new Object[0]); }

    public String getString() {
        if (key == null) return text;
        String pattern = DataLoader.lang().getOrDefault(key, key);
        Matcher m = ARG.matcher(pattern);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String rep = "%";
            if (!m.group(2).equals("%")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // A missing argument becomes an empty string here, whereas in Minecraft a bad
                // index makes the whole pattern show unformatted.
                Object a = i >= 0 && i < args.length ? args[i] : "";
                rep = a instanceof Component c ? c.getString() : String.valueOf(a);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        return m.appendTail(sb).toString();
    }

    @Override
    public String toString() { return getString(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Component c && Objects.equals(key, c.key) && Objects.equals(text, c.text) && Arrays.equals(args, c.args);
    }

    @Override
    public int hashCode() { return Objects.hash(key, text, Arrays.hashCode(args)); }
}
