/*
 * Starts the mod as a client once per JVM in the static initializer, so a call to start() from any
 * test only triggers that initialization; log() reads the log that all tests share.
 */
package com.tordedor.herbaloverhaul;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Starts the mod once in a test JVM, as the game's main does: as a client, in an empty game folder.
 */
public final class TestGame {
    public static final Path GAME_DIR;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("game");
            ModLoader.start(Dist.CLIENT, GAME_DIR);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestGame() {
    }

    /**
     * The body is empty; the call only forces class initialization.
     */
    public static void start() {
    }

    /** What the mod has logged in this JVM. */
    public static String log() throws IOException {
        return Files.readString(Path.of("target/test.log"));
    }
}
