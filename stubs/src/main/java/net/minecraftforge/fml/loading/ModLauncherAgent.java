// Plain stand-in for Forge 47's ModLauncher (the java agent that hands classes to Mixin), for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.fml.loading;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class ModLauncherAgent {
    public static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();

    private ModLauncherAgent() {
    }

    public static void premain(String mixinConfigs, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (String config : mixinConfigs.split(",")) {
            Mixins.addConfiguration(config);
        }
        // The side is fixed to CLIENT here, whereas Forge's launcher takes it from the
        // distribution being launched.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    return ModLauncherMixinService.transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable failure) {
                    FAILURES.add(failure);
                    failure.printStackTrace();
                    return null;
                }
            }
        });
    }
}
