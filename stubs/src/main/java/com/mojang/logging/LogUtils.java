// Plain stand-in for Minecraft 1.20.1's LogUtils, for running Arrow Enchantments here; not the game's code.
package com.mojang.logging;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogUtils {
    private LogUtils() {
    }

    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}
