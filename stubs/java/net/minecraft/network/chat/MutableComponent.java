// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a component whose style can be changed.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    @Nullable
    private final String key;
    @Nullable
    private final String text;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(@Nullable String key, @Nullable String text, Object... args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        if (key == null) {
            return text;
        }
        String pattern = Language.get(key);
        Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray();
        try {
            // String.format here accepts any Java format specifier, whereas the game's translated
            // text substitutes only %s and %n$s.
            return String.format(pattern, values);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = style.m_131148_(TextColor.fromLegacyFormat(formatting));
        return this;
    }
}
